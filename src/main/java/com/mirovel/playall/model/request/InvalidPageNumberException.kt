/*
 * A CommonException subtype built with a constant message and no constructor arguments.
 */
package com.mirovel.playall.model.request

import com.mirovel.playall.model.base.CommonException

class InvalidPageNumberException : CommonException("")
