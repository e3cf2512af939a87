/*
 * Shows the red-packet coupon, or a hint in its place. onCreate reads BCApplication's redWrapFlag
 * once to choose between them and registers with the event bus. A later RedWrapRemoveEvent hides
 * the coupon, and onDestroy unregisters.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.event.RedWrapRemoveEvent;
import com.app.ui.BCBaseActivity;
import com.app.util.EventBusHelper;

/**
 * My coupons: the red packet the server offers this user (BCApplication redWrapFlag 1) can be
 * received here, as from the floating red packet of the home screen.
 */
public class RedWrapMyselfActivity extends BCBaseActivity {
    private View redWrapItem;
    private TextView hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.red_wrap_activity_layout);
        findViewById(ResourceIds.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(ResourceIds.title_name)).setText(R.string.str_red_wrap_title);
        redWrapItem = findViewById(ResourceIds.rv_red_wrap_item_layout);
        hint = (TextView) findViewById(ResourceIds.tv_red_wrap_hint);
        // Receiving calls redWrapReceive with the argument "1".
        findViewById(ResourceIds.tv_red_wrap_item_use).setOnClickListener(v -> redWrapReceive(1 + ""));
        // Only flag 1 shows the coupon; any other value shows the hint.
        showRedWrap(BCApplication.getInstance().getRedWrapFlag() == 1);
        EventBusHelper.getInstance().register(this);
    }

    private void showRedWrap(boolean available) {
        // The coupon and the hint are never visible together.
        redWrapItem.setVisibility(available ? View.VISIBLE : View.GONE);
        hint.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    /**
     * The red packet was received.
     */
    public void onEventMainThread(RedWrapRemoveEvent event) {
        // Once the packet has been received, the coupon is hidden and the hint is shown.
        showRedWrap(false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the bus no longer delivers events to a destroyed screen.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }
}
