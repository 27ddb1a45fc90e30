/*
 * Holds one finished game with its questions, result, timestamp and user id, and writes it to a
 * Parcel with the questions as a count followed by each entry. The CREATOR companion reads the
 * fields back in exactly that order.
 */
package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable

data class PreviousGame(val questions : List<PreviousQuestions>,
                        val result : PreviousResult,
                        val date : Long,
                        val userId : String) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, 0) }
        result.writeToParcel(parcel, 0)
        parcel.writeLong(date)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<PreviousGame> {
        override fun createFromParcel(parcel: Parcel): PreviousGame {

            val questionsCount =  parcel.readInt()
            var list = ArrayList<PreviousQuestions>(questionsCount)

            for (i in 0 until questionsCount)
                list.add(PreviousQuestions.createFromParcel(parcel))


            // Kotlin evaluates arguments left to right, so the result, date and user id are read
            // in the order they were written.
            return PreviousGame(list, PreviousResult.CREATOR.createFromParcel(parcel),parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PreviousGame?> {
            return arrayOfNulls(size)
        }
    }

}
