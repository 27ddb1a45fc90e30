/*
 * Holds a player level read by Gson, with every field nullable, and parcels it by writing each
 * nullable Int after a 1 or 0 flag that marks whether a value is present.
 */
package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Level(
        @SerializedName("title") val title: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("minStar") val minStar: Int?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The flag tells the reader whether a value follows; for example, id null and minStar 5
        // write title, then 0, then 1, then 5.
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }
        if (minStar != null) {
            dest.writeInt(1)
            dest.writeInt(minStar)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Level> = object : Parcelable.Creator<Level> {
            override fun createFromParcel(source: Parcel): Level {
                // Kotlin evaluates arguments left to right, so the reads take title, then the id
                // flag and value, then the minStar flag and value, in the same order they were
                // written.
                return Level(
                        source.readString(),
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Level?> {
                return arrayOfNulls(size)
            }
        }
    }
}
