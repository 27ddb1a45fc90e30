package com.mirovel.playall.logging

import com.mirovel.playall.base.BasePresenter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.i
import io.reactivex.schedulers.Schedulers

/**
 * Same scheduler pairing for Completable, Single and i, so callers use one name.
 */
fun Completable.defaultThread(): Completable =
        b(Schedulers.a()).a(AndroidSchedulers.mainThread())

fun <R> Single<R>.defaultThread(): Single<R> =
        b(Schedulers.a()).a(AndroidSchedulers.mainThread())

fun <R> i<R>.defaultThread(): i<R> =
        b(Schedulers.a()).a(AndroidSchedulers.mainThread())

/**
 * Returns the same disposable so it can close a chain.
 */
fun Disposable.attachToPresenter(presenter: BasePresenter): Disposable {
    presenter.addDisposable(this)
    return this
}
