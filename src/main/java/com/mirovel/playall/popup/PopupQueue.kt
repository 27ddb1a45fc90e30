/*
 * Holds pending popups in a mutable list and shows them one at a time, always taking the first
 * entry. showCurrent picks a callback by popup type, dismissCurrent removes the head and then
 * shows the next one, and addPopups appends without showing anything. Category titles come from
 * the current configuration, except for the fixed fallback category.
 */
package com.mirovel.playall.popup

import com.mirovel.playall.model.configuration.Category
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.game.AchievementType
import com.mirovel.playall.model.game.Popup
import com.mirovel.playall.model.user.Player
import com.mirovel.playall.playall.util.GameResources

class PopupQueue(private var popups: MutableList<Popup>, private val popupHelperCallback: PopupCallback, private val player: Player?) {

    fun showCurrent() {

        if (popups.isNotEmpty()) {
            val popup = popups[0]

            // Star popups get a category title and a planet image. Any other type needs a player,
            // and when player is null nothing is shown and no callback fires.
            if (popup.type == AchievementType.WITH_STARS.serviceCode) {
                // A popup with no achievement or no categoryId falls back to 11, which
                // categoryTitle answers without reading the configuration.
                val categoryId = if (popup.achievement?.categoryId != null) popup.achievement?.categoryId!! else 11
                val categoryTitle = categoryTitle(categoryId)
                popupHelperCallback.showPopupWithCategory(popup, categoryTitle, GameResources.getPlanetImage(if (popup.achievement?.categoryId != null) popup.achievement?.categoryId!! else 11))
            } else {
                val categoryTitle = categoryTitle(if (popup.achievement?.categoryId != null) popup.achievement?.categoryId!! else 11)
                player?.let {
                    popupHelperCallback.showPopupForPlayer(popup, categoryTitle, it)
                }
            }
        } else {
            popupHelperCallback.onNoPopups()
        }
    }

    fun dismissCurrent() {
        // On an empty queue nothing is removed and showCurrent ends in onNoPopups.
        if (popups.isNotEmpty()) popups.removeAt(0)

        showCurrent()
    }

    fun addPopups(popupList: List<Popup>) {
        this.popups.addAll(popupList)
    }

    private fun categoryTitle(categoryId: Int): String {
        // Category 11 is not looked up in the configuration and always has this fixed title
        if (categoryId == 11) {
            return "Kazan Biriktir"
        }

        val category = findCategory(categoryId)
        // An unknown id or a missing configuration gives an empty title rather than an error.
        return category?.title ?: ""
    }

    private fun findCategory(categoryId: Int): Category? {
        val configuration = ConfigurationRepo.get().configuration ?: return null
        val categories = configuration.categories ?: return null

        for (category in categories) {
            if (category.id == categoryId) {
                return category
            }
        }

        return null
    }
}
