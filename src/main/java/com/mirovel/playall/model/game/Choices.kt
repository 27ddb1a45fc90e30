/*
 * Same single-text shape as Choice, but without a SerializedName annotation.
 */
package com.mirovel.playall.model.game

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Choices(
        val text: String
) : Parcelable
