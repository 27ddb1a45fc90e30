package com.mirovel.playall.logging

import com.mirovel.playall.playall.base.BaseView
import io.reactivex.functions.Consumer

class ShowErrorConsumer constructor(private val callbacks: BaseView) : Consumer<Throwable> {

    /**
     * Logs first, then hides the loading state before showing the error.
     */
    override fun accept(t: Throwable) {
        Logger.logThrowable(t)
        callbacks.hideLoading()
        callbacks.showError(t)
    }

}
