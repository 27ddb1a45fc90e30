/*
 * Gson-mapped reply holding the server's "success" flag for an email code check.
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class EmailCodeControlResponse(
    @SerializedName("success")
    val isSuccess: Boolean
)
