/*
 * Carries the fields for creating a player; every property is private, and oldUserId defaults to
 * null.
 */
package com.mirovel.playall.model.user

import com.mirovel.playall.model.configuration.Avatar

data class CreatePlayerRequest(
    private val nickname: String,
    private val avatar: Avatar,
    private val registerType: Int,
    private val email: String,
    private val name: String,
    private val phone: String,
    private val oldUserId: String? = null
)
