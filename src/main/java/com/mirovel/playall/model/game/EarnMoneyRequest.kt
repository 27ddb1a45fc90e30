/*
 * Request body carrying only an Int code for the earn-money action.
 */
package com.mirovel.playall.model.game

data class EarnMoneyRequest(val type: Int)
