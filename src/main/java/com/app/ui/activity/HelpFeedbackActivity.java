/*
 * Loads the page named by the "url" intent extra in a WebView with JavaScript enabled, keeping
 * link navigation inside the view. The back button and the system back key both step back through
 * the page history before the screen closes, and the WebView is destroyed with the activity.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.ui.BCBaseActivity;
import com.base.util.text.UrlUtils;

/**
 * The online customer service page of the "url" extra.
 */
public class HelpFeedbackActivity extends BCBaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_help_feedback_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_online_service);
        webView = (WebView) findViewById(ResourceIds.help_feedback_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes followed links load inside this WebView rather than being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or blank extra leaves the WebView empty, since nothing is loaded.
        if (!UrlUtils.isBlank(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the visited pages first; only when there is no earlier page does the
        // activity close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
