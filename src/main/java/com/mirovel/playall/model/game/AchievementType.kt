/*
 * Two achievement kinds, each paired with an integer serviceCode, 0 or 1.
 */
package com.mirovel.playall.model.game

enum class AchievementType(val serviceCode: Int) {
    WITH_STARS(0),
    WITHOUT_STARS(1)
}
