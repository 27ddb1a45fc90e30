package com.mirovel.playall.logging

import com.mirovel.playall.playall.base.BaseView
import io.reactivex.functions.Consumer

class ShowErrorConsumerTwo constructor(private val callbacks: BaseView) : Consumer<Throwable> {

    /**
     * Logs first, then binds the view before showing the error.
     */
    override fun accept(t: Throwable) {
        Logger.logThrowable(t)
        callbacks.hideLoading()

        callbacks.showError(t)
    }

}
