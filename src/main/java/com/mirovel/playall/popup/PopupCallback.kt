/*
 * Receives the current popup from PopupQueue in one of two forms, or learns that none remain.
 */
package com.mirovel.playall.popup

import com.mirovel.playall.model.game.Popup
import com.mirovel.playall.model.user.Player

interface PopupCallback {
    fun showPopupWithCategory(popup: Popup, categoryTitle: String, planetImage: Int)
    fun showPopupForPlayer(popup: Popup, categoryTitle: String, player: Player)
    fun onNoPopups()
}
