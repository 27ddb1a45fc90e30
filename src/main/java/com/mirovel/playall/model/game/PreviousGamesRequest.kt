/*
 * A request with no fields, only a fixed log tag.
 */
package com.mirovel.playall.model.game

import com.mirovel.playall.model.request.Loggable

class PreviousGamesRequest : Loggable {
    override val logTag: String get() {
        return "PreviousGameRequest"
    }

}
