/*
 * Records whether a token refresh succeeded or was not needed; false marks a failed request.
 */
package com.mirovel.playall.firebase

class RefreshResult(private val success: Boolean)
