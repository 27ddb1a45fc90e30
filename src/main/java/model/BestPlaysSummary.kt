package model

/**
 * The player's weekly, monthly and overall ranks with their colours: LeaderBoardsPresenter fills
 * it, ProfileStatisticsListAdapter shows it.
 */
open class BestPlaysSummary {
    var weeklyRank: Int = 0
    var weeklyColor: Int = 0
    var monthlyRank: Int = 0
    var monthlyColor: Int = 0
    var overallRank: Int = 0
    var overallColor: Int = 0
    var rank: Int = 0
    var successRate: Int = 0
    var score: Int = 0
}
