package com.app.widget;

import android.content.Context;

import com.app.LayoutIds;
import com.app.R;

import java.util.List;

/**
 * The ticker above a chat telling of gifts other people sent.
 */
public class GiftRollView extends TextRollView {

    public GiftRollView(Context context) {
        super(context, LayoutIds.gift_roll_layout, LayoutIds.gift_roll_item, R.id.tv_gift_roll_item_content);
    }

    public void setData(List<String> list) {
        showLines(list);
    }
}
