package com.mirovel.playall.leaderboard

import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.base.PlaybackCallbacks
import items.LeaderBoardRow

interface LeaderBoardView : PlaybackCallbacks {
    fun showLeaderBoards(list: List<LeaderBoardRow>)
    /**
     * Called for the general leaderboard; group leaderboards call showGroupPlayer instead.
     */
    fun showPlayer(player: Player)
    fun showGroupPlayer(player: Player)
}
