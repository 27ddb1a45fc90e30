/*
 * Chooses whether User.getPlayer returns the cached player, a network fetch, or both.
 */
package com.mirovel.playall.model.user

enum class RequestPolicy {
    FORCE_CACHE,
    FORCE_NETWORK,
    DEFAULT
}
