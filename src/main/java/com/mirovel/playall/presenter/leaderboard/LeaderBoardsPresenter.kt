/*
 * Loads the leaderboard screen. It shows loading, fetches the overall, monthly and weekly
 * leaderboards alongside the given player, and maps them into per-category statistics and a rank
 * summary. The fetch runs off the main thread, the result arrives on it, and the subscription is
 * registered with the presenter.
 */
package com.mirovel.playall.presenter.leaderboard

import model.BestPlaysSummary
import model.CategoryStatistics
import android.content.Context
import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.logging.ShowErrorConsumer
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.model.game.Game
import com.mirovel.playall.model.game.SortType
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.util.GameResources
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles

class LeaderBoardsPresenter(private val viewable: LeaderBoardsView): BasePresenter(){
    fun startLoading(){
        viewable.showLoading()
    }

    fun loadLeaderBoards(context: Context,player: Player): Disposable {
        viewable.showLoading()
        // zip waits for all three leaderboard calls. If any of them fails, ShowErrorConsumer logs
        // the error, hides loading and shows it, and showLeaderBoards is never called.
        return Singles.zip(
            Single.just(player),
            Game.repo
                .getLeaderBoards(true, SortType.OVERALL),
            Game.repo
                .getLeaderBoards(true, SortType.MONTHLY),
            Game.repo
                .getLeaderBoards(true, SortType.WEEKLY)) {
            player, overAllItem, monthItem, weekItem ->
            val categories: List<CategoryStatistics> = if (player.statistics == null) {
                listOf()
            } else {
                player.statistics!!.items.map { item ->
                    CategoryStatistics().apply {
                        totalCount = item.totalCounts ?: 0
                        correctCount = item.correctCount ?: 0
                        title = item.title ?: ""
                        color = GameResources.getBadgeColor(context, item.categoryId ?: -1)
                    }
                }
            }
            val summary = BestPlaysSummary().apply {
                // A null rank becomes 0, and the rank itself, not a category id, is what
                // getBadgeColor receives.
                weeklyRank=weekItem.currentUser.rank?:0
                weeklyColor = GameResources.getBadgeColor(context, weeklyRank)
                monthlyRank=monthItem.currentUser.rank?:0
                monthlyColor = GameResources.getBadgeColor(context, monthlyRank)
                overallRank =overAllItem.currentUser.rank?:0
                overallColor= GameResources.getBadgeColor(context, overallRank)
            }
            categories to summary
        }.applySchedulers().subscribe({
            viewable.hideLoading()
            viewable.showLeaderBoards(it.first,it.second)
        }, ShowErrorConsumer(viewable)).attachToPresenter(this)

    }
}
