package com.mirovel.playall.model.request

import com.mirovel.playall.model.base.CommonException

/**
 * A separate type from CannotReachServerException, so callers can tell the cases apart.
 */
class NotConnectedException() : CommonException("Sunucuya ulaşılamadı, internet bağlantınızı kontrol edip, tekrar deneyiniz.")
