/*
 * A category with id, title, description and a size multiplier, all non-null.
 */
package com.mirovel.playall.model.configuration

data class Category(
    val id: Int,
    val title: String,
    val desc: String,
    val sizeMultiplier: Double
)
