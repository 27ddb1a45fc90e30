/*
 * Describes one quiz question that Gson builds from JSON, with the SerializedName keys mapping the
 * service's fields onto these properties, and makes it a Parcelable. writeToParcel writes the
 * scalar fields, then the number of choices followed by each Choice, then coin and
 * correctChoiceIndex. The Parcel constructor reads that same sequence back, so the two must change
 * together.
 */
package com.mirovel.playall.model.game

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("questionType")
    val questionType: Int,
    @SerializedName("infoLink")
    val infoLink: String,
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("text")
    val questionText: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("id")
    val questionId: Int,
    @SerializedName("choices")
    val choices: List<Choice>,
    @SerializedName("coin")
    val coin: Int,
    @SerializedName("correctChoice")
    val correctChoiceIndex: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<Choice>().apply {
            // The count written ahead of the choices says how many Choice records follow; when it
            // is zero the list stays empty and the next read is coin.
            val count = parcel.readInt()
            repeat(count) {
                add(parcelableCreator<Choice>().createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionType)
        parcel.writeString(infoLink)
        parcel.writeInt(categoryId)
        parcel.writeString(questionText)
        parcel.writeInt(duration)
        parcel.writeInt(questionId)
        parcel.writeInt(choices.size)
        for (choice in choices) {
            // Each choice is written inline with flags 0, so the constructor can rebuild it at the
            // same position through Choice's creator.
            choice.writeToParcel(parcel, 0)
        }
        parcel.writeInt(coin)
        parcel.writeInt(correctChoiceIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
