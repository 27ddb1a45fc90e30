package com.mirovel.playall.logging

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * Renders the dialogs' <font color> and <b> markup.
 */
object HtmlUtils {
    @JvmStatic
    fun toSpanned(html: String): Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            else @Suppress("DEPRECATION") Html.fromHtml(html)
}
