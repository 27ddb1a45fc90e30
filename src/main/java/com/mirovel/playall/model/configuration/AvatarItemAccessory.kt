/*
 * One parcelable avatar accessory whose fields are all nullable; Parcelize writes the parcel code
 * for it.
 */
package com.mirovel.playall.model.configuration

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AvatarItemAccessory(
    val index: Int?,
    val assetType: String?,
    val assetName: String?,
    @SerializedName("idle")
    val isIdle: Boolean?,
    val color: String?
) : Parcelable
