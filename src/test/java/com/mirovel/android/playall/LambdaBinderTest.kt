/*
 * Checks that LambdaBinder writes request models as JSON bytes under their field names and reads a
 * nested Player back from JSON bytes. It also checks that null input deserializes to null.
 */
package com.mirovel.android.playall

import com.mirovel.playall.model.game.Answer
import com.mirovel.playall.model.game.FinishGameRequest
import com.mirovel.playall.model.request.LambdaBinder
import com.mirovel.playall.model.user.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LambdaBinderTest {
    @Test
    fun modelsCrossTheBinderUnderTheirJsonKeys() {
        val binder = LambdaBinder()
        // The exact string fixes the key order and shows that a negative choice and a true joker
        // flag are written unchanged.
        assertEquals("""{"answers":[{"questionId":7,"choice":-1,"jokerUsed":true}]}""",
                String(binder.serialize(FinishGameRequest(listOf(Answer(7, -1, true))))))
        val player = binder.deserialize("""{"nickName":"ali","guestLimitFinished":true,"registerType":2,
            "avatar":{"gender":"0","accessories":[]},"level":{"title":"Stajyer"}}""".toByteArray(), Player::class.java)!!
        assertEquals("ali", player.nickName)
        assertEquals(true, player.guestLimitFinished)
        assertEquals("Stajyer", player.level!!.title)
        assertNull(binder.deserialize(null, Player::class.java))
    }
}
