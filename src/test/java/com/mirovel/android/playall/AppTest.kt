package com.mirovel.android.playall

import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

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

    /** Steps the clock a frame at a time, so each view traversal lets the work queued behind it run. */
    fun pass(ms: Long) = repeat((ms / 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }

    /** A private field of the app's object, read as the screen holds it. */
    fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
}
