/*
 * Builds the about screen in onCreate. Back closes the screen, the version line formats the
 * application's version name into a string resource, and two rows open the agreement and privacy
 * pages in the web view screen with their translated titles.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.StringRes;
import com.app.ui.BCBaseActivity;

/**
 * About the app: name and version, and the user agreement and privacy policy pages.
 */
public class AboutActivity extends BCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.about_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_about_title);
        ((TextView) findViewById(ResourceIds.about_version)).setText(getString(R.string.str_about_version,
                BCApplication.getInstance().getVersionName2()));
        // Each row passes a page path and its title string to showWebViewActivity when tapped.
        findViewById(ResourceIds.rv_about_reg).setOnClickListener(v ->
                showWebViewActivity("/about/sampleapp/sampleapp_agreement.html", "" + getString(StringRes.apps_user_agreement)));
        findViewById(ResourceIds.rv_about_private).setOnClickListener(v ->
                showWebViewActivity("/about/sampleapp/sampleapp_privacy.html", "" + getString(StringRes.apps_privacy_policy)));
    }
}
