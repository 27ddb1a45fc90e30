/*
 * Gson-mapped earn-money state with per-type done flags, a popup type code and a coin reward
 * amount.
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class EarnMoneyStatusResponse(
    @SerializedName("status")
    val status: List<EarnMoneyStatus>,
    @SerializedName("showPopupForType")
    val showPopupForType: Int,
    @SerializedName("rewardCoin")
    val rewardCoin: Int
)
