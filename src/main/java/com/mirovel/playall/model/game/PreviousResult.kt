/*
 * Holds the eight integer counts and coin totals of a finished game so they can be passed between
 * Android components as a Parcelable. The Parcel constructor reads the fields back in the same
 * order that writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable

data class PreviousResult(
    val masterQuestionCount: Int,
    val jokersCoin: Int,
    val wrongAnswersCount: Int,
    val totalCoin: Int,
    val correctAnswersCount: Int,
    val totalQuestionCoin: Int,
    val masterQuestionCoin: Int,
    val jokersLeft: Int
) : Parcelable {
    /**
     * Each read is taken by position alone, so changing the order or number of reads here without
     * the same change in writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(masterQuestionCount)
        parcel.writeInt(jokersCoin)
        parcel.writeInt(wrongAnswersCount)
        parcel.writeInt(totalCoin)
        parcel.writeInt(correctAnswersCount)
        parcel.writeInt(totalQuestionCoin)
        parcel.writeInt(masterQuestionCoin)
        parcel.writeInt(jokersLeft)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviousResult> {
        override fun createFromParcel(parcel: Parcel): PreviousResult {
            return PreviousResult(parcel)
        }

        override fun newArray(size: Int): Array<PreviousResult?> {
            return arrayOfNulls(size)
        }
    }
}
