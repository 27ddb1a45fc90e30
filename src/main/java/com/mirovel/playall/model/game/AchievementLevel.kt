package com.mirovel.playall.model.game

import android.os.Parcelable

import com.google.gson.a.b_2

import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so a level can travel in Bundles or Intents.
 */
@Parcelize
data class AchievementLevel(
        @b_2(a = "id") val id: Int,
        @b_2(a = "title") val title: String,
        @b_2(a = "popupPreText") val popupPreText: String,
        @b_2(a = "popupEndText") val popupEndText: String
) : Parcelable
