/*
 * Fetches the stored previous games from the game repository, turns each one into a
 * GameHistoryItem with a formatted date, coin total and answer counts, and hands the list to the
 * view. The loading indicator is shown before the request and hidden only when the list arrives,
 * and a failure goes to the view's error display.
 */
package com.mirovel.playall.history

import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.showError
import com.mirovel.playall.model.game.Game
import com.mirovel.playall.base.BasePresenter
import io.reactivex.disposables.Disposable
import item.GameHistoryItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PreviousGamesPresenter(private val viewable: PreviousGamesView) : BasePresenter() {

    fun loadPreviousGames(): Disposable {
        viewable.showLoading()

        val previousGames = Game.repo
                .getPreviousGames()
                .map {
                    // Builds one item per game in the order the repository gives them; an empty
                    // result yields an empty list, which is still passed to the view.
                    val items = ArrayList<GameHistoryItem>()

                    for (game in it) {
                        items.add(GameHistoryItem().apply {
                            // Date(Long) reads game.date as milliseconds since the epoch.
                            date = formatDate(Date(game.date))
                            coin = game.result.totalCoin.toString()
                            correctAnswersCount = game.result.correctAnswersCount
                            wrongAnswersCount = game.result.wrongAnswersCount
                            this.game = game
                        })
                    }

                    items
                }

        return previousGames.applySchedulers()
                .subscribe({
                    viewable.hideLoading()
                    viewable.showPreviousGames(it)
                }, {
                    viewable.showError(it)
                })
                .attachToPresenter(this)
    }

    /**
     * A new formatter is made on each call; the pattern gives a two-digit day, the full month name
     * in the Turkish locale, a four-digit year and 24-hour time.
     */
    fun formatDate(date: Date): String {
        return SimpleDateFormat("dd MMMM yyyy - HH:mm", Locale("tr")).format(date)
    }

}
