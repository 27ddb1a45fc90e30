/*
 * Display contract the profile presenter drives; showPlayer gets the whole Player after the field
 * setters have run.
 */
package com.mirovel.playall.ui.profile

import com.mirovel.playall.model.configuration.Avatar
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.base.BaseView

interface ProfileView : BaseView {

    fun setAvatar(avatar: Avatar)

    fun showPlayer(player: Player)

    fun setCoin(coin: String)

    fun setLevel(level: String)

    fun setNickName(nickName: String)

    fun setRank(rank: String)

}
