/*
 * Wraps the force-update settings; the only entry it models is Android.
 */
package com.mirovel.playall.model.configuration

data class ForceUpdate(
    val ANDROID: ForceUpdateWrapper
)
