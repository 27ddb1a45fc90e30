/*
 * Treats null, blank, "-", "null" and "NULL", after trimming, as missing text.
 */
package com.mirovel.playall.logging

fun CharSequence?.isEmptyOrNullLiteral(): Boolean {
    return this?.trim().isNullOrEmpty()
            || this?.trim() == "-"
            || this?.trim() == "null"
            || this?.trim() == "NULL"
}
