package com.mirovel.playall.history

import com.mirovel.playall.playall.base.PlaybackCallbacks
import item.GameHistoryItem

/**
 * Shows the history rows from PreviousGamesPresenter, in the order the repository returned them.
 */
interface PreviousGamesView : PlaybackCallbacks {
    fun showPreviousGames(games: List<GameHistoryItem>)
}
