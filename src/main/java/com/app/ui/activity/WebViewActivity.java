/*
 * Hosts a web page in an AgentWeb view. onCreate reads the title and URL extras, turns a relative
 * URL into one on the server, loads it and registers the JavaScript bridge. The back, pause,
 * resume and destroy callbacks pass through to AgentWeb, so the page's history and lifecycle
 * follow the activity.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.config.UrlConfig;
import com.app.net.CloseBridge;
import com.app.ui.BCBaseActivity;
import com.base.util.text.UrlUtils;
import com.just.library.AgentWeb;

/**
 * Shows the web page of the "url" extra with the "title" extra as title. A path without a host
 * is a page of the app's server. Pages close the screen through the "android" JavaScript object
 * (CloseBridge.onClosePage).
 */
public class WebViewActivity extends BCBaseActivity {
    /**
     * Null when the URL was blank and the screen closed early; each lifecycle method checks for
     * that.
     */
    protected AgentWeb mAgentWeb;

    /**
     * Subclasses may return another layout, but it must still hold back_btn, title_name and
     * web_Parent, which onCreate looks up.
     */
    protected int getLayoutId() {
        return LayoutIds.web_view_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViewById(ResourceIds.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed lets the button step back through the page history
                // before the screen closes.
                onBackPressed();
            }
        });
        String title = getIntent().getStringExtra("title");
        // Without a title extra, the layout's own title text stays.
        if (title != null) {
            ((TextView) findViewById(ResourceIds.title_name)).setText(title);
        }
        String url = getIntent().getStringExtra("url");
        // A blank URL closes the screen before AgentWeb is created.
        if (UrlUtils.isBlank(url)) {
            finish();
            return;
        }
        if (!url.contains("://")) {
            // Exactly one slash joins the parts: "news/1" and "/news/1" both become serverUrl +
            // "/news/1". Anything containing "://" anywhere is loaded as given.
            url = UrlConfig.serverUrl + (url.startsWith("/") ? "" : "/") + url;
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(ResourceIds.web_Parent),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // The bridge is added after go(url) and is reachable from page scripts under the name
        // "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new CloseBridge(mAgentWeb, this, new CloseBridge.CloseListener() {
            @Override
            public void onClosePage() {
                // JavaScript interface calls arrive on a WebView background thread, so finishing
                // is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // AgentWeb.back returns true when it stepped back in the page history; the activity itself
        // goes back only when it did not, or when no web view was made.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            // Forwarding pause, resume and destroy lets the WebView pause its work, restart it,
            // and release itself along with the activity.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
