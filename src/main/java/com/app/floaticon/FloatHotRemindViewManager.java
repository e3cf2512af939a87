/*
 * Keeps one floating hot-reminder view in a static field and fills it from a HotRemind: text, a
 * circle-cropped head picture and an optional gift picture, then shows it through FloatViews. The
 * view is inflated on the first show and reused afterward, since a tap only detaches it and leaves
 * the reference in place.
 */
package com.app.floaticon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.HotRemind;
import com.bumptech.glide.Glide;

/**
 * Float over the home screen for a hot reminder: picture, gift picture and text. A tap closes it.
 */
public class FloatHotRemindViewManager {
    private static View floatView;

    public static void createFloatHotRemindView(Activity activity) {
        FloatViews.remove(floatView);
        floatView = LayoutInflater.from(activity).inflate(LayoutIds.float_hot_remind_view, null);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatViews.remove(floatView);
            }
        });
    }

    public static void showFloatHotRemindView(Activity activity, HotRemind remind) {
        // Returns before any Glide load, since Glide rejects loads for a destroyed activity; a
        // null reminder shows nothing.
        if (remind == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (floatView == null) {
            createFloatHotRemindView(activity);
        }
        ((TextView) floatView.findViewById(ResourceIds.tv_float_hot_remind_content)).setText(remind.getText());
        Glide.with(activity).load(remind.getImageUrl()).circleCrop()
                .into((ImageView) floatView.findViewById(ResourceIds.iv_float_hot_remind_head));
        ImageView gift = (ImageView) floatView.findViewById(ResourceIds.iv_float_hot_remind_gift);
        // The view is reused, so the gift must be hidden explicitly when its URL is null or empty,
        // or the previous gift would stay visible.
        if (TextUtils.isEmpty(remind.getGiftUrl())) {
            gift.setVisibility(View.GONE);
        } else {
            gift.setVisibility(View.VISIBLE);
            Glide.with(activity).load(remind.getGiftUrl()).into(gift);
        }
        FloatViews.show(activity, floatView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 12, 72);
    }
}
