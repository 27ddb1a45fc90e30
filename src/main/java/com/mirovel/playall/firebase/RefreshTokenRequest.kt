/*
 * Request body carrying the device token, serialized by Gson under the key "token".
 */
package com.mirovel.playall.firebase

import com.google.gson.annotations.SerializedName

class RefreshTokenRequest(@SerializedName("token") private val token: String)
