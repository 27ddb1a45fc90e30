/*
 * Plays an intro video streamed from a fixed remote URI and closes the screen as soon as playback
 * completes.
 */
package com.mirovel.playall.playall.UI.activities

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import com.mirovel.android.playall.R
import com.mirovel.playall.playall.base.BaseActivity

class IntroActivity : BaseActivity() {
    private val mediaController: MediaController by lazy { MediaController(this) }
    private val videoUri: Uri =
        Uri.parse("https://media.example/intro-video/OnboardingVideo.mp4")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intro)

        val videoView = findViewById<VideoView>(R.id.activityIntro_videoView)
        videoView.setVideoURI(videoUri)

        // Media controls are attached only once the video is prepared, anchoring the lazily
        // created controller to the view.
        videoView.setOnPreparedListener {
            videoView.setMediaController(mediaController)
            mediaController.setAnchorView(videoView)
        }

        videoView.setOnCompletionListener {
            finish()
        }

        // Called before preparation finishes; VideoView holds the start request and begins
        // playback once prepared.
        videoView.start()
    }
}
