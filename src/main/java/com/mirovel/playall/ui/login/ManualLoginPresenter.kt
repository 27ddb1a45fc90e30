/*
 * Handles the manual sign-in screen: it checks the email and password locally, signs in through
 * the user repository, then routes by whether the player's avatar has accessories. A separate
 * forgot-password flow requests a code and keeps the returned continuation in a field, and
 * resetPassword later feeds the code and new password into it. Each subscription runs on the IO
 * scheduler, delivers on the main thread and is attached to the presenter.
 */
package com.mirovel.playall.ui.login

import android.util.Patterns
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.logging.Logger
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.logging.showError
import com.mirovel.playall.model.user.User
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ManualLoginPresenter constructor(private val view: ManualLoginView) : BasePresenter() {

    /**
     * Set only by a forgotPassword emission and cleared on its error or completion, so
     * resetPassword acts only while a reset is pending.
     */
    private var continuation: ForgotPasswordContinuation? = null
    fun login(email: String, password: String) {
        view.showLoading()

        if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // length > 5 means at least six characters: "abcde" is rejected with the fixed
            // message, while "abcdef" goes on to the repository.
            if (password.isNotEmpty() && password.length > 5) {
                User.repo.login(email, password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    routeAfterLogin()
                                },
                                {
                                    Logger.log("ManualLoginPresenter", "ERROR " + it.toString())
                                    view.showError(it)
                                }
                        ).attachToPresenter(this)
            } else {
                view.showError(Throwable("PasswordMinimumLength"), "Lütfen Şifre alanına en az 6 karakter giriniz.")
            }
        } else {
            view.showError(Throwable("InvalidMail"), "Lütfen geçerli bir mail adresi giriniz.")
        }
    }

    /**
     * Runs after a successful login. It loads the player and goes home only when the avatar's
     * accessory list is non-null and non-empty; otherwise it calls navigateToLogin with
     * MANUAL_LOGIN.
     */
    private fun routeAfterLogin() {
        User.getPlayer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val accessories = it.avatar.accessories
                            if (accessories != null && accessories.isNotEmpty()) {
                                view.navigateToHome()
                            } else {
                                view.navigateToLogin(LoginType.MANUAL_LOGIN)
                            }
                        },
                        {
                            view.showError(it)
                        }
                )
                .attachToPresenter(this)
    }

    fun forgotPassword(email: String) {
        // An emitted value means a code was sent and the reset must continue. Completing without a
        // value means the reset finished, so the stored continuation is dropped.
        User.repo.forgetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            continuation = it
                            view.showSecurityCodeSent()
                        },
                        {
                            continuation = null
                            view.showError(it)
                        },
                        {
                            continuation = null
                            view.showPasswordReset()
                        }
                )
                .attachToPresenter(this)
    }

    fun resetPassword(securityCode: String, password: String) {
        // Sets the code and new password on the stored continuation and calls continueTask off the
        // main thread. Success needs no UI update, and failures go to showError.
        Single.fromCallable {
            continuation?.let {
                it.setVerificationCode(securityCode)
                it.setPassword(password)
                it.continueTask()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                        },
                        {
                            view.showError(it)
                        }
                )
                .attachToPresenter(this)
    }

}
