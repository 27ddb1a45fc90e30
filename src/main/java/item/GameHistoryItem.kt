package item

import com.mirovel.playall.model.game.PreviousGame

/**
 * A previous game row: PreviousGamesPresenter fills it, ProfileGameHistoryListAdapter shows it.
 */
open class GameHistoryItem {
    var date: String = ""
    var coin: String = ""
    var correctAnswersCount: Int = 0
    var wrongAnswersCount: Int = 0
    lateinit var game: PreviousGame
}
