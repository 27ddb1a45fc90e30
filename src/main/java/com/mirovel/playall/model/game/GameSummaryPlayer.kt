/*
 * Records one player's answer to a question: whether a joker was used, whether the answer was
 * correct, and the chosen option. It is parcelled as three ints in the order joker, correctness,
 * choice.
 */
package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameSummaryPlayer(
    @SerializedName("jokerUsed")
    val isJokerUsed: Boolean,
    @SerializedName("isCorrect")
    val isAnswerCorrect: Boolean,
    @SerializedName("choice")
    val choice: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GameSummaryPlayer> {
        override fun createFromParcel(parcel: Parcel): GameSummaryPlayer {
            // Both booleans come back from ints, so any nonzero value reads as true.
            return GameSummaryPlayer(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameSummaryPlayer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isJokerUsed) 1 else 0)
        dest.writeInt(if (isAnswerCorrect) 1 else 0)
        dest.writeInt(choice)
    }
}
