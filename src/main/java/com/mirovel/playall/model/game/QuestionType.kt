/*
 * Pairs each question kind with the integer code the service uses for it.
 */
package com.mirovel.playall.model.game

enum class QuestionType(val serviceCode: Int) {
    NORMAL(0),
    MASTER(1)
}
