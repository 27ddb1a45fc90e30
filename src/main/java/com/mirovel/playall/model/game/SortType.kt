/*
 * Sort options, each pairing an integer code with its display text.
 */
package com.mirovel.playall.model.game

enum class SortType(val sortTypeInt: Int, val display: String) {
    OVERALL(0, "overall coin"),
    WEEKLY(1, "weekly"),
    MONTHLY(2, "monthly");

    companion object {
        /**
         * Finds the entry whose display text matches exactly; null or unmatched text yields null.
         */
        fun get(text: String?) = values().find { it.display == text }
    }
}
