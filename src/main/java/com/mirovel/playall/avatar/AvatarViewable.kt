/*
 * Declares the avatar screen's callbacks: showing avatar items, receiving the created player and
 * enabling or disabling confirm.
 */
package com.mirovel.playall.avatar

import com.mirovel.playall.model.configuration.AvatarItem
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.base.BaseView

interface AvatarViewable :BaseView {
    fun showAvatarItems(avatarItems: List<AvatarItem?>?)
    fun onPlayerCreated(player: Player?)
    fun disableConfirm()
    fun enableConfirm()
}
