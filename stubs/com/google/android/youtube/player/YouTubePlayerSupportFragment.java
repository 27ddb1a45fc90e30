// Stand-in for the YouTube Android Player API: a fragment whose player plays a video for a fixed time.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private static final long VIDEO_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private YouTubePlayer.OnInitializedListener pending;
    private boolean started;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The key is ignored and initialization always succeeds, once the fragment has started.
        pending = listener;
        if (started) deliver();
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        if (pending != null) deliver();
    }

    @Override
    public void onStop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    private void deliver() {
        YouTubePlayer.OnInitializedListener listener = pending;
        pending = null;
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private class Player implements YouTubePlayer {
        private PlayerStateChangeListener listener;

        /**
         * Fullscreen, button and style settings are ignored.
         */
        @Override
        public void setFullscreen(boolean fullscreen) {
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadVideo(final String videoId) {
            handler.post(() -> {
                listener.onLoading();
                listener.onLoaded(videoId);
            });
        }

        @Override
        public void play() {
            handler.post(() -> listener.onVideoStarted());
            // No video plays: onVideoEnded simply follows after VIDEO_MS, three seconds.
            handler.postDelayed(() -> listener.onVideoEnded(), VIDEO_MS);
        }
    }
}
