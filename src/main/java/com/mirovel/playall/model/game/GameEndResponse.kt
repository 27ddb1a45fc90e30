/*
 * Holds the server's end-of-game reply (the finished game, the refreshed player, popups and a
 * video flag), which Gson reads from the JSON keys and Android passes between components as a
 * Parcelable. writeToParcel and createFromParcel must walk the fields in the same order: game,
 * user, popup count, each popup, then the flag as an int.
 */
package com.mirovel.playall.model.game

import android.os.Parcel
import android.os.Parcelable
import com.mirovel.playall.model.user.Player
import com.google.gson.annotations.SerializedName

data class GameEndResponse(
    @SerializedName("game")
    val game: GameEndModel,
    @SerializedName("updatedUser")
    val updatedUser: Player,
    @SerializedName("popups")
    val popups: MutableList<Popup>,
    @SerializedName("showVideo")
    val showVideo: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GameEndResponse> {
        override fun createFromParcel(parcel: Parcel): GameEndResponse {
            val game = GameEndModel.CREATOR.createFromParcel(parcel)
            val updatedUser = Player.CREATOR.createFromParcel(parcel)

            // The count written by writeToParcel says how many Popup records follow, so a count of
            // 2 reads two popups before the flag.
            var size = parcel.readInt()
            var popups = mutableListOf<Popup>()

            while (size != 0) {
                popups.add(Popup.CREATOR.createFromParcel(parcel))
                size -= 1
            }

            // The flag is stored as an int, so any nonzero value reads back as true.
            val showVideo = parcel.readInt() != 0

            return GameEndResponse(game, updatedUser, popups, showVideo)
        }

        override fun newArray(size: Int): Array<GameEndResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        game.writeToParcel(dest, 0)
        updatedUser.writeToParcel(dest, 0)

        dest.writeInt(popups.size)
        popups.forEach {
            it.writeToParcel(dest, 0)
        }

        dest.writeInt(if (showVideo) 1 else 0)
    }

}
