/*
 * Holds one achievement entry as filled by Gson from the JSON keys, and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must agree field by field
 * and in the same order. Each nullable number is stored as a 1 followed by its value, or as a lone
 * 0. Strings go straight through writeString. CREATOR hands incoming Parcels to the constructor.
 */
package com.mirovel.playall.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Achivement(
    @SerializedName("score")
    var score: Int?,
    @SerializedName("star")
    var star: Int?,
    @SerializedName("level")
    var level: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("type")
    var type: Int?,
    @SerializedName("categoryId")
    var categoryId: Int?,
    @SerializedName("progress")
    var progressPercentage: Float?,
    @SerializedName("progressText")
    var progressText: String?
) : Parcelable {
    // Nullable numbers are stored as a presence flag (1/0) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readString()) {
    }

    /**
     * Field order here must match the constructor's reads exactly, because a change in only one
     * side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, score = 7 writes 1 then 7, while a null score writes only 0, so the reader
        // skips its value read.
        score?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        star?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // Strings need no flag, because writeString records null itself and readString returns it.
        parcel.writeString(level)
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(title)
        type?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        categoryId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // Uses the same 1/0 flag but with writeFloat, which matches readFloat in the constructor.
        progressPercentage?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
        parcel.writeString(progressText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for Android to find the Parcelable.Creator.
     */
    companion object CREATOR : Parcelable.Creator<Achivement> {
        override fun createFromParcel(parcel: Parcel): Achivement {
            return Achivement(parcel)
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<Achivement?> {
            return arrayOfNulls(size)
        }
    }
}
