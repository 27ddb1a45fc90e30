/*
 * Holds one answered question from a game summary, filled by Gson through the serialized names and
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, with the choices list preceded by its size, and CREATOR reads them back in exactly that
 * order. A change to either side must be made in the other as well, or every later field will be
 * read from the wrong position.
 */
package com.mirovel.playall.model.game

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GameSummaryQuestion(
        @SerializedName("questionType") val questionType: Int,
        @SerializedName("infoLink") val infoLink: String,
        @SerializedName("categoryId") val categoryId: Int,
        @SerializedName("text") val questionText: String,
        @SerializedName("duration") val duration: Int,
        @SerializedName("id") val questionId: Int,
        @SerializedName("choices") val choices: List<Choice>,
        @SerializedName("coin") val coin: Int,
        @SerializedName("correctChoice") val correctChoiceIndex: Int,
        @SerializedName("player") val player: GameSummaryPlayer) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questionType)
        dest.writeString(infoLink)
        dest.writeInt(categoryId)
        dest.writeString(questionText)
        dest.writeInt(duration)
        dest.writeInt(questionId)
        // The count tells the reader how many Choice records follow; for example, three choices
        // write 3 and then three Choice blocks.
        dest.writeInt(choices.size)
        for (choice in choices) {
            choice.writeToParcel(dest, 0)
        }
        dest.writeInt(coin)
        dest.writeInt(correctChoiceIndex)
        player.writeToParcel(dest, 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GameSummaryQuestion> = object : Parcelable.Creator<GameSummaryQuestion> {
            override fun createFromParcel(source: Parcel): GameSummaryQuestion {
                val questionType = source.readInt()
                val infoLink = source.readString()
                val categoryId = source.readInt()
                val questionText = source.readString()
                val duration = source.readInt()
                val questionId = source.readInt()
                // Reads the count written before the choices and sizes the list to it; a count of
                // 0 gives an empty list and skips the loop.
                val choiceSize = source.readInt()
                val choiceList = ArrayList<Choice>(choiceSize)

                for (index in 0 until choiceSize) {
                    // Each Choice is read with its own Parcelable creator, which consumes the
                    // bytes that Choice.writeToParcel wrote.
                    choiceList.add(parcelableCreator<Choice>().createFromParcel(source))
                }

                val coin = source.readInt()
                val correctChoiceIndex = source.readInt()
                val player = GameSummaryPlayer.CREATOR.createFromParcel(source)

                return GameSummaryQuestion(questionType, infoLink, categoryId, questionText, duration, questionId,
                        choiceList, coin, correctChoiceIndex, player)
            }

            override fun newArray(size: Int): Array<GameSummaryQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }


}
