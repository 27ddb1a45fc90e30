/*
 * Wraps the callback-based Cognito user pool SDK and a Lambda request client in RxJava types, so
 * sign-up, confirmation, password reset, sign-in, session refresh and player calls can be chained.
 * Each Cognito call runs inside a create block, and the SDK handler turns its callbacks into
 * onSuccess, onComplete, onNext or onError on the emitter. A successful sign-in or session refresh
 * passes the session to Api.login; logout and signout undo that through Api.logout. Player and
 * email-code calls go through LambdaRequest synchronously, on whatever thread subscribes.
 */
package com.mirovel.playall.model.user

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.mirovel.playall.logging.Logger
import com.mirovel.playall.model.base.NotLoginException
import com.mirovel.playall.model.game.EmailCodeControlRequest
import com.mirovel.playall.model.game.EmailVerificationRequest
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.request.LambdaRequest

import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

/**
 * The pool is public and is read directly for currentUser, so most calls act on whichever user the
 * SDK currently holds, not on an email passed in.
 */
class UserRepo(val pool: CognitoUserPool, private val request: LambdaRequest) {
    /**
     * The email is both the sign-up user name and the "email" attribute, so later calls that take
     * an email, such as confirmUser and resendConfirmation, look up the same user.
     */
    fun register(email: String, password: String, name: String, phone: String?): Single<RegisterResponse> {
        return Single.create(SingleOnSubscribe { emitter ->
            val userAttributes = CognitoUserAttributes()
            userAttributes.addAttribute("email", email)
            userAttributes.addAttribute("name", name)
            // Null and empty phone numbers are both skipped, so the attribute is sent only when
            // there is a value.
            if (!phone.isNullOrEmpty()) {
                userAttributes.addAttribute("phone_number", phone)
            }
            pool.signUpInBackground(email, password, userAttributes, null, object : SignUpHandler {
                // The delivery details can be null; then the Confirmation still carries the email,
                // with a null destination and medium.
                override fun onSuccess(user: CognitoUser?, signUpConfirmationState: Boolean, cognitoUserCodeDeliveryDetails: CognitoUserCodeDeliveryDetails?) {
                    if (signUpConfirmationState) {
                        emitter.onSuccess(RegisterResponse(true))
                    } else {
                        // Sign-up still needs a confirmation code
                        emitter.onSuccess(
                                RegisterResponse(false, true,
                                        Confirmation(
                                                email,
                                                cognitoUserCodeDeliveryDetails?.getDestination(),
                                                cognitoUserCodeDeliveryDetails?.getDeliveryMedium())))
                    }
                }

                // An exception is logged and emitted only when the SDK passes a non-null one.
                override fun onFailure(exception: Exception?) {
                    if (exception != null) {
                        Logger.logThrowable(exception)
                        emitter.onError(exception)
                    }
                }
            })
        })
    }

    /**
     * The callback is called on success and on failure, so the caller always gets a map and never
     * an error. A failed lookup or null details both give an empty map.
     */
    fun getUserInfo(callback: (Map<String, String>) -> Unit) {
        pool.currentUser.getDetailsInBackground(object : GetDetailsHandler {
            override fun onSuccess(cognitoUserDetails: CognitoUserDetails?) {
                // The map comes from the nested attributes of the details; a null at either level
                // falls back to mapOf().
                callback(cognitoUserDetails?.getAttributes()?.getAttributes() ?: mapOf())
            }

            override fun onFailure(exception: Exception?) {
                callback(mapOf())
            }
        })
    }

    /**
     * The false argument tells Cognito not to force alias creation for the confirmed user.
     */
    fun confirmUser(email: String, code: String): Completable {
        return Completable.create(CompletableOnSubscribe { emitter ->
            pool.getUser(email).confirmSignUpInBackground(code, false, object : GenericHandler {
                override fun onSuccess() {
                    emitter.onComplete()
                }

                override fun onFailure(exception: Exception?) {
                    if (exception != null) {
                        Logger.logThrowable(exception)
                        emitter.onError(exception)
                    }
                }

            })
        })
    }


    /**
     * Emits at most one continuation through onNext. The subscriber sets the emailed code and the
     * new password on it and calls continueTask; the SDK then calls onSuccess, which completes the
     * stream.
     */
    fun forgetPassword(email: String): Observable<ForgotPasswordContinuation> {
        return Observable.create(ObservableOnSubscribe { emitter ->
            pool.getUser(email).forgotPasswordInBackground(object : ForgotPasswordHandler {
                override fun onSuccess() {
                    emitter.onComplete()
                }

                // A null continuation ends the stream with an error, because without one the reset
                // cannot go on.
                override fun getResetCode(continuation: ForgotPasswordContinuation?) {
                    if (continuation != null) {
                        emitter.onNext(continuation)
                    } else {
                        emitter.onError(Throwable("Continuation is null!"))
                    }
                }

                override fun onFailure(exception: Exception?) {
                    if (exception != null) {
                        Logger.logThrowable(exception)
                        emitter.onError(exception)
                    }
                }

            })
        })
    }

    /**
     * Cognito sends a new code to the user named by the email; the result reports where it went
     * and by which medium, as register does.
     */
    fun resendConfirmation(email: String): Single<Confirmation> {
        return Single.create(SingleOnSubscribe { emitter ->
            pool.getUser(email).resendConfirmationCodeInBackground(object : VerificationHandler {
                override fun onSuccess(verificationCodeDeliveryMedium: CognitoUserCodeDeliveryDetails?) {
                    emitter.onSuccess(Confirmation(email, verificationCodeDeliveryMedium?.getDestination(), verificationCodeDeliveryMedium?.getDeliveryMedium()))
                }

                override fun onFailure(exception: Exception?) {
                    if (exception != null) {
                        Logger.logThrowable(exception)
                        emitter.onError(exception)
                    }
                }
            })
        })
    }

    /**
     * Asks for a session for the pool's current user and supplies the given credentials only when
     * the SDK calls getAuthenticationDetails. If the SDK already holds a valid session, onSuccess
     * may run without asking for them.
     */
    fun login(email: String, password: String): Single<Unit> {
        return Single.create(SingleOnSubscribe { emitter -> pool.currentUser.getSessionInBackground(object : AuthenticationHandler {
            override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                // Api.login receives the session before the Single succeeds, so subscribers see
                // the login applied.
                Api.login(userSession, newDevice)
                emitter.onSuccess(Unit)
            }

            override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation?, userId: String?) {
                if (authenticationContinuation != null) {
                    // Hand the credentials over and continue the sign-in
                    authenticationContinuation.setAuthenticationDetails(AuthenticationDetails(email, password, null))
                    // continueTask makes the SDK try the credentials; the result comes back
                    // through onSuccess or onFailure on this same handler.
                    authenticationContinuation.continueTask()
                } else {
                    Logger.log(TAG, "authenticationContinuation is null!")
                    emitter.onError(IllegalStateException())
                }

            }

            // MFA codes are not supported here, so any MFA request ends the login with
            // NotLoginException.
            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                Logger.log(TAG, "getMFACode!")
                emitter.onError(NotLoginException())
            }


            // Any other challenge, such as a required new password, ends the login the same way,
            // with NotLoginException.
            override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                Logger.log(TAG, "authenticationChallenge!")
                emitter.onError(NotLoginException())
            }

            override fun onFailure(exception: Exception?) {
                if (exception != null) {
                    Logger.logThrowable(exception)
                    emitter.onError(exception)
                }
            }
        })
        })
    }

    /**
     * Api.facebookLogin runs on the subscribing thread, and the Completable finishes as soon as it
     * returns. If it throws, Completable.create sends the exception to onError.
     */
    fun facebookLogin(accessToken: AccessToken): Completable {
        return Completable.create(CompletableOnSubscribe { emitter ->
            Api.facebookLogin(accessToken)
            // Completes without any check, because no result is read from the call above.
            emitter.onComplete()
        })
    }

    /**
     * Renews the session of the stored current user without credentials. Any path that would need
     * user input counts as not logged in.
     */
    fun refreshSession(): Completable {
        return Completable.create(CompletableOnSubscribe { emitter ->
            if (pool.currentUser.getUserId() != null) {
                // Here the SDK can use only a cached or refreshable session, so success means
                // tokens are available and are handed to Api.login.
                pool.currentUser.getSessionInBackground(object : AuthenticationHandler {
                    override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                        Api.login(userSession, newDevice)
                        emitter.onComplete()
                    }

                    override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                        Logger.log(TAG, "authenticationChallenge!")
                        emitter.onError(NotLoginException())
                    }

                    // Unlike in login, a request for credentials is an error here, because this
                    // method has none to give.
                    override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation?, userId: String?) {
                        Logger.log(TAG, "getAuthenticationDetails!")
                        emitter.onError(NotLoginException())
                    }

                    override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                        Logger.log(TAG, "getMFACode!")
                        emitter.onError(NotLoginException())
                    }

                    // This handler logs and emits on every failure, and wraps the exception in a
                    // new Throwable; the caller sees it as the cause.
                    override fun onFailure(exception: Exception?) {
                        Logger.logThrowable(exception)
                        emitter.onError(Throwable(exception))
                    }
                })
            } else {
                // With no stored user id there is no session to refresh, so the call fails at once
                // with no network request.
                Logger.log(TAG, "userId is null!")
                emitter.onError(NotLoginException())
            }
        })
    }

    /**
     * Same outcomes as refreshSession(), but the callbacks log nothing. The pre-check and the
     * session refresh both use pool.getUser(userName).
     */
    fun refreshSession(userName: String): Completable {
        return Completable.create(CompletableOnSubscribe { emitter ->
            if (pool.getUser(userName).getUserId() != null) {
                // A second getUser call fetches the user again rather than reusing the one from
                // the check above.
                pool.getUser(userName).getSessionInBackground(object : AuthenticationHandler {
                    override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                        Api.login(userSession, newDevice)
                        emitter.onComplete()
                    }

                    override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                        emitter.onError(NotLoginException())
                    }

                    override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation?, userId: String?) {
                        emitter.onError(NotLoginException())
                    }

                    override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                        emitter.onError(NotLoginException())
                    }

                    override fun onFailure(exception: Exception?) {
                        if (exception != null) {
                            Logger.logThrowable(exception)
                            emitter.onError(exception)
                        }
                    }

                })
            } else {
                emitter.onError(NotLoginException())
            }
        })
    }

    /**
     * fromCallable defers request.getPlayer until subscription, and any exception it throws
     * becomes onError.
     */
    fun getPlayer(): Single<Player> {
        return Single.fromCallable { request.getPlayer() }
    }

    /**
     * The request object is passed unchanged to LambdaRequest, and the Player it returns is
     * emitted.
     */
    fun createPlayer(createPlayerRequest: CreatePlayerRequest): Single<Player> {
        return Single.fromCallable { request.createPlayer(createPlayerRequest) }
    }

    /**
     * Runs the request synchronously when subscribed. A result without isSuccess becomes an error
     * with the message "EmailValidationFail", and thrown exceptions are routed to onError by
     * Completable.create.
     */
    fun requestMailVerification(email: String): Completable {
        return Completable.create(CompletableOnSubscribe { emitter ->
            val result = request.emailVerification(EmailVerificationRequest(email))
            if (result.isSuccess) emitter.onComplete() else emitter.onError(Throwable("EmailValidationFail"))
        })
    }

    /**
     * Works like requestMailVerification, but for the code; a failed check gives the message
     * "WrongValidationCode".
     */
    fun requestMailCodeVerification(code: String): Completable {
        return Completable.create(CompletableOnSubscribe { emitter ->
            val result = request.emailCodeControl(EmailCodeControlRequest(code))
            if (result.isSuccess) emitter.onComplete() else emitter.onError(Throwable("WrongValidationCode"))
        })
    }

    /**
     * Clears every sign-in the app keeps: the Cognito user, if any, then Api state, the Facebook
     * login and the cached player.
     */
    fun logout() {
        // signOut is called only when a user id is stored; Api.logout and the later steps run
        // either way.
        if (pool.currentUser.getUserId() != null) {
            pool.currentUser.signOut()
        }
        Api.logout()
        LoginManager.getInstance().logOut()
        User.clearPlayerCache()
    }

    /**
     * Unlike logout, this leaves the player cache in place and keeps the Facebook login when
     * signoutFB is false.
     */
    fun signout(signoutFB: Boolean = true) {
        if (pool.currentUser.getUserId() != null) {
            pool.currentUser.signOut()
        }
        Api.logout()
        if (signoutFB)
            LoginManager.getInstance().logOut()


    }

    /**
     * Holds one shared UserRepo built from Api.pool and Api.request.
     */
    companion object {
        internal var TAG = "UserRepo"
    /**
     * The instance is created on the first call and returned unchanged on later calls, so it keeps
     * the pool and request that Api held at that moment.
     */
    fun get(): UserRepo {
            if (instance == null) {
                instance = UserRepo(Api.pool, Api.request)
            }
            return instance!!
        }

        /**
         * Stays null until get() is first called.
         */
        private var instance: UserRepo? = null
    }

}
