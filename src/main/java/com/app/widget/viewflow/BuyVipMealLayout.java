/*
 * Builds one inflated card per non-null plan inside a vertical container, rebuilding the whole
 * list on each setData call. A tap on a card passes that card's plan to the listener held at tap
 * time. The layout hides itself when no card was built.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.ServiceConfig;
import com.app.ui.activity.BuyServiceActivity;

import java.util.List;

/**
 * The membership plans of the purchase page, one card per plan: name, description, price and,
 * for the recommended plan, its tag. A tap on a card hands its plan to the listener.
 */
public class BuyVipMealLayout extends FrameLayout {

    public interface OnSvipItemClickListener {
        void onItemClick(ServiceConfig serviceConfig);
    }

    private final LinearLayout container;
    private OnSvipItemClickListener onSvipItemClickListener;

    public BuyVipMealLayout(Context context) {
        this(context, null);
    }

    public BuyVipMealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSvipItemClickListener(OnSvipItemClickListener listener) {
        this.onSvipItemClickListener = listener;
    }

    public void setData(BuyServiceActivity activity, List<ServiceConfig> configs) {
        // Clears the old cards so repeated calls replace the plans rather than append to them.
        container.removeAllViews();
        // A null list returns before the visibility update, so the layout stays empty but keeps
        // its current visibility.
        if (configs == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (final ServiceConfig config : configs) {
            if (config == null) {
                continue;
            }
            View item = inflater.inflate(LayoutIds.buy_vip_meal_item, container, false);
            ((TextView) item.findViewById(ResourceIds.tv_svip_meal_item_name)).setText(config.getServiceDesc());
            setOptionalText((TextView) item.findViewById(ResourceIds.tv_svip_meal_item_desc), config.getSecondDesc());
            // Without this check a null unit would be concatenated as the text "null" in front of
            // the amount.
            String unit = config.getAmountUnit() == null ? "" : config.getAmountUnit();
            ((TextView) item.findViewById(ResourceIds.tv_svip_meal_item_open)).setText(unit + config.getAmount());
            TextView tagView = (TextView) item.findViewById(ResourceIds.tv_svip_meal_item_tag);
            // Only a plan with isRecommend 1 may show a tag, and only when its recommend text is
            // non-empty. The same flag drives the card's selected state below.
            if (config.getIsRecommend() == 1) {
                setOptionalText(tagView, config.getRecommendDesc());
            } else {
                tagView.setVisibility(GONE);
            }
            item.setSelected(config.getIsRecommend() == 1);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the tap happens, so a listener set after setData
                    // still receives taps.
                    if (onSvipItemClickListener != null) {
                        onSvipItemClickListener.onItemClick(config);
                    }
                }
            });
            container.addView(item);
        }
        // If every entry was null, no card exists and the whole block is hidden.
        setVisibility(container.getChildCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * Hides the view for null or empty text, and makes it visible again otherwise, since a reused
     * view may have been hidden earlier.
     */
    private static void setOptionalText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(text);
        }
    }
}
