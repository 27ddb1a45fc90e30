/*
 * Carries a popup's type plus an optional achievement and achievement level. It is filled from
 * JSON through the Gson field names and passed as a Parcel. writeToParcel and the Parcel
 * constructor keep the same order: first the type, then each nullable part after a 1/0 presence
 * flag.
 */
package com.mirovel.playall.model.game

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.mirovel.playall.model.user.Achivement
import com.google.gson.annotations.SerializedName

data class Popup(
        @field:SerializedName("type") val type: Int,
        @field:SerializedName("achievement") val achievement: Achivement?,
        @field:SerializedName("level") val achievementLevel: AchievementLevel?
) : Parcelable {
    /**
     * Reads in writeToParcel's order, and a zero flag means that part is null with nothing more
     * read for it. For example, the ints 3, 0, 1 and then level data give type 3, no achievement
     * and a level.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.run { if (readInt() != 0) Achivement.CREATOR.createFromParcel(parcel) else null },
            parcel.run { if (readInt() != 0) parcelableCreator<AchievementLevel>().createFromParcel(parcel) else null }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        if (achievement != null) {
            parcel.writeInt(1)
            achievement.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (achievementLevel != null) {
            parcel.writeInt(1)
            achievementLevel.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Popup> {
            override fun createFromParcel(parcel: Parcel): Popup {
                return Popup(parcel)
            }

            override fun newArray(size: Int): Array<Popup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
