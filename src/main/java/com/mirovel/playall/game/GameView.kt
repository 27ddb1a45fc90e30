/*
 * Lists the screen operations that GamePresenter drives: loading states, showing categories and
 * questions, hint and score feedback, the end screen and popups.
 */
package com.mirovel.playall.game

import com.mirovel.playall.model.configuration.Category
import com.mirovel.playall.model.game.GameEndResponse
import com.mirovel.playall.model.game.Popup
import com.mirovel.playall.model.game.Question
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.base.BaseView

interface GameView : BaseView {
    fun setCategoryId(id: Int)

    fun showQuestionLoading()
    fun showCategory(category: Category?)
    fun showStartLoading()
    fun showGameEnd(response: GameEndResponse)
    fun showCategoryStart()
    /**
     * Receives the two questions of one category along with the title to display.
     */
    fun showQuestions(question1: Question, question2: Question, categoryTitle: String)
    fun showFinalCategory()
    fun playJokerCategoryIntro()
    fun showHintsExhausted()
    fun showHintsLeft(left: Int)
    fun showVideoOffer()
    fun showExitWarning()
    fun showNext()
    fun setScore(score: String)
    fun setQuestionCount(count: String)
    fun hideJokerCategoryPicker()

    override fun hideLoading()
    fun showHintsCount(count: Int)
    fun hideChoices(hiddenChoice1: Int, hiddenChoice2: Int)
    /**
     * Receives the old and new totals so it can animate from one to the other.
     */
    fun animateScore(currentScore: Int, newScore: Int)
    fun setHintsUsed(hintsUsed: Int)
    /**
     * duration may be null, and every built-in hint video passes null.
     */
    fun playHintVideo(url: String, duration: Int?)
    fun showPopupPlayer(popup: Popup, category: String, player: Player)
    fun showPopupScore(popup: Popup, category: String, planetImage: Int)
    fun showContent()
    fun showAlert(text: String, title: String)
}
