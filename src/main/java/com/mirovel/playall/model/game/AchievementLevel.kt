/*
 * Describes one achievement level by id, title and popup text pieces; Gson reads it from JSON, and
 * Parcelize makes it Parcelable.
 */
package com.mirovel.playall.model.game

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AchievementLevel(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("popupPreText") val popupPreText: String,
        @SerializedName("popupEndText") val popupEndText: String
) : Parcelable
