package achievement

/**
 * An achievement: AchievementsPresenter fills it, ProfileAccomplishmentsFragment shows it.
 */
class AchievementItem {
    var title: String? = null
    var levelTitle: String? = null
    var id: Int = 0
    var starCount: Int = 0
    var percentage: Float = 0f
    var percentageText: String? = null
    var categoryId: Int = 0
    var isCompleted: Boolean = false
}
