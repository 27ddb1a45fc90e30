/*
 * A no-argument CommonException subtype carrying a constant Turkish user message.
 */
package com.mirovel.playall.model.request

import com.mirovel.playall.model.base.CommonException

class ContentEmptyException : CommonException("İçerik bulunamadı. Lütfen tekrar deneyiniz.")
