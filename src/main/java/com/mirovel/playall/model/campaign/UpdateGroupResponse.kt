/*
 * Result of a group update, holding a success flag and a message.
 */
package com.mirovel.playall.model.campaign

data class UpdateGroupResponse(
    val success: Boolean,
    val message: String
)
