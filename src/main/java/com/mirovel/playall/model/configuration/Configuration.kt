/*
 * Top-level configuration of URLs, categories and avatar groups; the force-update block stays
 * private.
 */
package com.mirovel.playall.model.configuration

import com.google.gson.annotations.SerializedName

data class Configuration(
    private val forceUpdate: ForceUpdate,
    val urls: Urls,
    val categories: List<Category>,
    @SerializedName("avatar")
    val avatarItemConfigurationList: List<AvatarItem>
) {

    /**
     * Read again on every access, and exposes only the Android force-update data.
     */
    val forceUpdateData: ForceUpdateData
        get() = forceUpdate.ANDROID.forceUpdate


}
