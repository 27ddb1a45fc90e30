/*
 * Each read of Game.repo calls GameRepo.get() again, and nothing is cached here.
 */
package com.mirovel.playall.model.game

object Game {
    val repo get() = GameRepo.get()
}
