/*
 * Holds one leaderboard row: the player's coin totals, level, nickname, rank and avatar, and
 * whether the row belongs to the current user.
 */
package com.mirovel.playall.model.game

import com.mirovel.playall.model.configuration.Avatar

data class LeaderBoardsItem(val id: String,
                            val coin: Int,
                            val weeklyCoin: Int,
                            val monthlyCoin: Int,
                            val level: Level,
                            val nickName: String,
                            val rank: Int, val isUserMe: Boolean,
                            val avatar: Avatar
)
