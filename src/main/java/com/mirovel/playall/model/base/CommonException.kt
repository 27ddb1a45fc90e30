/*
 * Base throwable for app-level errors; it is open so specific cases can extend it, and the message
 * defaults to null.
 */
package com.mirovel.playall.model.base

open class CommonException(message: String? = null) : Throwable(message)
