/*
 * Lists the earn-money action kinds, each paired with an Int code from 1 to 5.
 */
package com.mirovel.playall.model.game

enum class EarnMoneyRequestType(val type: Int) {
    INVITE_FRIENDS(1),
    SHARE_THE_GAME(2),
    RATE(3),
    DAYS_ENTERED_IN_A_ROW(4),
    VIDEO_ADS(5)
}
