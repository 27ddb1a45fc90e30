/*
 * Wraps three LambdaRequest calls in lazy Singles, so each call runs only when subscribed and on
 * the subscribing thread unless subscribeOn changes it. The shared instance from get is built on
 * Api.request.
 */
package com.mirovel.playall.model.game

import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.request.LambdaRequest

import io.reactivex.Single

import java.util.concurrent.Callable

class AchievementRepo(val request: LambdaRequest) {
    companion object {
        private var instance: AchievementRepo? = null
        fun get(): AchievementRepo {
            if (instance == null) {
                instance = AchievementRepo(Api.request)
            }
            return instance!!
        }
    }

    /**
     * Passes the enum's type value, not the enum itself, into the request; an exception thrown by
     * the call reaches subscribers as onError.
     */
    fun earnMoney(earnMoneyRequestType: EarnMoneyRequestType) = Single.fromCallable(Callable {
        request.earnMoney(EarnMoneyRequest(earnMoneyRequestType.type))
    })

    fun earnMoneyStatus() = Single.fromCallable(Callable {
        request.earnMoneyStatus()
    })

    fun emailVerification(email: String) = Single.fromCallable(Callable {
        request.emailVerification(EmailVerificationRequest(email))
    })

}
