/*
 * Pairs a video url with an optional duration for playHintVideo.
 */
package com.mirovel.playall.game

data class HintVideo(val url: String, val duration: Int?)
