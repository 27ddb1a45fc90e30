/*
 * Connects a WebViewActivity to its layout. The constructor puts the title text view and the web
 * view into the activity's fields and wires the close image to onCloseClick. unbind later clears
 * those fields and the listener. The constructor runs before unbind, and unbind may be called only
 * once.
 */
package com.mirovel.playall.playall.UI.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.playall.R;

public class WebViewActivity_ViewBinding implements Unbinder
{
    private WebViewActivity target;
    
    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View closeView;
    
    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, final View view) {
        this.target = target;
        target.textViewTitle = Utils.findRequiredViewAsType(view, R.id.activityWebView_textView_toolbarTitle, "field 'textViewTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(view, R.id.activityWebView_webView, "field 'webView'", WebView.class);
        (closeView = Utils.findRequiredView(view, R.id.activityWebView_imageView_close, "method 'onCloseClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onCloseClick();
            }
        });
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final WebViewActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textViewTitle = null;
        target.webView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
