package items

/**
 * A question row of a game summary: GameEndPresenter and SummaryPresenter fill it,
 * PlaySummaryQuestionListAdapter shows it.
 */
open class Question {
    var coin: String = ""
    var answer: String = ""
    var questionText: String = ""
    var index: Int = 0
    var questionId: Int = 0
    var categoryName: String = ""
    var categoryId: Int = 0
    var categoryColor: Int = 0
    var isCorrect: Boolean = false
}
