package achievement

/**
 * An achievement: AchievementsPresenter fills it, ProfileAccomplishmentsFragment shows it.
 */
class AchievementItem {
    var title: String? = null
    var level: String? = null
    var id: Int = 0
    var star: Int = 0
    var progressPercentage: Float = 0f
    var progressText: String? = null
    var categoryId: Int = 0
    var unlocked: Boolean = false

    val planetTitle get() = title
    val levelTitle get() = level
    val starCount get() = star
    val percentage get() = progressPercentage
    val percentageText get() = progressText
    val isCompleted get() = unlocked
    val planetId get() = categoryId
    val colorId get() = categoryId
}
