package com.mirovel.android.playall

import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The host's part for the job tests: background work runs inline, every sound opens as a short
 * clip, and idle() drains the main looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun host() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    fun idle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
    }
}
