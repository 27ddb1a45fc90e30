/*
 * Wraps an empty-state layout, inflated into this frame once at construction, and lets callers
 * change its message text at any time afterwards.
 */
package com.mirovel.playall.playall.UI

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mirovel.android.playall.R

class EmptyContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    init {
        View.inflate(context, R.layout.layout_empty_content, this)
    }

    fun setMessage(message: String) {
        // The text view is looked up on each call rather than cached, which works because init has
        // already inflated the layout.
        val textView = findViewById<TextView>(R.id.tv_emptyContentView)
        textView.text = message
    }
}
