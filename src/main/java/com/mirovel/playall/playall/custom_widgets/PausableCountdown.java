package com.mirovel.playall.playall.custom_widgets;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with regular notifications on intervals along
 * the way. The countdown can be paused and resumed.
 */
public abstract class PausableCountdown {
    /**
     * The interval in millis that the user receives callbacks
     */
    private final long tickInterval;
    private final long initialDuration;
    private long duration;
    private long endTime;
    private boolean autoStart;
    /**
     * A Handler built with no Looper binds to the creating thread's Looper. The countdown must
     * therefore be created on a thread that has one, and callbacks run on that thread.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PausableCountdown.this) {
                final long millisLeft = getRemainingMillis();

                // Cancelled before onFinish so no queued message can fire after it.
                if (millisLeft <= 0) {
                    cancel();
                    onFinish();
                } else if (millisLeft < tickInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(this.obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + tickInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += tickInterval;

                    sendMessageDelayed(this.obtainMessage(MSG), delay);
                }
            }
        }
    };
    /**
     * This is the only pause flag: above 0 means paused. At 0 the countdown counts as running,
     * including before start() and after it finishes or is cancelled.
     */
    private long pausedRemaining;

    /**
     * @param duration The total duration to count
     * @param interval The interval along the way to receive onTick(long) callbacks
     * @param auto     Whether to start the timer automatically or wait for {@link #resume()}
     */
    public PausableCountdown(long duration, long interval, boolean auto) {
        // interval must be above 0. With 0, the catch-up loop in the handler never ends once a
        // tick runs late.
        this.duration = duration;
        this.initialDuration = this.duration;
        tickInterval = interval;
        autoStart = auto;
    }

    /**
     * Cancel the countdown. Callbacks will no longer fire once a countdown has been cancelled.
     */
    public final void cancel() {
        tickHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public synchronized final PausableCountdown start() {
        // A running countdown is cancelled first, so only one message chain runs.
        cancel();
        // Each start counts the initial duration again. A zero or negative duration finishes at
        // once and leaves pausedRemaining at 0, so resume() does nothing.
        if (initialDuration <= 0) {
            onFinish();
        } else {
            // set pausedRemaining here since we're not ready yet to receive ticks .. just set to be the same.
            pausedRemaining = initialDuration;
        }
        // Without auto start, the countdown stays paused until resume().
        if (autoStart) {
            resume();
        }
        return this;
    }

    public void pause() {
        // Once the time is up the pending finish message is left to fire.
        if (isRunning() && getRemainingMillis() > 0) {
            // Snapshot taken before cancel. After it, isPaused() is true.
            pausedRemaining = getRemainingMillis();
            cancel();
        }
    }

    public void resume() {
        if (isPaused()) {
            duration = pausedRemaining;
            // elapsedRealtime is monotonic, so wall-clock changes don't shift the end.
            endTime = SystemClock.elapsedRealtime() + duration;
            // The first message goes out at once, so a tick fires immediately on resume.
            tickHandler.sendMessage(tickHandler.obtainMessage(MSG));
            pausedRemaining = 0;
        }
    }

    public boolean isPaused() {
        return pausedRemaining > 0;
    }

    public boolean isRunning() {
        return !isPaused();
    }

    public long getRemainingMillis() {
        if (isPaused()) {
            return pausedRemaining;
        } else {
            final long millisLeft = endTime - SystemClock.elapsedRealtime();
            return millisLeft >= 0 ? millisLeft : 0;
        }
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private static final int MSG = 1;
}
