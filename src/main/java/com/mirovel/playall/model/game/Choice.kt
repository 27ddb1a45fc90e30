/*
 * Wraps a single text string, bound to JSON key text and made Parcelable.
 */
package com.mirovel.playall.model.game

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Choice(
        @SerializedName("text") val text: String
) : Parcelable
