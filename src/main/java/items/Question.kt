package items

/**
 * A question row of a game summary: GameEndPresenter and SummaryPresenter fill it,
 * PlaySummaryQuestionListAdapter shows it.
 */
open class Question {
    var coin: String = ""
    var answer: String = ""
    var question: String = ""
    var index: Int = 0
    var questionId: Int = 0
    var planetName: String = ""
    var planetId: Int = 0
    var planetColor: Int = 0
    var isCorrect: Boolean = false

    var correctAnswer by this::answer
    var text by this::question
    var id by this::questionId
    var categoryName by this::planetName
    var categoryId by this::planetId
    var categoryColor by this::planetColor
    val prize get() = coin
    val questionText get() = question
    val category get() = planetName
    val textColor get() = planetColor
}
