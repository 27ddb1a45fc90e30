/*
 * Group status reply parsed by Gson, where group is nullable, so callers must handle its absence.
 */
package com.mirovel.playall.model.campaign

import com.google.gson.annotations.SerializedName

data class GroupStatusResponse(
    @SerializedName("activeGroup")
    val isActiveGroup: Boolean,
    @SerializedName("group")
    val group: Group?,
    @SerializedName("leaderboard")
    val leaderboard: LeaderBoard
)
