/*
 * Shows the summary of one previous game. Its result and formatted date go to the view at once,
 * and the question list is built after the configuration categories arrive. Each answered question
 * becomes a Question row with its coin, correct answer text, category name and colour, and a row
 * can open a page for its question id.
 */
package com.mirovel.playall.summary

import android.content.Context
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.showError
import com.mirovel.playall.model.configuration.Category
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.game.PreviousGame
import com.mirovel.playall.playall.util.GameResources
import com.mirovel.playall.base.BasePresenter
import io.reactivex.disposables.Disposable
import items.Question
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SummaryPresenter(val viewable: SummaryView, val previousGame: PreviousGame) : BasePresenter() {

    /**
     * Set inside the map step of loadSummaryQuestions and read in its success handler; because it
     * is lateinit, reading it before that point throws.
     */
    lateinit var summaryQuestion: List<Question>

    /**
     * The result and title are shown synchronously, and only the question list waits on the
     * returned subscription.
     */
    fun loadSummary(context: Context): Disposable {
        viewable.showResult(previousGame.result)
        viewable.showTitle(formatDate(Date(previousGame.date)))

        return loadSummaryQuestions(context)
    }

    private fun loadSummaryQuestions(context: Context): Disposable {
        val configuration = ConfigurationRepo.get().getConfigurationCategories()

        return configuration
                .map { categories ->
                    summaryQuestion = previousGame.questions
                            .mapIndexed { index, roundedQuestion ->
                                Question().apply {
                                    // Coin is shown only for correctly answered questions; a wrong
                                    // answer shows "0", whatever the question was worth.
                                    coin = if (roundedQuestion.player.isCorrect) roundedQuestion.coin.toString()
                                    else "0"
                                    // correctChoice is used as an index into choices; an index
                                    // outside the list throws inside map, so the error handler
                                    // runs instead of showQuestions.
                                    answer = roundedQuestion.choices[roundedQuestion.correctChoice].text
                                    questionText = roundedQuestion.text
                                    this.index = index
                                    questionId = roundedQuestion.id
                                    val category = findCategory(categories, roundedQuestion.categoryId)
                                    // A category id that is not in the configuration leaves the
                                    // name empty rather than failing.
                                    categoryName = category?.title ?: ""
                                    categoryId = roundedQuestion.categoryId
                                    categoryColor = GameResources.getPlanetColor(context, roundedQuestion.categoryId)
                                    isCorrect = roundedQuestion.player.isCorrect
                                }
                            }
                }
                .applySchedulers()
                .subscribe({
                    viewable.hideLoading()
                    viewable.showQuestions(summaryQuestion)
                }, {
                    viewable.showError(it)
                })
                .attachToPresenter(this)
    }

    fun openQuestionLink(summaryQuestion: Question) {
        val url = questionUrl(summaryQuestion.questionId)
        val categoryName = summaryQuestion.categoryName
        viewable.showQuestionLink(url, categoryName)
    }

    private fun questionUrl(id: Int): String {
        return "https://www.questions.example/soru-cevaplar/id-$id.aspx"
    }

    /**
     * Linear search that returns the first category with the id, or null when none matches or the
     * list is empty.
     */
    fun findCategory(list: List<Category>, id: Int): Category? {
        list.forEach {
            if (it.id == id) return it
        }
        return null
    }

    fun formatDate(date: Date): String {
        return SimpleDateFormat("dd MMMM yyyy - HH:mm", Locale("tr")).format(date)
    }

}
