/*
 * A CommonException with a fixed Turkish user-facing message and no arguments.
 */
package com.mirovel.playall.model.request

import com.mirovel.playall.model.base.CommonException

class CannotReachServerException() : CommonException("Sunucuya ulaşılamadı, lütfen tekrar deneyiniz.")
