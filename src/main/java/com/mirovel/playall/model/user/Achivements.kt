/*
 * Wraps a list of achievements with total and maximum star counts, filled from JSON by Gson and
 * passed around as a Parcelable. The Parcel layout is the item count, then each item through
 * Achivement's own writeToParcel, then totalStar and maximumStar. The constructor reads back in
 * that same order.
 */
package com.mirovel.playall.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Achivements(
        @SerializedName("items")
        val items: List<Achivement>,
        @SerializedName("totalStar")
        val totalStar: Int,
        @SerializedName("maximumStar")
        val maximumStar: Int) : Parcelable {
    // Items are stored as a count followed by each item, without per-item null markers
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<Achivement>(size).apply {
                    // Reads exactly size items, so each Achivement must consume only the fields it
                    // wrote.
                    repeat(size) { add(Achivement.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A count of 0 writes no items, and the reader then builds an empty list.
        parcel.writeInt(items.size)
        for (achivement in items) {
            achivement.writeToParcel(parcel, 0)
        }
        parcel.writeInt(totalStar)
        parcel.writeInt(maximumStar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Achivements> {
        override fun createFromParcel(parcel: Parcel): Achivements {
            return Achivements(parcel)
        }

        override fun newArray(size: Int): Array<Achivements?> {
            return arrayOfNulls(size)
        }
    }
}
