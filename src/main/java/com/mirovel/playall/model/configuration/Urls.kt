/*
 * Pairs two URL strings, kvk and labels, as one value.
 */
package com.mirovel.playall.model.configuration

data class Urls(
        val kvk: String,
        val labels: String
)
