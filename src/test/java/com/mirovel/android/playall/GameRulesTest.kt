package com.mirovel.android.playall

import com.mirovel.playall.firebase.FirebaseTokenRefreshHelper
import com.mirovel.playall.game.GamePresenter
import com.mirovel.playall.game.GameView
import com.mirovel.playall.logging.PersistentData
import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.configuration.AvatarItemAccessory
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.game.Choice
import com.mirovel.playall.model.game.FinishGameRequest
import com.mirovel.playall.model.game.Game
import com.mirovel.playall.model.game.GameEndResponse
import com.mirovel.playall.model.game.Popup
import com.mirovel.playall.model.game.Question
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.user.Achivement
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.model.user.User
import com.mirovel.playall.model.user.UserRepo
import com.mirovel.playall.playall.util.GameResources
import com.mirovel.playall.popup.PopupCallback
import com.mirovel.playall.popup.PopupQueue
import com.mirovel.playall.startgame.GamePopupView
import com.mirovel.playall.startgame.StartGamePresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

class GameRulesTest : AppTest() {
    /** Every call the presenter makes on its view, as [name, args...]. */
    private val calls = mutableListOf<List<Any?>>()

    private inline fun <reified T> view(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
        calls += listOf<Any?>(m.name) + (a?.toList() ?: emptyList()); null
    } as T

    private fun called(name: String) = calls.filter { it[0] == name }.map { it.drop(1) }

    private fun player(type: Int, games: Int): Player {
        UserRepo.get().logout()
        ConfigurationRepo.get().getConfigurationSingle().blockingGet()
        Api.guestRegister().blockingGet()
        val avatar = Avatar("female", listOf(AvatarItemAccessory(0, "face", "faceFemale1", false, null)))
        User.repo.createPlayer(CreatePlayerRequest("Oyuncu", avatar, type, "", "", "")).blockingGet()
        repeat(games) {
            Game.repo.startGame().blockingGet()
            Game.repo.finishGame(FinishGameRequest(emptyList())).blockingGet()
        }
        return User.refreshPlayer().blockingGet()
    }

    @Test fun scoringAndAnswersSent() {
        player(2, 0)
        val p = GamePresenter(view<GameView>())
        p.startGame2()
        idle()
        assertEquals(listOf("10"), called("setQuestionCount").single())
        val sent = mutableListOf<List<Any>>()
        for (step in 1..30) {
            if (called("showGameEnd").isNotEmpty()) break
            when (calls.last()[0]) {
                "showFinalCategory" -> p.loadQuestions(3)
                "showPopupScore", "showPopupPlayer" -> p.showNextPopup()
                else -> {
                    val (q1, q2) = called("showQuestions").last().take(2).map { it as Question }
                    val joker = sent.isEmpty()
                    p.recordAnswer(q1.questionId, q1.correctChoiceIndex, joker, joker, q1.coin, false)
                    p.addScore(q1.coin, true)
                    p.recordAnswer(q2.questionId, -1, false, false, q2.coin, false)
                    p.addScore(q2.coin, false)
                    sent.addAll(listOf(listOf(q1.questionId, q1.correctChoiceIndex, joker), listOf(q2.questionId, -1, false)))
                    p.showNextCategory()
                }
            }
            idle()
        }
        val r = called("showGameEnd").single()[0] as GameEndResponse
        assertEquals(sent, r.game.questions.map { listOf(it.questionId, it.player.choice, it.player.isJokerUsed) })
        assertEquals(listOf(5, 5, 2), r.game.gameResult.run { listOf(correctAnswersCount, wrongAnswersCount, jokersLeft) })
        val scores = called("animateScore")
        assertEquals(5, scores.size)
        assertEquals(r.game.gameResult.totalQuestionCoin, scores.last()[1])
        assertTrue(scores.zipWithNext().all { (a, b) -> a[1] == b[0] })
    }

    @Test fun hintCounting() {
        val p = GamePresenter(view<GameView>())
        p.setCurrentQuestion(Question(0, "", 0, "Soru", 20, 1, List(4) { Choice("$it") }, 10, 2))
        repeat(3) {
            p.useHint()
            p.removeWrongChoices()
        }
        assertEquals(listOf(listOf(3), listOf(2), listOf(1)), called("showHintsLeft"))
        assertEquals(listOf(listOf(2), listOf(1)), called("showHintsCount"))
        assertEquals(1, called("showHintsExhausted").size)
        assertTrue(called("hideChoices").all { 2 !in it && it[0] != it[1] })
        p.useHint()
        p.removeWrongChoices()
        assertEquals(2, called("showVideoOffer").size)
        assertEquals(3, called("hideChoices").size)
        p.resetHints()
        assertEquals(listOf(3), called("showHintsCount").last())
        repeat(3) { p.removeWrongChoices() }
        p.useHint()
        assertEquals(listOf("Video ile ipucu kullanma hakkını 1 kez kullanabilirsiniz.", "Bilgi"), called("showAlert").single())
        assertEquals(2, called("showVideoOffer").size)
    }

    @Test fun guestLimitGate() {
        val p = StartGamePresenter(view<GamePopupView>(), FirebaseTokenRefreshHelper(PersistentData(RuntimeEnvironment.getApplication())))
        player(2, 2)
        p.checkGuestLimit()
        idle()
        assertEquals(1, called("showLoginScreen").size)
        Game.repo.startGame().blockingGet()
        Game.repo.finishGame(FinishGameRequest(emptyList())).blockingGet()
        p.checkGuestLimit()
        idle()
        assertEquals(2, called("showLoginScreen").size)
        GamePresenter(view<GameView>()).startGame2()
        idle()
        assertEquals(listOf("GuestLimitFinished"), called("showError").last())
        User.refreshPlayer().blockingGet()
        p.checkGuestLimit()
        idle()
        assertEquals(1, called("showGuestPlayerDialog").size)
        player(0, 4)
        p.checkGuestLimit()
        idle()
        assertEquals(3, called("showLoginScreen").size)
    }

    @Test fun popupQueue() {
        val player = player(2, 0)
        val q = PopupQueue(mutableListOf(), view<PopupCallback>(), player)
        fun star(category: Int?) = Popup(0, Achivement(1, 1, "Çırak", 102, "Mevzuat", 0, category, 1f, "1/3"), null)
        val level = Popup(1, null, null)
        q.addPopups(listOf(star(2), star(null), level))
        q.showCurrent()
        q.dismissCurrent()
        q.dismissCurrent()
        assertEquals(listOf(listOf(star(2), "Mevzuat", GameResources.getPlanetImage(2)), listOf(star(null), "Kazan Biriktir", GameResources.getPlanetImage(11))),
            called("showPopupWithCategory"))
        assertEquals(listOf(listOf(level, "Kazan Biriktir", player)), called("showPopupForPlayer"))
        q.dismissCurrent()
        q.dismissCurrent()
        assertEquals(2, called("onNoPopups").size)
        PopupQueue(mutableListOf(level), view<PopupCallback>(), null).showCurrent()
        assertEquals(1, called("showPopupForPlayer").size)
    }
}
