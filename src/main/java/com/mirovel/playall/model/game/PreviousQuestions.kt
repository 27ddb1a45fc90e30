/*
 * Describes one question of a past game: its text, timing, choices, correct answer, category, coin
 * value and the player's outcome. It is written to a Parcel field by field. writeToParcel and the
 * CREATOR companion must list the ten fields in the same order, because a Parcel has no field
 * names. The choices list is written after its size.
 */
package com.mirovel.playall.model.game

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PreviousQuestions(val duration : Int,
                             val text : String,
                             val id : Int,
                             val choices : List<Choices>,
                             val correctChoice : Int,
                             val questionType: Int,
                             val categoryId:  Int,
                             val infoLink: String,
                             val coin: Int,
                             val player : PreviousPlayer) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        parcel.writeString(text)
        parcel.writeInt(id)
        // The size tells the reader how many Choices blocks follow. For example, a 4 is followed
        // by four entries.
        parcel.writeInt(choices.size)
        choices.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(correctChoice)
        parcel.writeInt(questionType)
        parcel.writeInt(categoryId)
        parcel.writeString(infoLink)
        parcel.writeInt(coin)
        player.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviousQuestions> {
        override fun createFromParcel(parcel: Parcel): PreviousQuestions {
            return PreviousQuestions(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    ArrayList<Choices>().also { arrayList -> repeat(parcel.readInt()) { arrayList.add(parcelableCreator<Choices>().createFromParcel(parcel)) } },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    PreviousPlayer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreviousQuestions?> {
            return arrayOfNulls(size)
        }
    }

}
