package items

import com.mirovel.playall.model.configuration.Avatar

/**
 * A leaderboard row: LeaderBoardPresenter fills it, ProfileLeaderBoardListAdapter shows it.
 */
open class LeaderBoardRow {
    var nickName: String = ""
    var levelTitle: String? = null
    var isUserMe: Boolean = false
    var rank: Int = 0
    var badgeColor: Int = 0
    var coin: String = ""
    var weeklyCoin: String = ""
    var avatarUrl: Avatar? = null

    val userName get() = nickName
    val userTitle get() = levelTitle
    val isHighlighted get() = isUserMe
    val rankColor get() = badgeColor
    val points get() = coin
    val alternatePoints get() = weeklyCoin
    val avatar get() = avatarUrl
}
