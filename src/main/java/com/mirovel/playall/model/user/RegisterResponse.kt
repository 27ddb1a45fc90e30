/*
 * Reports success, plus whether confirmation is needed; needConfirm defaults to false and
 * confirmation to null.
 */
package com.mirovel.playall.model.user

data class RegisterResponse(
    val success: Boolean,
    val needConfirm: Boolean = false,
    val confirmation: Confirmation? = null
)
