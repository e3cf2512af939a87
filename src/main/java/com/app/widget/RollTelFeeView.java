package com.app.widget;

import android.content.Context;

import com.app.LayoutIds;
import com.app.R;

import java.util.List;

/**
 * The ticker on the phone-credit page telling of other people's top-ups.
 */
public class RollTelFeeView extends TextRollView {

    public RollTelFeeView(Context context) {
        super(context, LayoutIds.roll_tel_fee_layout, LayoutIds.roll_tel_fee_item, R.id.tv_tel_fee_roll_item_content);
    }

    public void setPayList(List<String> list) {
        showLines(list);
    }
}
