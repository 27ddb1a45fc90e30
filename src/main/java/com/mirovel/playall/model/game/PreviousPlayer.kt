/*
 * Records whether the player used a joker and answered correctly on one question, and stores both
 * in a Parcel as two ints.
 */
package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable

data class PreviousPlayer(
        val jokerUsed :Boolean,
        val isCorrect : Boolean
        )
    : Parcelable {
    /**
     * Any nonzero int reads as true, matching the 1/0 written below, and jokerUsed is read first.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (jokerUsed) 1 else 0)
        parcel.writeInt(if (isCorrect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviousPlayer> {
            override fun createFromParcel(parcel: Parcel): PreviousPlayer {
                return PreviousPlayer(parcel)
            }

            override fun newArray(size: Int): Array<PreviousPlayer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
