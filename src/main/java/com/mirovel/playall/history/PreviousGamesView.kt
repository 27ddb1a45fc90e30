/*
 * Declares the view contract that receives the built game history items.
 */
package com.mirovel.playall.history

import com.mirovel.playall.playall.base.BaseView
import item.GameHistoryItem

interface PreviousGamesView : BaseView {
    fun showPreviousGames(games: List<GameHistoryItem>)
}
