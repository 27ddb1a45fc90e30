/*
 * Screen callbacks the manual-login presenter uses for navigation and password-reset steps.
 */
package com.mirovel.playall.ui.login

import com.mirovel.playall.playall.base.BaseView

interface ManualLoginView : BaseView {
    fun navigateToLogin(type: LoginType)
    fun navigateToHome()
    fun showPasswordReset()
    fun showSecurityCodeSent()
}
