package items

import com.mirovel.playall.model.configuration.Avatar

/**
 * A leaderboard row: LeaderBoardPresenter fills it, ProfileLeaderBoardListAdapter shows it.
 */
open class LeaderBoardRow {
    var userName: String = ""
    var levelTitle: String? = null
    var isUserMe: Boolean = false
    var rank: Int = 0
    var badgeColor: Int = 0
    var coin: String = ""
    var weeklyCoin: String = ""
    var avatar: Avatar? = null
}
