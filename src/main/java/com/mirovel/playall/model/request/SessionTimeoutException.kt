/*
 * Exception carrying a fixed Turkish message telling the user to log in again.
 */
package com.mirovel.playall.model.request

import com.mirovel.playall.model.base.CommonException

class SessionTimeoutException : CommonException("Oturumunuz güvenlik gereği kapatılmıştır. Lütfen tekrar giriş yapınız.")
