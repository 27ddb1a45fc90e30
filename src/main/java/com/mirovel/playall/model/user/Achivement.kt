package com.mirovel.playall.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.a.b_2

data class Achivement(
    @b_2(a = "score")
    var score: Int?,
    @b_2(a = "star")
    var star: Int?,
    @b_2(a = "level")
    var level: String?,
    @b_2(a = "id")
    var id: Int?,
    @b_2(a = "title")
    var title: String?,
    @b_2(a = "type")
    var type: Int?,
    @b_2(a = "categoryId")
    var categoryId: Int?,
    @b_2(a = "progress")
    var progressPercentage: Float?,
    @b_2(a = "progressText")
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
     * Write order must match the parcel constructor field for field; any mismatch shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        score?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        star?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // Strings need no presence flag because writeString records null itself.
        parcel.writeString(level)
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(title)
        type?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        categoryId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // The presence flag is an Int even before the Float, matching readInt then readFloat.
        progressPercentage?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
        parcel.writeString(progressText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static creator field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Achivement> {
        override fun createFromParcel(parcel: Parcel): Achivement {
            return Achivement(parcel)
        }

        override fun newArray(size: Int): Array<Achivement?> {
            return arrayOfNulls(size)
        }
    }
}
