/*
 * Leaderboard index and coin values, parsed by Gson as strings.
 */
package com.mirovel.playall.model.campaign

import com.google.gson.annotations.SerializedName

data class LeaderBoard(
    @SerializedName("index")
    val index: String,
    @SerializedName("coin")
    val coin: String
)
