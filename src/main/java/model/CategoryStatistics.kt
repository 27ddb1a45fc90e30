package model

/**
 * A category's answer statistics: LeaderBoardsPresenter fills it, ProfileStatisticsListAdapter
 * shows it.
 */
open class CategoryStatistics {
    var totalCount: Int = 0
    var correctCount: Int = 0
    var title: String = ""
    var badgeColor: Int = 0

    var totalAnswerCount by this::totalCount
    var rightAnswerCount by this::correctCount
    var categoryName by this::title
    var color by this::badgeColor
    val trueCount get() = correctCount
}
