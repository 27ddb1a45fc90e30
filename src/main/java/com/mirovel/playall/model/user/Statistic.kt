/*
 * Holds one statistics entry that Gson fills from JSON keys, and flattens it to a Parcel so it can
 * be passed between Android components; the Parcel constructor reads the fields back in the same
 * order writeToParcel writes them.
 */
package com.mirovel.playall.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Statistic(
    @SerializedName("id") var id: Int?,
    @SerializedName("title") var title: String?,
    @SerializedName("correctCount") var correctCount: Int?,
    @SerializedName("categoryId") var categoryId: Int?,
    @SerializedName("totalCounts") var totalCounts: Int?
) : Parcelable{

    /**
     * Each nullable Int is preceded by a presence flag: a flag of 0 means no value follows and the
     * field becomes null, while any nonzero flag triggers a second read for the value; if this
     * order differs from writeToParcel, every later field is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null) {

    }

    companion object CREATOR : Parcelable.Creator<Statistic> {
        override fun createFromParcel(parcel: Parcel): Statistic {
            return Statistic(parcel)
        }

        override fun newArray(size: Int): Array<Statistic?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present value is written as flag 1 then the value, so id=7 becomes the ints 1,7, while
        // a null id writes only 0.
        if(this.id != null){
            parcel.writeInt(1)
            parcel.writeInt(this.id!!)
        }
        else{
            parcel.writeInt(0)
        }
        parcel.writeString(this.title)
        if(this.correctCount != null){
            parcel.writeInt(1)
            parcel.writeInt(this.correctCount!!)
        }
        else{
            parcel.writeInt(0)
        }
        if(this.categoryId != null){
            parcel.writeInt(1)
            parcel.writeInt(this.categoryId!!)
        }
        else{
            parcel.writeInt(0)
        }
        if(this.totalCounts != null){
            parcel.writeInt(1)
            parcel.writeInt(this.totalCounts!!)
        }
        else{
            parcel.writeInt(0)
        }

    }
}
