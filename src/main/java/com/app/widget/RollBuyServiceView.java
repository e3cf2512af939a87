package com.app.widget;

import android.content.Context;

import com.app.LayoutIds;
import com.app.ResourceIds;

import java.util.List;

/**
 * The ticker on the membership page telling of other people's purchases.
 */
public class RollBuyServiceView extends TextRollView {

    public RollBuyServiceView(Context context) {
        super(context, LayoutIds.roll_buy_service_layout, LayoutIds.roll_buy_service_item, ResourceIds.tv_buy_service_roll_item_content);
    }

    public void setDataList(List<String> list) {
        showLines(list);
    }
}
