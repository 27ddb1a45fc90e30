/*
 * Maps each earn-money popup kind to an Int code, with NONE as 0.
 */
package com.mirovel.playall.model.game

enum class EarnMoneyPopUpType(val type: Int) {
    NONE(0),
    INVITE_FRIENDS(1),
    SHARE_THE_GAME(2),
    RATE(3)
}
