/*
 * Shows a single web page full screen under a title bar. The static start method packs a title and
 * a URL into the launch intent, and onCreate binds the views, turns on JavaScript and wide
 * viewport, then shows the title and loads the URL. A tap on the close image plays a click sound
 * and then goes through onBackPressed, which plays its own sound before the inherited back
 * handling runs.
 */
package com.mirovel.playall.playall.UI.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.playall.R;
import com.mirovel.playall.playall.base.BaseActivity;
import com.mirovel.playall.playall.util.GameResources;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.activityWebView_textView_toolbarTitle)
    TextView textViewTitle;

    @BindView(R.id.activityWebView_webView)
    WebView webView;

    /**
     * A plain client with no overrides; setting one keeps link navigation inside this web view
     * instead of handing the URL to another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {

    };

    private WebChromeClient chromeClient;

    public static void start(Context context, String title, String url) {

        Intent intent = new Intent(context, WebViewActivity.class);

        // These extra keys must match the ones onCreate reads, or the title stays unset and
        // nothing is loaded.
        intent.putExtra("EXTRAS_URL", url);

        intent.putExtra("EXTRAS_TITLE", title);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        chromeClient = new WebChromeClient();

        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(chromeClient);

        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setJavaScriptEnabled(true);

        if (getIntent().getExtras() != null) {

            // Both extras are required; with either missing, the title stays unset and no page is
            // loaded.
            if (getIntent().getExtras().containsKey("EXTRAS_TITLE") &&
                    getIntent().getExtras().containsKey("EXTRAS_URL")) {

                textViewTitle.setText(getIntent().getStringExtra("EXTRAS_TITLE"));

                webView.loadUrl(getIntent().getStringExtra("EXTRAS_URL"));
            }
        }
    }

    @OnClick(R.id.activityWebView_imageView_close)
    public void onCloseClick() {

        GameResources.playSound(this,"click");

        // Routing through onBackPressed means a close tap plays both the click and the swish sound
        // before the back handling runs.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        GameResources.playSound(this,"swish");

        super.onBackPressed();
    }
}
