/*
 * Gson-mapped category whose JSON "id" and "title" land in categoryId and categoryTitle alongside
 * its questions.
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class GameCategory(
    @SerializedName("id")
    val categoryId: Int,
    @SerializedName("title")
    val categoryTitle: String,
    @SerializedName("questions")
    val questions: List<Question>
)
