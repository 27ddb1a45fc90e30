/*
 * Campaign group parsed by Gson, where the annotations fix the JSON keys, so renaming properties
 * leaves parsing unchanged.
 */
package com.mirovel.playall.model.campaign

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("code")
    val code: String,
    @SerializedName("group")
    val groupName: String,
    @SerializedName("to")
    val toDate: Long,
    @SerializedName("image")
    val imageUrl: String,
    @SerializedName("from")
    val fromDate: Long
)
