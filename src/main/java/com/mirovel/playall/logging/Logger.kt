package com.mirovel.playall.logging

/**
 * Shared sink for non-fatal errors from consumers and CryptoUtils.
 */
object Logger {
    /**
     * Use to log Non fatal error variables
     */
    fun log(tag: String, message: String) {
    }

    /**
     * Use to log Non fatal errors
     */
    fun logThrowable(e: Throwable?) {
    }
}
