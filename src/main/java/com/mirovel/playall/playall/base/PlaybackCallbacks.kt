package com.mirovel.playall.playall.base

/**
 * Adds message and error display to the playback listener callbacks.
 */
interface PlaybackCallbacks : PlaybackListener {
    fun showMessageDialog(message: String)

    fun showError(message: String)
}
