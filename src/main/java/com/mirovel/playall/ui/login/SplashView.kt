/*
 * Splash screen contract through which the presenter drives startup routing, update prompts and a
 * separate Facebook progress indicator.
 */
package com.mirovel.playall.ui.login

import com.mirovel.playall.playall.base.BaseView

/**
 * Contract for the splash screen. showLoading and hideLoading come from BaseView.
 */
interface SplashView : BaseView {
    fun showLoginScreen()
    fun openAvatarCreation(type: LoginType)
    fun navigateToHome()
    /**
     * Used when the configuration does not allow continuing; the presenter hides loading before
     * calling it.
     */
    fun showForceUpdate(message: String, messageButtonText: String, linkButtonText: String, link: String)
    fun showOptionalUpdate(message: String, messageButtonText: String, linkButtonText: String, link: String)
    fun showMessage(message: String)
    fun showFacebookLoading()
    fun hideFacebookLoading()
    fun showIntro()
}
