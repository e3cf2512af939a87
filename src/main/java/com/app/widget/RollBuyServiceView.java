package com.app.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;

import java.util.List;

/**
 * The ticker on the membership page telling of other people's purchases.
 * One line shows at a time; the lines scroll up in turn every FLIP_INTERVAL, round and round.
 */
public class RollBuyServiceView extends LinearLayout {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    private final ViewFlipper flipper;

    public RollBuyServiceView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.roll_buy_service_layout, this, true);
        flipper = (ViewFlipper) findViewById(R.id.vf_roll_flipper);
        flipper.setFlipInterval(FLIP_INTERVAL);
        flipper.setInAnimation(slide(1f, 0f));
        flipper.setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    public void setDataList(List<String> list) {
        flipper.stopFlipping();
        flipper.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String text : list) {
            View item = inflater.inflate(LayoutIds.roll_buy_service_item, flipper, false);
            TextView textView = (TextView) item.findViewById(ResourceIds.tv_buy_service_roll_item_content);
            textView.setText(Html.fromHtml(text == null ? "" : text));
            flipper.addView(item);
        }
        if (list.size() > 1) {
            flipper.startFlipping();
        }
    }
}
