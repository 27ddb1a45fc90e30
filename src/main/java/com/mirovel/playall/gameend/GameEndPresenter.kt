/*
 * Drives the end-of-game screen: it shows the game result, builds a per-question summary from the
 * finished game and the configured categories, and may play a video ad. showGameEnd is the entry
 * point and starts loadSummary, whose Rx chain maps each game question to a Question row,
 * refreshes the cached player and passes the list to SummaryConsumer. The summary and video-ad
 * subscriptions are attached to the presenter. openQuestionLink and closeView forward straight to
 * the view.
 */
package com.mirovel.playall.gameend

import android.annotation.SuppressLint
import android.content.Context
import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.game.GamePresenter
import com.mirovel.playall.logging.ShowErrorConsumer
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.model.configuration.Category
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.game.EarnMoneyRequest
import com.mirovel.playall.model.game.EarnMoneyRequestType
import com.mirovel.playall.model.game.Game
import com.mirovel.playall.model.game.GameEndResponse
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.user.User
import com.mirovel.playall.playall.base.BaseView
import com.mirovel.playall.playall.util.GameResources
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import items.Question
import java.util.Random

class GameEndPresenter(
    private val viewable: GameEndView,
    private val gameEndResponse: GameEndResponse
) :
    BasePresenter() {

    /**
     * The result is shown before any asynchronous work starts, so it stays visible even if the
     * summary or the ad request fails; the ad is requested only when the response sets showVideo.
     */
    @SuppressLint("CheckResult")
    fun showGameEnd(context: Context) {

        viewable.showGameResult(gameEndResponse.game.gameResult)

        loadSummary(context)

        if (gameEndResponse.showVideo) {
            viewable.showLoading()

            Game.repo.getVideoAds().subscribe({
                viewable.hideLoading()
                viewable.showVideoAd(it.id)
            }, {
                viewable.hideLoading()
                // fall back to a random local hint video when the ad request fails
                val backupHint = GamePresenter.hintVideos[Random().nextInt(GamePresenter.hintVideos.size)]
                // The fallback passes a hint's url where the success path passes the ad's id, so
                // showVideoAd must accept either; the random pick needs hintVideos to be
                // non-empty, because nextInt(0) throws.
                viewable.showVideoAd(backupHint.url)
            }).attachToPresenter(this)


        }
    }

    /**
     * fromCallable defers the Api call until subscription, so it runs inside the chain; both
     * outcomes only hide loading, and the response itself is not used.
     */
    @SuppressLint("CheckResult")
    fun requestEarnMoney() {
        viewable.showLoading()

        Single
            .fromCallable { Api.request.earnMoney(EarnMoneyRequest(EarnMoneyRequestType.VIDEO_ADS.type)) }
            .applySchedulers()
            .subscribe({
                viewable.hideLoading()
            }, {
                viewable.hideLoading()
            })
    }

    /**
     * Categories are fetched once and then searched for each question; the rows keep the order of
     * the game's questions.
     */
    private fun loadSummary(context: Context): Disposable =
        ConfigurationRepo.get()
            .getConfigurationCategories()
            .map { categories ->
                gameEndResponse.game.questions.mapIndexed { index, gameQuestion ->
                    Question().apply {
                        // Only correctly answered questions keep their coin value: a correct
                        // question worth 50 gives "50", and a wrong one gives "0".
                        coin = if (gameQuestion.player.isAnswerCorrect) {
                            gameQuestion.coin.toString()
                        } else {
                            "0"
                        }
                        // correctChoiceIndex must be a valid index into choices, or the mapping
                        // throws and ShowErrorConsumer receives the error.
                        answer = gameQuestion.choices[gameQuestion.correctChoiceIndex].text
                        questionText = gameQuestion.questionText
                        // index is the position in the game, 0 for the first question, not
                        // questionId.
                        this.index = index
                        // A category id with no configured match produces an empty name instead of
                        // failing the whole summary.
                        categoryName =
                            categories.findCategoryOf(gameQuestion.categoryId)?.title ?: ""
                        categoryId = gameQuestion.categoryId
                        // The color comes from the category id and the passed context, not from
                        // the fetched category.
                        categoryColor = GameResources.getPlanetColor(context, gameQuestion.categoryId)
                        isCorrect = gameQuestion.player.isAnswerCorrect
                        questionId = gameQuestion.questionId
                    }

                }
            }
            .doOnSuccess {
                // The cached player is replaced only after every question maps, so a failed
                // category load or mapping leaves the cache as it was.
                User.updatePlayerCache(gameEndResponse.updatedUser)
            }
            .applySchedulers()
            .subscribe(
                SummaryConsumer(
                    viewable,
                    this
                ), ShowErrorConsumer(viewable)
            )
            .attachToPresenter(this)

    /**
     * Returns the first category with a matching id, so a duplicate id resolves to the earlier
     * entry, and null when there is no match.
     */
    private fun List<Category>.findCategoryOf(id: Int): Category? {
        return find { it.id == id }
    }

    fun openQuestionLink(summaryQuestion: Question) {
        val link = generateLink(summaryQuestion.questionId)
        val categoryName = summaryQuestion.categoryName
        viewable.showQuestionLink(link, categoryName)
    }

    /**
     * The link is a fixed pattern with the question id inserted.
     */
    private fun generateLink(questionId: Int) =
        "https://www.quiz-answers.example/soru-cevaplar/id-$questionId.aspx"

    fun closeView() {
        viewable.close()
    }

    /**
     * Holds the presenter because viewable is private to it; as constructed, view and
     * presenter.viewable are the same object, so loading is hidden before the summary is shown.
     */
    private class SummaryConsumer(
        private val view: BaseView,
        private val presenter: GameEndPresenter
    ) : Consumer<List<Question>> {
        override fun accept(t: List<Question>) {
            view.hideLoading()
            presenter.viewable.apply { showSummary(t) }
        }
    }

}
