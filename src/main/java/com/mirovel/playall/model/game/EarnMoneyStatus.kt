/*
 * Gson-mapped pair of an Int earn-money type code and whether that type is done.
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class EarnMoneyStatus(
    @SerializedName("type")
    val type: Int,
    @SerializedName("done")
    val done: Boolean
)
