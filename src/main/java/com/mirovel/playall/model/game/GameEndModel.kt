/*
 * Holds the end-of-game record that Gson reads from JSON and that moves between Android components
 * as a Parcelable. writeToParcel writes the date string, the result, a question count, each
 * question and the user id. Creator.createFromParcel reads them back in that same order, so any
 * change to one must be mirrored in the other. CREATOR is a static field because Android finds it
 * by that name.
 */
package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GameEndModel(
    @SerializedName("date")
    val savedDateMillis: String,
    @SerializedName("result")
    val gameResult: GameResult,
    @SerializedName("questions")
    val questions: List<GameSummaryQuestion>,
    @SerializedName("userId")
    val userId: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(savedDateMillis)
        gameResult.writeToParcel(parcel, 0)
        // The count tells the reader how many questions follow: a count of 3 means exactly three
        // question entries are read next.
        parcel.writeInt(questions.size)
        questions.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(userId)
    }

    class Creator : Parcelable.Creator<GameEndModel> {
        override fun createFromParcel(parcel: Parcel): GameEndModel {
            val savedDateMillis = parcel.readString()
            val gameResult = GameResult.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val questions = ArrayList<GameSummaryQuestion>(size)
            repeat(size) {
                questions.add(GameSummaryQuestion.CREATOR.createFromParcel(parcel))
            }
            // The user id is read last because it was written after the questions, and reading it
            // earlier would misalign every later field.
            val userId = parcel.readString()
            return GameEndModel(savedDateMillis, gameResult, questions, userId)
        }

        override fun newArray(size: Int): Array<GameEndModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameEndModel> = Creator()
    }

}
