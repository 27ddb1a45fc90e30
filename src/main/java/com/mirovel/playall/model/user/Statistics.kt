/*
 * Wraps the Gson-parsed list of Statistic entries and parcels it as a count followed by each entry
 * in list order.
 */
package com.mirovel.playall.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Statistics(
    @SerializedName("items") var items: List<Statistic>
) : Parcelable{

    // Reads the item count followed by that many Statistic entries
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count -> MutableList(count) { Statistic.CREATOR.createFromParcel(parcel) } }) {

    }

    companion object CREATOR : Parcelable.Creator<Statistics> {
        override fun createFromParcel(parcel: Parcel): Statistics {
            return Statistics(parcel)
        }

        override fun newArray(size: Int): Array<Statistics?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The count must come first because the Parcel constructor reads it to know how many
        // entries to rebuild; an empty list writes just 0.
        parcel.writeInt(this.items.size)

        for(s in this.items){
            s.writeToParcel(parcel, 0)
        }

    }

}
