/*
 * Screen contract the leaderboard presenter fills with category statistics and a rank summary.
 */
package com.mirovel.playall.presenter.leaderboard

import model.BestPlaysSummary
import model.CategoryStatistics
import com.mirovel.playall.playall.base.BaseView

interface LeaderBoardsView: BaseView {
    fun showLeaderBoards(categories:List<CategoryStatistics>,summary:BestPlaysSummary)

}
