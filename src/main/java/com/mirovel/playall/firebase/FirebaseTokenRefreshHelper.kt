/*
 * Sends the device's Firebase messaging token to the backend, and skips the call when the token
 * matches the one saved last time. refreshToken gets the token through getFirebaseToken, chains
 * refreshWithToken onto it, and runs the whole chain on the io scheduler without reporting the
 * outcome. The token in persistentData is written only after a request succeeds, so a failed send
 * is tried again on the next call.
 */
package com.mirovel.playall.firebase

import android.annotation.SuppressLint
import com.mirovel.playall.logging.Logger
import com.mirovel.playall.logging.PersistentData
import com.mirovel.playall.model.request.Api
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FirebaseTokenRefreshHelper(private val persistentData: PersistentData) {

    companion object {
        private const val TAG = "FirebaseTokenRefreshHelper"
    }

    @SuppressLint("CheckResult")
    fun refreshToken() {
        Logger.log(TAG, "Token refresh start")
        getFirebaseToken()
                .flatMap {
                    refreshWithToken(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // Result and errors are ignored
                .subscribe({

                }, {

                })
    }

    private fun getFirebaseToken(): Single<String> {
        // Uses the cached token when there is one; otherwise it waits for the asynchronous
        // instance id lookup to finish.
        return if (FirebaseInstanceId.getInstance().token != null) {
            Single.just(FirebaseInstanceId.getInstance().token)
        } else {
            Single.create { emitter ->
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
                    if (it.isSuccessful) {
                        val token = it.result?.token ?: ""
                        emitter.onSuccess(token)
                    } else {
                        emitter.onError(IllegalStateException())
                    }
                }
            }
        }
    }

    private fun refreshWithToken(token: String): Single<RefreshResult> {
        // An empty token, for example from a successful lookup with no result, fails inside
        // flatMap and ends in the ignored error handler.
        if (token.isEmpty()) throw IllegalStateException()

        val savedFirebaseToken = persistentData.getString("saved_firebase_token")
        // A token equal to the saved one was already sent, so no request is made.
        if (!savedFirebaseToken.isNullOrEmpty() && savedFirebaseToken == token) {
            Logger.log(TAG, "Token not refreshed.")
            return Single.just(RefreshResult(true))
        }

        return Single.fromCallable {
            Api.request.refreshFirebaseToken(RefreshTokenRequest(token))
        }.doOnSuccess {
            Logger.log(TAG, "Token Refreshed.")
            persistentData.edit { putString("saved_firebase_token", token) }
        }.doOnError {
            Logger.log(TAG, "Firebase Token Refresh failed.")
        }.onErrorReturn {
            RefreshResult(false)
        }

    }

}
