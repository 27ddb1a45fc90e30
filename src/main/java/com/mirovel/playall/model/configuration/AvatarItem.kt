/*
 * One accessory group with key, title, gender, colors and accessories, all nullable.
 */
package com.mirovel.playall.model.configuration

data class AvatarItem(
    val groupKey: String?,
    val groupTitle: String?,
    val gender: String?,
    val accesoryColors: List<String>?,
    val accesories: List<AvatarItemAccessory>?
)
