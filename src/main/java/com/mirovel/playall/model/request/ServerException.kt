/*
 * Exception type for server-side failures, carrying a caller-supplied message.
 */
package com.mirovel.playall.model.request

import com.mirovel.playall.model.base.CommonException

class ServerException(message: String) : CommonException(message)
