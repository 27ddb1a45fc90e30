/*
 * Shared Rx helpers. Each applySchedulers overload subscribes upstream work on the io scheduler
 * and delivers results on the Android main thread. attachToPresenter passes a subscription to the
 * presenter's addDisposable and returns the same Disposable, so it can end a subscribe chain.
 */
package com.mirovel.playall.logging

import com.mirovel.playall.base.BasePresenter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Same scheduler pairing for Completable, Single and Observable, so callers use one name.
 */
fun Completable.applySchedulers(): Completable =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <R> Single<R>.applySchedulers(): Single<R> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <R> Observable<R>.applySchedulers(): Observable<R> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Disposable.attachToPresenter(presenter: BasePresenter): Disposable {
    presenter.addDisposable(this)
    return this
}
