package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.a.b_2

data class GameSummaryQuestion(
        @b_2(a = "questionType") val questionType: Int,
        @b_2(a = "infoLink") val infoLink: String,
        @b_2(a = "categoryId") val categoryId: Int,
        @b_2(a = "text") val questionText: String,
        @b_2(a = "duration") val duration: Int,
        @b_2(a = "id") val questionId: Int,
        @b_2(a = "choices") val choices: List<Choice>,
        @b_2(a = "coin") val coin: Int,
        @b_2(a = "correctChoice") val correctChoiceIndex: Int,
        @b_2(a = "player") val player: GameSummaryPlayer) : Parcelable {

    override fun describeContents(): Int {
        return 0

    }

    /**
     * A Parcel carries no field names, so this write order must match the read order in
     * createFromParcel. Any reorder or new field has to change both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questionType)
        dest.writeString(infoLink)
        dest.writeInt(categoryId)
        dest.writeString(questionText)
        dest.writeInt(duration)
        dest.writeInt(questionId)
        // Choices are written as a count, then each element. The reader uses the count to know how
        // many to read back, so an empty list writes just 0.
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
                // This is the count written before the choices. It sizes the list up front and
                // bounds the read loop.
                val choiceSize = source.readInt()
                val choiceList = ArrayList<Choice>(choiceSize)

                for (index in 0 until choiceSize) {
                    val choice = Choice.CREATOR.createFromParcel(source);
                    choiceList.add(choice)
                }

                val coin = source.readInt()
                val correctChoiceIndex = source.readInt()
                // The player is read last, after coin and the correct choice index, to match the
                // write order.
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
