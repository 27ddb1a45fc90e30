/*
 * Runs one quiz game for a GameView. It loads the categories, shows each category's two questions,
 * records answers, manages hints and score, and finishes the game on the server. Data flows from
 * Game.repo into the fields categories, answers and score, and from there out to the view. The
 * head of categories is the category in play. The calls are expected in this order: startGame,
 * then recordAnswer for each question and showNextCategory between categories, until the list is
 * empty and finishGame sends the answers and queues any end popups.
 */
package com.mirovel.playall.game

import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.logging.showError
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.game.Answer
import com.mirovel.playall.model.game.Choice
import com.mirovel.playall.model.game.FinishGameRequest
import com.mirovel.playall.model.game.Game
import com.mirovel.playall.model.game.GameCategory
import com.mirovel.playall.model.game.GameEndResponse
import com.mirovel.playall.model.game.Popup
import com.mirovel.playall.model.game.Question
import com.mirovel.playall.model.game.QuestionByCategoryRequest
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.popup.PopupCallback
import com.mirovel.playall.popup.PopupQueue
import com.google.gson.internal.LinkedTreeMap
import java.util.Random

/**
 * Also serves as the PopupCallback for the end-of-game popup queue it creates.
 */
class GamePresenter(private val view: GameView): BasePresenter(), PopupCallback {
    /**
     * Free hints remaining. It starts at 3, removeWrongChoices lowers it by one, and resetHints
     * refills it to 3.
     */
    var hintsLeft = 3
        private set
    /**
     * Counted only when recordAnswer reports a hint used together with a watched video.
     */
    var hintsUsed = 0
        private set

    /**
     * Keyed by question id, so answering the same question again replaces its entry instead of
     * adding one. The map size drives category removal.
     */
    private var answers: MutableMap<Int, Answer> = mutableMapOf()
    /**
     * Categories still to play, in order. The first entry is the current one.
     */
    private var categories: ArrayList<GameCategory> = arrayListOf()
    private var score: Int = 0

    private var currentQuestion: Question? = null
    /**
     * Stored by finishGame so that onNoPopups can show the end screen after the popups.
     */
    private var endResponse: GameEndResponse? = null
    /**
     * Once resetHints sets this, useHint with no hints left shows an alert instead of another
     * video offer.
     */
    var videoHintUsed = false
        private set

    fun startGame() {
        view.showStartLoading()
        Game.repo.startGame()
                .doOnSuccess {
                    // This runs before applySchedulers, so categories is filled before the
                    // subscriber reads its size. A restarted game replaces the earlier list.
                    it?.categoryList?.let { categories.clear(); categories.addAll(it) }
                }
                .applySchedulers()
                .subscribe({
                    view.hideLoading()
                    // Each category has two questions, so 5 categories show a count of 10.
                    view.setQuestionCount((categories.size * 2).toString())
                    view.setScore(score.toString())
                    showCurrentCategory()
                }, {
                    view.showError(it)
                })
                .attachToPresenter(this)
    }

    private fun showCurrentCategory() {
        if (categories.isNotEmpty()) {
            val category = categories.first()
            view.setCategoryId(category.categoryId)
            // A category with id 9 shows the final-category view instead of questions from the
            // list.
            if (category.categoryId != 9) {
                view.showCategory(findCategory(category.categoryId))
                // Assumes the category has at least two questions. With fewer, the index lookup
                // throws.
                view.showQuestions(category.questions.first(), category.questions[1], category.categoryTitle)
                view.showContent()
                view.showCategoryStart()
                view.showNext()
            } else {
                view.showFinalCategory()
            }
        }
    }

    /**
     * If categories remain, the new head is shown. Once recordAnswer has removed the last one, the
     * game is finished.
     */
    fun showNextCategory() {
        if (categories.isNotEmpty()) {
            showCurrentCategory()
        } else {
            finishGame()
        }
    }

    fun loadQuestions(categoryId: Int) {
        view.showQuestionLoading()
        // The ids of questions already answered are sent with the request.
        val answeredQuestionIds = answers.values.map { it.questionId }
        Game.repo.getQuestionsByCategory(QuestionByCategoryRequest(categoryId, answeredQuestionIds))
                .map { QuestionMapper.parseQuestions(it) }
                .applySchedulers()
                .subscribe({
                    view.hideLoading()
                    view.hideJokerCategoryPicker()
                    view.showCategory(findCategory(categoryId))
                    // The mapper returns exactly two questions, so first and last are this
                    // category's pair.
                    val q1 = it.first()
                    val q2 = it.last()
                    // Falls back to an empty title when the configuration has no matching
                    // category.
                    view.showQuestions(q1, q2, findCategory(categoryId)?.title ?: "")
                    view.showStartLoading()
                    view.playJokerCategoryIntro()
                }, {
                    view.hideLoading()
                    view.showError(it)
                })
                .attachToPresenter(this)
    }

    /**
     * Null when the configuration, its category list or a category with that id is missing.
     */
    private fun findCategory(id: Int) = ConfigurationRepo.get().configuration?.categories?.firstOrNull { it.id == id }

    fun resetHints() {
        hintsLeft = 3
        view.showHintsCount(hintsLeft)
        // After this, a later useHint with no hints left shows the alert instead of the video
        // offer.
        videoHintUsed = true
    }

    /**
     * Turns Gson's untyped maps into Question objects. Gson reads JSON numbers in such maps as
     * Double, which is why each numeric field is cast and then converted with toInt.
     */
    private object QuestionMapper {
        fun parseQuestions(raw: List<LinkedTreeMap<String, Any>>): List<Question> {
            val list = mutableListOf<Question>()
            // A missing or differently typed field makes its cast throw.
            raw.first().apply {
                list += Question(
                        (get("questionType") as Double).toInt(),
                        get("infoLink") as String,
                        (get("categoryId") as Double).toInt(),
                        get("text") as String,
                        (get("duration") as Double).toInt(),
                        (get("id") as Double).toInt(),
                        (get("choices") as List<LinkedTreeMap<String, String>>).map { Choice(it["text"]!!) },
                        (get("coin") as Double).toInt(),
                        (get("correctChoice") as Double).toInt()
                )
            }
            // Only the first and last entries are read. A one-element list gives the same question
            // twice, and any middle entries are dropped.
            raw.last().apply {
                list += Question(
                        (get("questionType") as Double).toInt(),
                        get("infoLink") as String,
                        (get("categoryId") as Double).toInt(),
                        get("text") as String,
                        (get("duration") as Double).toInt(),
                        (get("id") as Double).toInt(),
                        (get("choices") as List<LinkedTreeMap<String, String>>).map { Choice(it["text"]!!) },
                        (get("coin") as Double).toInt(),
                        (get("correctChoice") as Double).toInt()
                )
            }
            return list
        }
    }

    fun recordAnswer(questionId: Int,
                     choiceIndex: Int,
                     hintUsed: Boolean,
                     jokerUsed: Boolean,
                     correctChoiceIndex: Int,
                     videoHintWatched: Boolean) {
        answers[questionId] = Answer(questionId, choiceIndex, jokerUsed)
        if (hintUsed && videoHintWatched) {
            hintsUsed++
            view.setHintsUsed(hintsUsed)
        }
        // each category holds two questions; drop it once both are answered
        if (answers.size % 2 == 0) {
            // For example, the 2nd answer removes the first category and the 4th removes the
            // second.
            categories.removeAt(0)
        }
    }

    fun useHint() {
        // With hints left, only the remaining count is shown; removeWrongChoices is what spends
        // one.
        if (hintsLeft > 0) {
            view.showHintsLeft(hintsLeft)
        } else {
            // With no hints left, the video is offered until videoHintUsed is set. After that a
            // fixed alert appears.
            if (videoHintUsed) {
                view.showAlert("Video ile ipucu kullanma hakkını 1 kez kullanabilirsiniz.", "Bilgi")
            } else {
                view.showVideoOffer()
            }
        }
    }

    /**
     * Must be called before removeWrongChoices, which does nothing without a current question.
     */
    fun setCurrentQuestion(question: Question) {
        currentQuestion = question
    }

    fun removeWrongChoices() {
        if (hintsLeft == 0) {
            // No hint left: the same offer or alert as useHint.
            useHint()
        } else {
            currentQuestion?.let {
                // Collects the indices of the wrong choices. With 4 choices and correct index 2,
                // this gives 0, 1 and 3, which are shuffled, and the first two are hidden. At
                // least three choices are needed for indices[1] to exist.
                val indices = it.choices
                        .indices
                        .filter { index -> index != it.correctChoiceIndex }
                        .toMutableList()
                indices.shuffle()
                view.hideChoices(indices[0], indices[1])
                // Spends one hint. At zero, the view gets the exhausted state instead of a count.
                hintsLeft--
                if (hintsLeft > 0) {
                    view.showHintsCount(hintsLeft)
                } else {
                    view.showHintsExhausted()
                }
            }
        }
    }

    companion object {
        /**
         * A fixed pool of hint videos, none with a duration.
         */
        val hintVideos = listOf(
                HintVideo("HfToyGBQp0Q", null),
                HintVideo("uDypw8M7pCU", null),
                HintVideo("NVGWljXdJNk", null),
                HintVideo("30r14FvtL6g", null),
                HintVideo("wqxGLPI6bww", null),
                HintVideo("Jmr-6NCfvsM", null),
                HintVideo("Dvj2GmWtOYg", null),
                HintVideo("M1Oe-nVLnA0", null),
                HintVideo("Pw4h_aZkGjE", null),
                HintVideo("8rmNSeIFkdM", null)
        )
    }

    fun showHintVideo() {
        // Picks an index from 0 to size minus 1, so the same video can come up again.
        var r = Random().nextInt(hintVideos.size)
        val video = hintVideos[r]
        view.playHintVideo(video.url, video.duration)
    }

    fun showExitWarning() = view.showExitWarning()

    /**
     * Coins are added only when status is true.
     */
    fun addScore(coin: Int, status: Boolean) {
        if (status) {
            // The animation runs from the old total to the new one before score changes. For
            // example, 40 and coin 10 animates 40 to 50.
            view.animateScore(score, score + coin)
            score += coin
        }
    }

    /**
     * Sends every recorded answer. It runs once no categories remain, from showNextCategory or
     * resumeGame.
     */
    private fun finishGame() {
        Game.repo.finishGame(FinishGameRequest(answers.values.toList()))
                .doOnSuccess {
                    endResponse = it
                }
                .applySchedulers()
                .subscribe({
                    view.hideLoading()
                    view.showContent()
                    // Without popups, the end screen is shown at once. Otherwise the popups are
                    // queued first.
                    if (it.popups.isEmpty())
                        view.showGameEnd(it)
                    else
                        showEndPopups(it)
                }, {
                    view.showError(it)
                })
                .attachToPresenter(this)
    }

    private var popupHandler: PopupQueue? = null

    private fun showEndPopups(response: GameEndResponse) {
        // The presenter passes itself as the callback, so the popups reach the view through the
        // overrides below.
        popupHandler = PopupQueue(response.popups.toMutableList(), this, response.updatedUser)
        popupHandler?.showCurrent()
    }

    fun showNextPopup() {
        // Does nothing before end popups have been queued.
        popupHandler?.dismissCurrent()
    }

    override fun showPopupForPlayer(popup: Popup, category: String, player: Player) {
        view.showPopupPlayer(popup, category, player)
    }

    override fun showPopupWithCategory(popup: Popup, category: String, planetImage: Int) {
        view.showPopupScore(popup, category, planetImage)
    }

    override fun onNoPopups() {
        // Does nothing if no end response has been stored.
        endResponse?.let {
            view.showGameEnd(it)
        }
    }

    fun resumeGame() {
        // No answers yet, so the game starts over.
        if (answers.isEmpty()) {
            startGame()
        } else if (categories.isEmpty()) {
            finishGame()
        }
    }
}
