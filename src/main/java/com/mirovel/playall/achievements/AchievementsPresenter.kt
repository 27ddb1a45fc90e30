/*
 * Turns the player's achievement configuration into view items and passes them to the achievements
 * view. loadAchievements copies each configured entry into an AchievementItem, moves five fixed
 * ids into their own slots and puts the rest in a list. It then reports the star totals, hides
 * loading and shows everything. startLoading is the separate call that shows the loading state
 * beforehand.
 */
package com.mirovel.playall.achievements

import achievement.AchievementItem
import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.model.user.Player

class AchievementsPresenter(private val achievementsViewable: AchievementsViewable) : BasePresenter() {
    fun loadAchievements(player: Player) {
        val config = player.achievements
        // With no achievements config, no view method is called at all, hideLoading included.
        if (config != null) {
            achievementsViewable.showTotalStars(config.totalStar, config.maximumStar)
            val achivements = ArrayList<AchievementItem>()
            // These placeholders are passed on unchanged if the config lacks the matching id, and
            // a repeated id keeps its last entry.
            var baker = AchievementItem()
            var farmer = AchievementItem()
            var chief = AchievementItem()
            var seller = AchievementItem()
            var partner = AchievementItem()
            for (conf in config.items) {
                val achievement = AchievementItem()
                achievement.title = conf.title
                achievement.levelTitle = conf.level
                achievement.id = conf.id ?: 0
                achievement.starCount = conf.star ?: 0
                achievement.percentage = conf.progressPercentage ?: 0.toFloat()
                achievement.percentageText = conf.progressText
                achievement.categoryId = conf.categoryId ?: 0
                // Completion comes from categoryId alone, so a null categoryId (stored as 0)
                // counts as not completed.
                achievement.isCompleted = achievement.categoryId > 0
                // Ids 10 to 14 are shown separately, all others go to the list
                when (conf.id) {
                    10 -> baker = achievement
                    11 -> farmer = achievement
                    12 -> chief = achievement
                    13 -> seller = achievement
                    14 -> partner = achievement
                    else -> achivements.add(achievement)
                }
            }
            achievementsViewable.hideLoading()
            achievementsViewable.showAchievements(achivements, baker, farmer, chief, seller, partner)
        }
    }

    fun startLoading() {
        achievementsViewable.showLoading()
    }
}
