/*
 * Models a player profile whose JSON keys are fixed by Gson SerializedName annotations, and lets
 * it pass between Android components as a Parcelable. createNew builds a copy with new avatar,
 * statistics, achievement and level objects and fresh copies of their lists. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order. Each nullable number, boolean
 * or nested object is preceded by an int flag, 1 when present and 0 when null, while strings are
 * written directly. CREATOR exposes the Creator as a static field so the Android framework can
 * find it.
 */
package com.mirovel.playall.model.user

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.game.Level
import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("avatar")
    var avatar: Avatar,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("registerType")
    var registerType: Int?,
    @SerializedName("monthlyCoin")
    var monthlyCoin: Int?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("coin")
    var coin: Int?,
    @SerializedName("statistics")
    var statistics: Statistics?,
    @SerializedName("achievement")
    var achievements: Achivements?,
    @SerializedName("active")
    var active: Int?,
    @SerializedName("level")
    var level: Level?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("finishedGameCount")
    var finishedGameCount: Int?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("weeklyCoin")
    var weeklyCoin: Int?,
    @SerializedName("rank")
    var rank: Int?,
    @SerializedName("guestLimitFinished")
    var guestLimitFinished: Boolean?,
    @SerializedName("group")
    var group: String?
) : Parcelable {
    /**
     * The list elements are still shared with this object, and every other field is passed through
     * unchanged.
     */
    fun createNew(): Player {
        return Player(
            avatar = Avatar(avatar.gender,avatar.accessories?.toMutableList()),
            nickName,
            registerType,
            monthlyCoin,
            email,
            name,
            coin,
            statistics?.let {
                // The copy gets its own items list, so adding or removing items on it leaves this
                // object's list untouched.
                Statistics(it.items.toMutableList())
            },
            achievements?.let {
                // totalStar and maximumStar are carried over as they are; only the items list is
                // copied.
                Achivements(it.items.toMutableList(),it.totalStar,it.maximumStar)
            },
            active,
            level?.let { Level(it.title,it.id,it.minStar) },
            id,
            finishedGameCount,
            phone,
            weeklyCoin,
            rank,
            guestLimitFinished,
            group
        )
    }

    /**
     * createFromParcel reads values back in exactly this order, so adding, removing or reordering
     * a field here without the same change there misreads every later value. The flags argument is
     * not used, and nested objects are written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Avatar gets no presence flag because it is non-null, and the reader calls Avatar's
        // parcelize creator for it directly.
        avatar.writeToParcel(parcel, 0)
        parcel.writeString(nickName)
        // For registerType = 5 the parcel gets 1 then 5; for null it gets only 0, and the reader
        // checks that flag before reading a value.
        if(registerType != null){
            parcel.writeInt(1)
            parcel.writeInt(registerType!!)
        }else{
            parcel.writeInt(0)
        }
        if(monthlyCoin != null){
            parcel.writeInt(1)
            parcel.writeInt(monthlyCoin!!)
        }else{
            parcel.writeInt(0)
        }
        // No flag is needed here, because writeString accepts null and readString returns it.
        parcel.writeString(email)
        parcel.writeString(name)
        if(coin != null){
            parcel.writeInt(1)
            parcel.writeInt(coin!!)
        }else{
            parcel.writeInt(0)
        }
        if(statistics != null){
            parcel.writeInt(1)
            statistics!!.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        if(achievements != null){
            parcel.writeInt(1)
            achievements!!.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        if(active != null){
            parcel.writeInt(1)
            parcel.writeInt(active!!)
        }else{
            parcel.writeInt(0)
        }
        if(level != null){
            parcel.writeInt(1)
            level!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(id)

        if(finishedGameCount != null){
            parcel.writeInt(1)
            parcel.writeInt(finishedGameCount!!)
        }
        else{
            parcel.writeInt(0)
        }
        parcel.writeString(phone)

        if(weeklyCoin != null){
            parcel.writeInt(1)
            parcel.writeInt(weeklyCoin!!)
        }
        else{
            parcel.writeInt(0)
        }
        if (rank != null){
            parcel.writeInt(1)
            parcel.writeInt(rank!!)
        }
        else{
            parcel.writeInt(0)
        }
        // A Boolean is stored as a second int, so true goes as 1,1, false as 1,0 and null as a
        // single 0.
        if(guestLimitFinished != null){
            parcel.writeInt(1)
            parcel.writeInt(if (guestLimitFinished!!) 1 else 0)
        }
        else{
            parcel.writeInt(0)
        }
        // group is the last value written, and createFromParcel reads it last.
        parcel.writeString(group)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a Player by reading each value in the order writeToParcel wrote it.
     */
    class Creator : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            // Kotlin evaluates arguments left to right, so this argument order is the read order.
            // Each flag decides whether the next read is a value. nickName must be non-null in the
            // parcel, or !! throws.
            return Player(
                parcelableCreator<Avatar>().createFromParcel(parcel),
                parcel.readString()!!,
                if(parcel.readInt()!=0)parcel.readInt() else null,
                if(parcel.readInt()!=0)parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0)parcel.readInt() else null,
                if(parcel.readInt()!=0)Statistics.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt()!=0)Achivements.CREATOR.createFromParcel(parcel) else null,
                if(parcel.readInt()!=0)parcel.readInt() else null,
                if(parcel.readInt()!=0)Level.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if(parcel.readInt()!=0)parcel.readInt() else null,
                parcel.readString(),
                if(parcel.readInt()!=0)parcel.readInt() else null,
                if(parcel.readInt()!=0)parcel.readInt() else null,
                if(parcel.readInt()!=0)parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
