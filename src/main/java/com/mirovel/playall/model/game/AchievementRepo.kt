package com.mirovel.playall.model.game

import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.request.LambdaRequest

import io.reactivex.o

import java.util.concurrent.Callable

class AchievementRepo(val request: LambdaRequest) {
    companion object {
        private var instance: AchievementRepo? = null
        /**
         * Built on first call with Api.request; later calls return that instance.
         */
        fun get(): AchievementRepo {
            if (instance == null) {
                instance = AchievementRepo(Api.request)
            }
            return instance!!
        }
    }

    /**
     * The request runs inside a Callable, deferred until the returned stream invokes it.
     */
    fun earnMoney(earnMoneyRequestType: EarnMoneyRequestType) = o.b(Callable {
        request.earnMoney(EarnMoneyRequest(earnMoneyRequestType.type))
    })

    fun earnMoneyStatus() = o.b(Callable {
        request.earnMoneyStatus()
    })

    fun emailVerification(email: String) = o.b(Callable {
        request.emailVerification(EmailVerificationRequest(email))
    })

}
