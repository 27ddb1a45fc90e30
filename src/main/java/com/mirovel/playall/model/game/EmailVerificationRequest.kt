/*
 * Request body carrying the email address under the JSON key "email".
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class EmailVerificationRequest(
    @SerializedName("email")
    val email: String
)
