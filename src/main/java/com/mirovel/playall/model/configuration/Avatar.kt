/*
 * Parcelable avatar made of an optional gender and accessory list; Parcelize generates the parcel
 * code.
 */
package com.mirovel.playall.model.configuration

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Avatar(
    val gender: String?,
    val accessories: List<AvatarItemAccessory>?
) : Parcelable
