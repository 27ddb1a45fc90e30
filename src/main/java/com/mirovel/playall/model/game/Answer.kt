package com.mirovel.playall.model.game

import com.google.gson.a.b_2

/**
 * Records one answer: question id, chosen choice, and joker use.
 */
data class Answer(
        @b_2(a = "questionId") val questionId: Int,
        @b_2(a = "choice") val choice: Int,
        @b_2(a = "jokerUsed") val isJokerUsed: Boolean
)
