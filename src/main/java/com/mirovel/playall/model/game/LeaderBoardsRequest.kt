/*
 * Carries leaderboard query options; group defaults to null, and logTag always returns a fixed
 * tag.
 */
package com.mirovel.playall.model.game

import com.mirovel.playall.model.request.Loggable

data class LeaderBoardsRequest(
        val focusUser: Boolean,
        val sortType: Int?,
        val group: String? = null
) : Loggable {

    override val logTag: String get() {
        return "LeaderBoardRequest"
    }
}
