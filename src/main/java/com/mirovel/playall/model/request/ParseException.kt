package com.mirovel.playall.model.request

import com.mirovel.playall.model.base.CommonException

/**
 * Fixed message text, identical for every instance of this type.
 */
class ParseException : CommonException("Veri işleme sırasında hata oluştu, lütfen tekrar deneyiniz.")
