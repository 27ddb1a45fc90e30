package com.mirovel.playall.logging

import com.mirovel.playall.playall.base.PlaybackCallbacks
import io.reactivex.functions.Consumer

class ShowErrorConsumerOne constructor(private val callbacks: PlaybackCallbacks) : Consumer<Throwable> {

    /**
     * Logs first, then binds the view before showing the error.
     */
    override fun accept(t: Throwable) {
        Logger.logThrowable(t)
        callbacks.hideLoading()
        callbacks.showError(t)
    }

}
