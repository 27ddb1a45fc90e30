/*
 * Drives the splash screen's startup sequence: load the configuration, check for a required or
 * optional update, fetch labels, then restore a session and route the user. An existing Facebook
 * access token takes the Facebook path; otherwise the stored session is refreshed and the player
 * is fetched with FORCE_NETWORK. Both paths send players whose avatar has accessories home and the
 * rest to avatar creation, while failures show the login screen or an error. Facebook results
 * arrive through a CallbackManager registered in init, so the hosting screen must forward
 * onActivityResult here.
 */
package com.mirovel.playall.ui.login

import android.content.Intent
import com.amazonaws.AmazonServiceException
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.mirovel.playall.base.BasePresenter
import com.mirovel.playall.logging.PersistentData
import com.mirovel.playall.logging.attachToPresenter
import com.mirovel.playall.logging.showError
import com.mirovel.playall.model.base.NotLoginException
import com.mirovel.playall.model.configuration.Configuration
import com.mirovel.playall.model.configuration.ConfigurationRepo
import com.mirovel.playall.model.configuration.LabelsRepo
import com.mirovel.playall.model.request.RequestExecutor
import com.mirovel.playall.model.user.RequestPolicy
import com.mirovel.playall.model.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SplashPresenter constructor(private val view: SplashView,
                                  private val requestExecutor: RequestExecutor,
                                  private val persistentData: PersistentData) : BasePresenter() {

    /**
     * Declared lazy, but the init block touches it during construction, so one manager exists for
     * the presenter's whole lifetime.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Persistent flag recording that the intro was shown, so routeManualLogin shows the intro only
     * while the flag is unset.
     */
    private val introWatchedKey = "PERSISTENT_DATA_IS_INTRO_WATCHED"

    init {
        // Registers on the LoginManager singleton. onSuccess hands the token to facebookLogin, and
        // cancellation is ignored.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                facebookLogin(loginResult.accessToken)
            }

            override fun onCancel() {

            }

            override fun onError(exception: FacebookException) {
                // Errors whose message contains CONNECTION or DISCONNECT get the no-internet
                // label, or the fixed text when that label is missing. Any other error gets the
                // fixed text.
                if (exception.message?.contains("CONNECTION") == true || exception.message?.contains("DISCONNECT") == true)
                    view.showMessageDialog(LabelsRepo.get().get("request_error_no_internet")
                            ?: "Bir hata oluştu, lütfen tekrar deneyiniz")
                else
                    view.showMessageDialog("Bir hata oluştu, lütfen tekrar deneyiniz")
            }

        })
    }

    /**
     * Must be called from the host's activity result so the Facebook SDK can deliver the login
     * outcome to the callback registered in init.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Entry point of the startup chain. It shows loading and then either stops at an update prompt
     * or continues into loadLabels.
     */
    fun loadConfiguration(): Disposable {
        view.showLoading()
        return ConfigurationRepo.get()
                .getConfigurationSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ configuration ->
                    if (configuration != null) {
                        val forceUpdate = configuration.forceUpdateData
                        // When needUpdate(9) is true: shouldContinue with a link gives the
                        // optional prompt, and without a link startup continues. Without
                        // shouldContinue, a link gives the forced prompt, and without a link only
                        // the message is shown and startup stops there.
                        if (forceUpdate.needUpdate(9)) {
                            if (forceUpdate.shouldContinue) {
                                if (forceUpdate.link != null) {
                                    view.hideLoading()
                                    view.showOptionalUpdate(forceUpdate.message, forceUpdate.messageButtonText, forceUpdate.linkButtonText, forceUpdate.link)
                                } else {
                                    loadLabels(configuration)
                                }
                            } else {
                                if (forceUpdate.link != null) {
                                    view.hideLoading()
                                    view.showForceUpdate(forceUpdate.message, forceUpdate.messageButtonText, forceUpdate.linkButtonText, forceUpdate.link)
                                } else {
                                    view.showMessage(forceUpdate.message)
                                }
                            }
                        } else {
                            loadLabels(configuration)
                        }
                    } else {
                        // A null configuration is reported as an unexpected error rather than as a
                        // connection problem.
                        view.hideLoading()
                        view.showError("Beklenmedik bir hata oluştu!")
                    }
                }, {
                    view.hideLoading()
                    view.showError(LabelsRepo.get().get("request_error_no_internet")
                            ?: "Oyunla Bağlantı Kurulamadı!, İnternete bağlı olduğunuzdan emin olunuz!")
                }).attachToPresenter(this)
    }

    /**
     * Labels are fetched from the URL held in the configuration. An empty result is reported like
     * a connection failure, and a non-empty one moves on to the session check.
     */
    private fun loadLabels(config: Configuration) = LabelsRepo.get().requestLabels(config.urls.labels, requestExecutor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ labels ->
                if (labels.isNotEmpty()) {
                    checkLoginSession()
                } else {
                    view.showError(LabelsRepo.get().get("request_error_no_internet")
                            ?: "Oyunla Bağlantı Kurulamadı!, İnternete bağlı olduğunuzdan emin olunuz!")
                }
            }, {
                view.hideLoading()
                when (it) {
                    is AmazonServiceException -> {
                        // The looked-up message is not used; the generic error is shown below
                        LabelsRepo.get().get(it.errorMessage) ?: it.errorMessage
                    }
                }
                // Whatever the error type, the no-internet label or its fixed fallback is shown
                // on the connection-error panel.
                view.showError(LabelsRepo.get().get("request_error_no_internet")
                        ?: "Oyunla Bağlantı Kurulamadı!, İnternete bağlı olduğunuzdan emin olunuz!")
            }).attachToPresenter(this)

    private fun checkLoginSession(): Disposable {
        // A current Facebook token takes priority, so such a user never reaches refreshSession.
        val accessToken = AccessToken.getCurrentAccessToken()
        return if (accessToken != null) facebookLogin(accessToken)
        else {
            User.repo.refreshSession()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                routeManualLogin()
                            },
                            {
                                // NotLoginException is routed like a success, which leaves the
                                // decision to routeManualLogin's player request. Any other failure
                                // drops straight to the login screen.
                                when (it) {
                                    is NotLoginException -> routeManualLogin()
                                    else -> {
                                        view.hideLoading()
                                        view.showLoginScreen()
                                    }
                                }
                            }
                    ).attachToPresenter(this)
        }

    }

    /**
     * Public because the Facebook callback also calls it. toSingleDefault turns the repository's
     * completion into a Unit success so it can be subscribed like the other flows.
     */
    fun facebookLogin(accessToken: AccessToken): Disposable {
        view.showFacebookLoading()
        return User.repo.facebookLogin(accessToken).toSingleDefault(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            routeFacebookLogin()
                        },
                        {
                            view.hideFacebookLoading()
                            view.showError(it)
                        }
                ).attachToPresenter(this)
    }

    private fun routeManualLogin(): Disposable {
        view.showLoading()
        // Requested with FORCE_NETWORK. An avatar with a non-null, non-empty accessory list goes
        // home; anything else opens avatar creation as MANUAL_LOGIN.
        return User.getPlayer(RequestPolicy.FORCE_NETWORK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val accessories = it.avatar.accessories
                            if (accessories != null && accessories.isNotEmpty()) {
                                view.navigateToHome()
                            } else {
                                view.openAvatarCreation(LoginType.MANUAL_LOGIN)
                            }
                        },
                        {
                            // On a failed player load the login screen is shown, plus the intro
                            // while the flag is unset. The flag is then saved as true so later
                            // failures skip the intro.
                            view.hideLoading()
                            view.showLoginScreen()
                            if (!persistentData.getBoolean(introWatchedKey, false)) {
                                view.showIntro()
                                persistentData.edit {
                                    putBoolean(introWatchedKey, true)
                                }
                            }

                        }
                ).attachToPresenter(this)
    }

    /**
     * Unlike the manual route, a failed player load here still opens avatar creation with
     * FACEBOOK_LOGIN instead of the login screen.
     */
    private fun routeFacebookLogin(): Disposable {
        view.showFacebookLoading()
        return User.getPlayer(RequestPolicy.FORCE_NETWORK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            view.hideFacebookLoading()
                            val accessories = it.avatar.accessories
                            if (accessories != null && accessories.isNotEmpty()) {
                                view.navigateToHome()
                            } else {
                                view.openAvatarCreation(LoginType.FACEBOOK_LOGIN)
                            }
                        },
                        {
                            view.hideFacebookLoading()
                            view.openAvatarCreation(LoginType.FACEBOOK_LOGIN)
                        }
                ).attachToPresenter(this)
    }

    companion object {
        private const val TAG = "SPLASH_PRESENTER"
    }
}
