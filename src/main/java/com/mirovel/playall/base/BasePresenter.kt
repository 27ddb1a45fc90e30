/*
 * Collects Disposables added by subclasses so that disposeAll can dispose them together.
 */
package com.mirovel.playall.base

import io.reactivex.disposables.Disposable

abstract class BasePresenter {

    private val disposables: MutableList<Disposable> = ArrayList()

    /**
     * The list is never cleared, so repeated calls skip entries that are already disposed through
     * the isDisposed check.
     */
    fun disposeAll() {
        for (disposable in disposables) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }
}
