/*
 * Bundles leaderboard rows with the current player and an index for that user.
 */
package com.mirovel.playall.model.game

import com.mirovel.playall.model.user.Player

data class LeaderBoardsItemList(
        val list: List<LeaderBoardsItem>,
        val currentUser: Player,
        val userIndex: Int
)
