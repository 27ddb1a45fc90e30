/*
 * Nests one ForceUpdateData under a single forceUpdate field as a wrapper object.
 */
package com.mirovel.playall.model.configuration

data class ForceUpdateWrapper(val forceUpdate: ForceUpdateData)
