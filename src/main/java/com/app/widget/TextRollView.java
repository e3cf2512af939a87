/*
 * A ticker base class: a subclass passes its layout ids to the constructor, which inflates the
 * layout, finds the ViewFlipper and sets its interval and slide-up animations, then calls
 * showLines to replace the shown lines. Each string is parsed as HTML into its own inflated item.
 * Flipping runs only when there is more than one line.
 */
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

import com.app.R;

import java.util.List;

/**
 * A ticker: one line shows at a time; the lines scroll up in turn every FLIP_INTERVAL, round and round.
 */
public abstract class TextRollView extends LinearLayout {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    private final ViewFlipper flipper;
    /**
     * The layout inflated per line and the TextView id inside it that receives the text.
     */
    private final int itemLayout;
    private final int itemTextId;

    /** {@code layout} holds the flipper vf_roll_flipper; each line is an {@code itemLayout} showing its text in {@code itemTextId}. */
    protected TextRollView(Context context, int layout, int itemLayout, int itemTextId) {
        super(context);
        this.itemLayout = itemLayout;
        this.itemTextId = itemTextId;
        LayoutInflater.from(context).inflate(layout, this, true);
        flipper = (ViewFlipper) findViewById(R.id.vf_roll_flipper);
        flipper.setFlipInterval(FLIP_INTERVAL);
        // The incoming line slides from one own height below into place while the outgoing one
        // slides from place to one height above, so text moves upward.
        flipper.setInAnimation(slide(1f, 0f));
        flipper.setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    protected void showLines(List<String> list) {
        // Stopping and clearing first lets a new list fully replace the old; a null or empty list
        // leaves the ticker empty and still.
        flipper.stopFlipping();
        flipper.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String text : list) {
            // Inflating with the flipper as parent gives the item proper layout params; addView
            // does the attaching.
            View item = inflater.inflate(itemLayout, flipper, false);
            TextView textView = (TextView) item.findViewById(itemTextId);
            // A null entry is shown as an empty line.
            textView.setText(Html.fromHtml(text == null ? "" : text));
            flipper.addView(item);
        }
        // A single line stays still.
        if (list.size() > 1) {
            flipper.startFlipping();
        }
    }
}
