/*
 * Keeps one in-memory copy of the player and, per RequestPolicy, returns that copy, a fresh
 * network result, or both; every successful network fetch overwrites the cache.
 */
package com.mirovel.playall.model.user

import io.reactivex.Observable
import io.reactivex.Single

object User {

    var playerCache: Player? = null
        private set
    val repo: UserRepo
        get() = UserRepo.get()

    fun getPlayer(policy: RequestPolicy = RequestPolicy.DEFAULT): Observable<Player> =
            when (policy) {
                RequestPolicy.DEFAULT -> {
                    if (playerCache != null)
                        // Emits the cached player at once, then the network result when it
                        // arrives, so subscribers can receive two values.
                        Observable.concat(Observable.just(playerCache!!), getPlayerFromNetwork())
                    else
                        getPlayerFromNetwork()
                }
                RequestPolicy.FORCE_NETWORK -> getPlayerFromNetwork()
                RequestPolicy.FORCE_CACHE -> if (playerCache != null) Observable.just(playerCache!!) else getPlayerFromNetwork()
            }

    private fun getPlayerFromNetwork() = repo.getPlayer().doAfterSuccess { playerCache = it }.toObservable()

    fun refreshPlayer(): Single<Player> = repo.getPlayer().doAfterSuccess { playerCache = it }

    fun updatePlayerCache(player: Player) {
        playerCache = player
    }

    fun clearPlayerCache() {
        playerCache = null
    }

}
