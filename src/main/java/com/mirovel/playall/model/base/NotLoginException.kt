/*
 * A CommonException subtype with no message, which callers can catch by its type.
 */
package com.mirovel.playall.model.base

class NotLoginException : CommonException()
