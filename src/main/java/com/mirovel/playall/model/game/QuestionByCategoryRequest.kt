/*
 * JSON request body asking for one category's questions, with question ids sent under questionIds.
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class QuestionByCategoryRequest(
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("questionIds")
    val ignoredQuestionIds: List<Int>
)
