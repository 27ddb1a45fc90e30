package com.mirovel.playall.playall.base2

/**
 * getBindTarget returns Unit, so implementers act only through side effects.
 */
interface PlaybackListener {
    fun onFinish2()

    fun getBindTarget()
}
