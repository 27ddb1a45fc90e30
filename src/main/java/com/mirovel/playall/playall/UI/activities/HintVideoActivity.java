/*
 * Plays a video from the URL in its launch intent in a full-screen YouTube player and reports
 * through its activity result whether the video was watched to the end. RESULT_OK is set only when
 * the video ends. A failed initialization, a playback error, an exception during setup and the
 * back button all go through cancel(), which sets RESULT_CANCELED.
 */
package com.mirovel.playall.playall.UI.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.mirovel.playall.playall.base.BaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class HintVideoActivity extends BaseActivity{

    /**
     * The request code that callers pass to startActivityForResult and then match in
     * onActivityResult.
     */
    public static final int REQUEST_WATCH_VIDEO = 986;
    private static final String youtubeDeveloperKey = "YOUR_YOUTUBE_API_KEY";

    private YouTubePlayer.OnInitializedListener initListener = new YouTubePlayer.OnInitializedListener() {
        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
            // A restored player keeps its earlier state, so setup and playback run only for a new
            // player.
            if(!wasRestored){
                try {
                    player.setFullscreen(true);

                    // Reads the extra written by createIntent. The state listener is attached
                    // before play(), so the end and error events reach it.
                    player.loadVideo(getIntent().getExtras().getString("EXTRA_URL"));
                    player.setShowFullscreenButton(false);
                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                    player.setPlayerStateChangeListener(playbackListener);
                    player.play();
                }catch (Exception e){
                    Toast.makeText(HintVideoActivity.this,"Bir hata oluştu,lütfen tekrar deneyiniz.",Toast.LENGTH_SHORT).show();
                    cancel();
                }
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
            Toast.makeText(HintVideoActivity.this,"İçeriği izlemek için Youtube uygulaması edinmeniz gerekmektedir.",Toast.LENGTH_SHORT).show();
            cancel();
        }
    };

    private YouTubePlayer.PlayerStateChangeListener playbackListener =  new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            // A playback error cancels, so the caller receives RESULT_CANCELED.
            cancel();
        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onVideoEnded() {
            // This is the only place that sets RESULT_OK: the video played through to its end.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onLoaded(String s) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player fragment is added and initialized only when the URL extra is present.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("EXTRA_URL")) {
            YouTubePlayerSupportFragment youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, youTubePlayerFragment).commit();
            youTubePlayerFragment.initialize(youtubeDeveloperKey, initListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not reach super, so leaving early always reports RESULT_CANCELED.
        cancel();
    }

    private void cancel(){
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Stores the URL under the key that onCreate and the init listener read.
     */
    public static Intent createIntent(Context context, String url) {
        return new Intent(context, HintVideoActivity.class).putExtra("EXTRA_URL", url);
    }
}
