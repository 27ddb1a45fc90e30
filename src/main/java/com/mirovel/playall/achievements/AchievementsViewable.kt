/*
 * Declares what the achievements view must offer: star totals, the item list and five separately
 * shown items.
 */
package com.mirovel.playall.achievements

import achievement.AchievementItem
import com.mirovel.playall.playall.base.BaseView

interface AchievementsViewable : BaseView {
    fun showTotalStars(totalStar: Int, maximumStar: Int)
    fun showAchievements(items: List<AchievementItem>, bakerItem: AchievementItem, farmerItem: AchievementItem, chiefItem: AchievementItem, sellerItem: AchievementItem, partnerItem: AchievementItem)
}
