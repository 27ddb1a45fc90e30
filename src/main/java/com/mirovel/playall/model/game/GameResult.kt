/*
 * Carries the scoring breakdown for one game: correct and wrong answer counts, question coins,
 * master questions and their coins, leftover jokers and their coins, and the total. Gson reads it
 * from JSON, and it is passed around as a Parcelable of eight ints.
 */
package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameResult(
    @SerializedName("correctAnswersCount")
    val correctAnswersCount: Int,
    @SerializedName("wrongAnswersCount")
    val wrongAnswersCount: Int,
    @SerializedName("totalQuestionCoin")
    val totalQuestionCoin: Int,
    @SerializedName("masterQuestionCount")
    val masterQuestionCount: Int,
    @SerializedName("masterQuestionCoin")
    val masterQuestionCoin: Int,
    @SerializedName("jokersLeft")
    val jokersLeft: Int,
    @SerializedName("jokersCoin")
    val jokersCoin: Int,
    @SerializedName("totalCoin")
    val totalCoin: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GameResult> {
        /**
         * Reads the ints in constructor order, which must match the write order in writeToParcel;
         * swapping any two writes silently swaps two fields.
         */
        override fun createFromParcel(parcel: Parcel): GameResult {
            return GameResult(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each field as a bare int with no header, so the parcel holds exactly eight ints for
     * this object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(correctAnswersCount)
        dest.writeInt(wrongAnswersCount)
        dest.writeInt(totalQuestionCoin)
        dest.writeInt(masterQuestionCount)
        dest.writeInt(masterQuestionCoin)
        dest.writeInt(jokersLeft)
        dest.writeInt(jokersCoin)
        dest.writeInt(totalCoin)
    }
}
