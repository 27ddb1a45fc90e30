package model

/**
 * A category's answer statistics: LeaderBoardsPresenter fills it, ProfileStatisticsListAdapter
 * shows it.
 */
open class CategoryStatistics {
    var totalCount: Int = 0
    var correctCount: Int = 0
    var title: String = ""
    var color: Int = 0
}
