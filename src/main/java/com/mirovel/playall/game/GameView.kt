package com.mirovel.playall.game

import com.mirovel.playall.model.configuration.Category
import com.mirovel.playall.model.game.GameEndResponse
import com.mirovel.playall.model.game.Popup
import com.mirovel.playall.model.game.Question
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.base.BaseView

/**
 * Screen contract that the presenter drives through each game step.
 */
interface GameView : BaseView {
    fun setCategoryId(id: Int)

    fun showQuestionLoading()
    fun showCategory(category: Category?)
    fun showStartLoading()
    fun showGameEnd(it: GameEndResponse)
    fun showCategoryStart()
    /**
     * Both questions of one category; the third argument is a title string.
     */
    fun showQuestions(question1: Question, question2: Question, dispatcherMessage: String)
    fun showFinalCategory()
    fun enableInput()
    fun showHintsExhausted()
    fun showHintsLeft(left: Int)
    fun showVideoOffer()
    fun showHintInfo()
    fun showNext()
    fun setScore(score: String)
    fun setQuestionCount(count: String)
    fun showEndDialog()

    override fun hideLoading()
    fun showHintsCount(count: Int)
    /**
     * Indices into the current question's choices, both of them wrong answers.
     */
    fun hideChoices(i: Int, i1: Int)
    /**
     * Old score, then new score, which already includes the added points.
     */
    fun animateScore(i: Int, course: Int)
    fun setHintsUsed(hintsUsed: Int)
    /**
     * Duration may be null; every hint video passes null.
     */
    fun showToast(url: String, duration: Int?)
    fun showPopupPlayer(popup: Popup, category: String, player: Player)
    fun showPopupScore(popup: Popup, category: String, score: Int)
    fun showContent()
    fun showAlert(text: String, title: String)
}
