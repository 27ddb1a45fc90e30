/*
 * Declares the leaderboard screen's outputs: the ranked rows, and the current player shown either
 * normally or for a group.
 */
package com.mirovel.playall.leaderboard

import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.base.BaseView
import items.LeaderBoardRow

interface LeaderBoardView : BaseView {
    fun showLeaderBoards(list: List<LeaderBoardRow>)
    fun showPlayer(player: Player)
    fun showGroupPlayer(player: Player)
}
