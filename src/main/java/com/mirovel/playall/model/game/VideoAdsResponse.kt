/*
 * Holds a video URL and its id as named by the JSON keys url and id, and carries them between
 * components as a Parcelable.
 */
package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoAdsResponse(
    @SerializedName("url")
    val videoUrl: String,
    @SerializedName("id")
    val id: String
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, the url first and then the id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoAdsResponse> {
        override fun createFromParcel(parcel: Parcel): VideoAdsResponse {
            return VideoAdsResponse(parcel)
        }

        override fun newArray(size: Int): Array<VideoAdsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
