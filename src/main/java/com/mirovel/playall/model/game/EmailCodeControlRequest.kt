/*
 * Request body sending the email code, which Gson writes under the JSON key "token".
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class EmailCodeControlRequest(
    @SerializedName("token")
    val emailCode: String
)
