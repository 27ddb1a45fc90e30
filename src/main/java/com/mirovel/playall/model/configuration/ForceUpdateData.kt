package com.mirovel.playall.model.configuration

data class ForceUpdateData(
        val min: Int, // -> Minimum version number of the application
        val shouldContinue: Boolean,
        val message: String,
        val link: String?,
        val messageButtonText: String, // -> Button text
        val linkButtonText: String //-> Button text
) {
    /**
     * Strictly below min needs an update; a version equal to min passes.
     */
    fun needUpdate(version: Int): Boolean {

        return version < min
    }
}
