/*
 * Gson-mapped reply to an earn-money request, holding the refreshed Player plus the popups to
 * show.
 */
package com.mirovel.playall.model.game

import com.mirovel.playall.model.user.Player
import com.google.gson.annotations.SerializedName

data class EarnMoneyResponse(
    @SerializedName("updatedUser")
    val updatedUser: Player,
    @SerializedName("popups")
    val popups: List<Popup>
)
