/*
 * Loads leaderboards, either overall with weekly and sort options or for one named group, and
 * shows them on the view. Both loads send the repo's Single through mapToLeaderBoards, which
 * converts items into LeaderBoardRow objects paired with the current player. The two paths differ
 * only in their consumer: one calls showPlayer, the other showGroupPlayer. Errors from either path
 * go to ShowErrorConsumer, and the subscriptions are attached to the presenter.
 */
package com.mirovel.playall.leaderboard

import android.content.Context
import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.logging.ShowErrorConsumer
import com.mirovel.playall.logging.applySchedulers
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.model.game.Game
import com.mirovel.playall.model.game.LeaderBoardsItemList
import com.mirovel.playall.model.game.SortType
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.base.BaseView
import com.mirovel.playall.playall.util.GameResources
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import items.LeaderBoardRow

class LeaderBoardPresenter(
    val viewable: LeaderBoardView
) : BasePresenter() {

    /**
     * weeklyRadioSelected and sortType are passed unchanged to the repo, which chooses the period
     * and ordering.
     */
    fun loadLeaderBoards(
        context: Context,
        sortType: SortType,
        weeklyRadioSelected: Boolean
    ) {
        viewable.showLoading()

        Game.repo.getLeaderBoards(weeklyRadioSelected, sortType).mapToLeaderBoards(context)
            .subscribe(LeaderBoardsConsumer(viewable, this), ShowErrorConsumer(viewable))
            .attachToPresenter(this)
    }

    fun loadGroupLeaderBoards(context: Context, groupName: String) {
        viewable.showLoading()

        Game.repo.getLeaderBoardsForGroup(groupName).mapToLeaderBoards(context)
            .subscribe(GroupLeaderBoardsConsumer(viewable, this), ShowErrorConsumer(viewable))
            .attachToPresenter(this)
    }

    /**
     * The mapping is added before applySchedulers, so it runs inside that chain.
     */
    private fun Single<LeaderBoardsItemList>.mapToLeaderBoards(context: Context):
            Single<Pair<List<LeaderBoardRow>, Player>> {
        return map(LeaderBoardMapper(context))
            .applySchedulers()
    }

    private class LeaderBoardsConsumer(
        private val view: BaseView,
        private val presenter: LeaderBoardPresenter
    ) : Consumer<Pair<List<LeaderBoardRow>, Player>> {
        /**
         * Rows are shown before the player.
         */
        override fun accept(t: Pair<List<LeaderBoardRow>, Player>) {
            view.hideLoading()
            presenter.viewable.showLeaderBoards(t.first)
            presenter.viewable.showPlayer(t.second)
        }
    }

    private class GroupLeaderBoardsConsumer(
        private val view: BaseView,
        private val presenter: LeaderBoardPresenter
    ) : Consumer<Pair<List<LeaderBoardRow>, Player>> {
        /**
         * Same as LeaderBoardsConsumer, except the player goes to showGroupPlayer.
         */
        override fun accept(t: Pair<List<LeaderBoardRow>, Player>) {
            view.hideLoading()
            presenter.viewable.showLeaderBoards(t.first)
            presenter.viewable.showGroupPlayer(t.second)
        }
    }

    private class LeaderBoardMapper(
        private val context: Context
    ) : Function<LeaderBoardsItemList, Pair<List<LeaderBoardRow>, Player>> {
        /**
         * Rows keep the order of t.list, and the current user travels in the second slot of the
         * pair.
         */
        override fun apply(t: LeaderBoardsItemList): Pair<List<LeaderBoardRow>, Player> {
            return t.list
                .map { item ->
                    LeaderBoardRow().apply {
                        userName = item.nickName
                        levelTitle = item.level.title
                        isUserMe = item.isUserMe
                        rank = item.rank
                        // badgeColor reads rank, so rank must be assigned first inside apply.
                        badgeColor = GameResources.getBadgeColor(context, rank)
                        // Coin totals become strings here, so the row holds display text.
                        coin = item.coin.toString()
                        weeklyCoin = item.weeklyCoin.toString()
                        avatar = item.avatar
                    }
                } to t.currentUser
        }
    }
}
