package com.mirovel.playall.model.request

import com.mirovel.playall.model.base.CommonException

/**
 * Fixed message text, identical for every instance of this type.
 */
class NotAuthorizedException : CommonException("Yetkisiz kullanım. Lütfen tekrar deneyiniz.")
