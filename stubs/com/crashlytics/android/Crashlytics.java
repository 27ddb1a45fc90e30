// Stand-in for Crashlytics: reports uncaught crashes to the log.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    @Override
    protected void onInit(Context context) {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // Only logs the crash before passing it on, where Crashlytics reports it to its
            // service.
            Log.e("Crashlytics", "Crash in " + thread.getName(), e);
            if (next != null) next.uncaughtException(thread, e);
        });
    }
}
