/*
 * Takes one new account from sign-up through code confirmation and log-in to a finished game in
 * which every answer is correct.
 */
package com.mirovel.android.playall

import com.amazonaws.AmazonServiceException
import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.game.Answer
import com.mirovel.playall.model.game.FinishGameRequest
import com.mirovel.playall.model.game.Game
import com.mirovel.playall.model.user.CreatePlayerRequest
import com.mirovel.playall.model.user.UserRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class RepoTest : AppTest() {
    @Test
    fun signUpConfirmLogInAndPlayAGame() {
        val repo = UserRepo.get()
        repo.logout()
        val email = "repo@example.com"
        assertTrue(repo.register(email, "secret1", "Deniz Kaya", null).blockingGet().needConfirm)
        // Takes the last message under the log tag that matches this address's six-digit code
        // pattern; with no match, last throws NoSuchElementException.
        val code = ShadowLog.getLogsForTag("StandInMail").map { Regex("sign-up code (\\d{6}) sent to $email").find(it.msg) }
                .last { it != null }!!.groupValues[1]
        repo.confirmUser(email, code).blockingAwait()
        repo.login(email, "wrong-pass").test()
                .assertError { it is AmazonServiceException && it.errorCode == "NotAuthorizedException" }
        repo.login(email, "secret1").blockingGet()

        val player = repo.createPlayer(CreatePlayerRequest("deniz", Avatar("0", listOf()), 0, email, "Deniz Kaya", "")).blockingGet()
        val questions = Game.repo.startGame().blockingGet().categoryList.flatMap { it.questions }
        // Each answer uses the question's correctChoiceIndex, so the correct count must equal the
        // question total, e.g. 12 for three categories of four.
        val end = Game.repo.finishGame(FinishGameRequest(questions.map { Answer(it.questionId, it.correctChoiceIndex, false) })).blockingGet()
        assertEquals(questions.size, end.game.gameResult.correctAnswersCount)
        // coin!! fails if the updated user has no coin; a null starting coin counts as 0.
        assertTrue(end.updatedUser.coin!! > (player.coin ?: 0))
    }
}
