/*
 * Gson-mapped reply exposing the "success" JSON flag as isSuccess.
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class EmailVerificationResponse(
    @SerializedName("success")
    val isSuccess: Boolean
)
