/*
 * Records a reply to one question; Gson maps isJokerUsed to the JSON key jokerUsed.
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class Answer(
        @SerializedName("questionId") val questionId: Int,
        @SerializedName("choice") val choice: Int,
        @SerializedName("jokerUsed") val isJokerUsed: Boolean
)
