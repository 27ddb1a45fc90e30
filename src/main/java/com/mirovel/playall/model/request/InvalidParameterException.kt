/*
 * A no-argument CommonException subtype whose message is a fixed Turkish text.
 */
package com.mirovel.playall.model.request

import com.mirovel.playall.model.base.CommonException

class InvalidParameterException : CommonException("Hatalı parametre, lütfen tekrar deneyiniz.")
