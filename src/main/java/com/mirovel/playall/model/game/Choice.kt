package com.mirovel.playall.model.game

import android.os.Parcelable

import com.google.gson.a.b_2

import kotlinx.android.parcel.Parcelize

/**
 * Parcelable holder of one choice text, passable between Android components.
 */
@Parcelize
data class Choice(
        @b_2(a = "text") val text: String
) : Parcelable
