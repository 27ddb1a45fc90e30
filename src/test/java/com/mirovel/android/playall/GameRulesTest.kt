/*
 * Checks game rules below the activities. Presenters run against java.lang.reflect.Proxy views
 * that record every call made on them, and players are built through the repositories with a
 * chosen register type and number of finished games. Each test then reads the recorded calls by
 * method name, to see which view methods the presenter chose and with which arguments. One list is
 * shared by all proxies in a test, so counts add up across views and presenters. The last three
 * tests put custom widgets into a plain activity and check their timers and animations as test
 * time passes.
 */
package com.mirovel.android.playall

import android.animation.Animator
import android.animation.TimeAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.mirovel.playall.playall.custom_widgets.CircleShineView
import com.mirovel.playall.playall.custom_widgets.PausableCountdown
import com.mirovel.playall.playall.custom_widgets.RemainingTimeAnimation
import com.mirovel.playall.playall.custom_widgets.avatar_view.AvatarViewIcon
import com.mirovel.playall.playall.custom_widgets.space_view.SpaceAnimationPlanets
import com.mirovel.playall.playall.util.GameResources
import com.mirovel.playall.popup.PopupCallback
import com.mirovel.playall.popup.PopupQueue
import com.mirovel.playall.startgame.GamePopupView
import com.mirovel.playall.startgame.StartGamePresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import java.lang.reflect.Proxy
import java.util.Random
import kotlin.math.tan

class GameRulesTest : AppTest() {
    @Before fun frames() = ShadowChoreographer.setPaused(true)

    /** Every call the presenter makes on its view, as [name, args...]. */
    private val calls = mutableListOf<List<Any?>>()

    /**
     * The handler returns null for every method, so only view methods that return Unit or an
     * object type can be called through the proxy; a primitive return would fail on unboxing.
     */
    private inline fun <reified T> view(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
        calls += listOf<Any?>(m.name) + (a?.toList() ?: emptyList()); null
    } as T

    /**
     * Gives the argument lists of each call to that name, in call order. For example, one
     * setQuestionCount("10") call gives [["10"]].
     */
    private fun called(name: String) = calls.filter { it[0] == name }.map { it.drop(1) }

    /**
     * type goes into CreatePlayerRequest. Each game finishes with an empty answer list. The player
     * is fetched again so that its counts include those games.
     */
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
        // Plays a whole game by reacting to the last recorded call. The final category loads
        // category 3, score and player popups move on, and any other call answers the shown pair.
        player(2, 0)
        val p = GamePresenter(view<GameView>())
        p.startGame()
        idle()
        assertEquals(listOf("10"), called("setQuestionCount").single())
        val sent = mutableListOf<List<Any>>()
        // Capped at 30 steps, so a flow that never reaches showGameEnd ends the loop.
        for (step in 1..30) {
            if (called("showGameEnd").isNotEmpty()) break
            when (calls.last()[0]) {
                "showFinalCategory" -> p.loadQuestions(3)
                "showPopupScore", "showPopupPlayer" -> p.showNextPopup()
                else -> {
                    // The first two arguments of the latest showQuestions call are the two cards
                    // of the pair.
                    val (q1, q2) = called("showQuestions").last().take(2).map { it as Question }
                    // Only the first pair uses the joker, on its first card. The first card of
                    // every pair is right and the second times out with -1.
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
        // Five pairs give 5 right and 5 wrong, and one joker use leaves 2.
        assertEquals(listOf(5, 5, 2), r.game.gameResult.run { listOf(correctAnswersCount, wrongAnswersCount, jokersLeft) })
        val scores = called("animateScore")
        assertEquals(5, scores.size)
        assertEquals(r.game.gameResult.totalQuestionCoin, scores.last()[1])
        // Each animateScore call starts where the previous one ended, for example [0, 10] followed
        // by [10, 20]. The last one ends at the total question coin.
        assertTrue(scores.zipWithNext().all { (a, b) -> a[1] == b[0] })
    }

    @Test fun hintCounting() {
        val p = GamePresenter(view<GameView>())
        // hideChoices must never include index 2 and must hide two different choices.
        p.setCurrentQuestion(Question(0, "", 0, "Soru", 20, 1, List(4) { Choice("$it") }, 10, 2))
        repeat(3) {
            p.useHint()
            p.removeWrongChoices()
        }
        // Three hints count down 3, 2, 1 left. The shown count goes 2, then 1, and the hints are
        // reported as exhausted once.
        assertEquals(listOf(listOf(3), listOf(2), listOf(1)), called("showHintsLeft"))
        assertEquals(listOf(listOf(2), listOf(1)), called("showHintsCount"))
        assertEquals(1, called("showHintsExhausted").size)
        assertTrue(called("hideChoices").all { 2 !in it && it[0] != it[1] })
        // A fourth attempt hides nothing more: there are still three hides in total, and two video
        // offers have been shown.
        p.useHint()
        p.removeWrongChoices()
        assertEquals(2, called("showVideoOffer").size)
        assertEquals(3, called("hideChoices").size)
        // After a reset the count is 3 again. Wrong-choice removal alone does not change it, and
        // the next useHint shows the once-only video alert instead of a new offer.
        p.resetHints()
        assertEquals(listOf(3), called("showHintsCount").last())
        repeat(3) { p.removeWrongChoices() }
        p.useHint()
        assertEquals(listOf("Video ile ipucu kullanma hakkını 1 kez kullanabilirsiniz.", "Bilgi"), called("showAlert").single())
        assertEquals(2, called("showVideoOffer").size)
    }

    @Test fun guestLimitGate() {
        // Uses a guest with 2 and then 3 finished games, and each check sends the player to the
        // login screen. Starting a third game then fails with GuestLimitFinished. Once the player
        // is refreshed, the check shows the guest dialog instead. A type 0 player with 4 games
        // goes to login as well.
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
        GamePresenter(view<GameView>()).startGame()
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
        // The queue shows popups through its callback, in the order they were added.
        val q = PopupQueue(mutableListOf(), view<PopupCallback>(), player)
        // A star popup keeps its category. Category 2 shows that category's planet and title. Null
        // falls back to planet 11 and the generic title.
        fun star(category: Int?) = Popup(0, Achivement(1, 1, "Çırak", 102, "Mevzuat", 0, category, 1f, "1/3"), null)
        val level = Popup(1, null, null)
        q.addPopups(listOf(star(2), star(null), level))
        q.showCurrent()
        q.dismissCurrent()
        q.dismissCurrent()
        assertEquals(listOf(listOf(star(2), "Mevzuat", GameResources.getPlanetImage(2)), listOf(star(null), "Kazan Biriktir", GameResources.getPlanetImage(11))),
            called("showPopupWithCategory"))
        // The type 1 popup goes to showPopupForPlayer together with the player.
        assertEquals(listOf(listOf(level, "Kazan Biriktir", player)), called("showPopupForPlayer"))
        q.dismissCurrent()
        q.dismissCurrent()
        // Each dismiss past the end reports onNoPopups, twice here.
        assertEquals(2, called("onNoPopups").size)
        // With a null player, the level popup is still passed on to showPopupForPlayer.
        PopupQueue(mutableListOf(level), view<PopupCallback>(), null).showCurrent()
        assertEquals(1, called("showPopupForPlayer").size)
    }

    private fun screen(): FrameLayout {
        // A frame layout set as the content of a fresh activity at 1080 × 1920, so the widgets
        // added to it are attached to a window.
        val box = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        (box.context as Activity).setContentView(box, ViewGroup.LayoutParams(1080, 1920))
        return box
    }

    @Test fun countdownRestartAndPause() {
        var outs = 0
        val timer = RemainingTimeAnimation(screen().context).apply { setTimeOutListener { outs++ } }
        // Restarting the timer after 1 s resets it, so only one timeout has happened after 4 s in
        // all.
        timer.start(2)
        pass(1000)
        timer.start(2)
        pass(3000)
        assertEquals(1, outs)

        var done = 0
        val c = object : PausableCountdown(1000, 100, true) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() { done++ }
        }
        // After a restart, the countdown runs its whole 1000 ms again: nothing has finished at 900
        // ms, and it has finished once by 1100 ms.
        c.start()
        pass(300)
        c.pause()
        c.resume()
        c.start() // counts the whole second again
        pass(900)
        assertEquals(0, done)
        pass(200)
        assertEquals(1, done)
    }

    @Test fun planetFliesAlongItsAngleInOneCycle() {
        var turn = 0f
        // random is a static field, so it is set on null. nextFloat returns turn, a fraction of a
        // full turn; for example, 49° gives 0.136.
        SpaceAnimationPlanets::class.java.getDeclaredField("random").apply { isAccessible = true }
            .set(null, object : Random() { override fun nextFloat() = turn })
        val box = screen()
        // After one cycle the planet's offset must lie along its angle, with y/x within 2 % of
        // tan(angle). At least one coordinate must be within 1 pixel of its bound: half the width
        // plus the planet width across, and 40 % of the height plus the planet height up.
        for (degrees in listOf(49.0, 80.0)) { // a side target and a top one
            turn = (degrees / 360).toFloat()
            box.removeAllViews()
            val v = SpaceAnimationPlanets(box.context)
            box.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            pass(100)
            v.pause() // the first cycle ends where it flew to
            pass(12600)
            val planet = v.findViewById<View>(R.id.iv_planet_image)
            val (x, y) = planet.translationX to -planet.translationY
            val (w, h) = (v.width / 2 + planet.width).toFloat() to (v.height * 0.4f + planet.height).toInt().toFloat()
            assertEquals(1.0, y / x / tan(Math.toRadians(degrees)), 0.02)
            assertTrue("$x,$y in $w,$h", x <= w + 1 && y <= h + 1 && (x >= w - 1 || y >= h - 1))
        }
        val v = box.getChildAt(0) as SpaceAnimationPlanets
        // Resuming starts the cycle animator. A pause and resume while it runs must keep the same
        // animator object.
        v.resume()
        val cycle = v.field("animator") as Animator
        assertTrue(cycle.isStarted)
        v.pause()
        v.resume() // while the cycle runs
        assertTrue(cycle === v.field("animator"))
    }

    @Test fun animationTimersFollowTheWindow() {
        // The shine view and the animated avatar must stop their TimeAnimators when removed from
        // the window and start them again when added back.
        val box = screen()
        val animated = Robolectric.buildAttributeSet().addAttribute(R.attr.animated, "true").build()
        val shine = CircleShineView(box.context)
        val avatar = AvatarViewIcon(box.context, animated)
        // The avatar is set before any measure. The second avatar's accessory flag is false, so it
        // has nothing to bob.
        avatar.setAvatar(Avatar("male", mutableListOf(AvatarItemAccessory(0, "image", "faceMale1", true, null)))) // before any measure
        val still = AvatarViewIcon(box.context, animated)
        still.setAvatar(Avatar("male", mutableListOf(AvatarItemAccessory(0, "image", "faceMale1", false, null)))) // nothing to bob
        box.addView(shine, 300, 300)
        box.addView(avatar, 270, 270)
        box.addView(still, 270, 270)
        pass(9000) // a second after the bob at 8 s started
        assertTrue(avatar.getChildAt(0).translationY < 0)
        val timers = { listOf(shine.field("animator"), avatar.field("timeAnimator")).map { (it as TimeAnimator).isStarted } }
        box.removeView(shine)
        box.removeView(avatar)
        assertEquals(listOf(false, false), timers())
        box.addView(shine, 300, 300)
        box.addView(avatar, 270, 270)
        assertEquals(listOf(true, true), timers())
    }
}
