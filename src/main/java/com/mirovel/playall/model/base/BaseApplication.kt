/*
 * Sets up process-wide services when the app starts: a global RxJava error handler that logs
 * errors that could not be delivered, Crashlytics through Fabric, and the Api client with the
 * application context.
 */
package com.mirovel.playall.model.base

import android.support.multidex.MultiDexApplication
import com.crashlytics.android.Crashlytics
import com.mirovel.playall.logging.Logger
import com.mirovel.playall.model.request.Api
import io.fabric.sdk.android.Fabric
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

class BaseApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Installed first, so that errors from later setup go to Logger instead of crashing the
        // process.
        RxJavaPlugins.setErrorHandler(Consumer<Throwable> { Logger.logThrowable(it) })
        Fabric.with(this, Crashlytics())
        Api.init(applicationContext)
    }
}
