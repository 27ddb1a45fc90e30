/*
 * Holds the category list that Gson reads from the start-game reply's categories key.
 */
package com.mirovel.playall.model.game

import com.google.gson.annotations.SerializedName

data class GameStartResponse(
    @SerializedName("categories")
    val categoryList: MutableList<GameCategory>
)
