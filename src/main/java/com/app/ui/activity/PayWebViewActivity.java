package com.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

/**
 * The web checkout of a payment channel ("url" extra, "from" = the order's source). The page
 * closes the screen when it is done; the payment result itself comes back by push.
 */
public class PayWebViewActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return LayoutIds.pay_web_view_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("title") == null) {
            ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_pay_title);
        }
    }
}
