/*
 * Request body sending the list of Answer objects under the key "answers".
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class FinishGameRequest (
    @SerializedName("answers")
    val answers: List<Answer>
)
