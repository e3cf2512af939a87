/*
 * Rebuilds the private details block: a title row, then one row per non-null detail. A tap on a
 * row hands that detail to the listener held at tap time. The block is hidden when the list is
 * null or empty.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.UserTheirInfo;
import com.app.ui.activity.UserSpaceInfoActivity;

import java.util.List;

/**
 * The private details block of a profile: a title row and one row per detail. A tap on a row
 * asks the listener to reveal it.
 */
public class PrivateInfoLayout extends FrameLayout {

    public interface OnSeeClickListener {
        void onSeeClick(UserTheirInfo userTheirInfo);
    }

    private final LinearLayout container;
    private OnSeeClickListener onSeeClickListener;

    public PrivateInfoLayout(Context context) {
        this(context, null);
    }

    public PrivateInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSeeClickListener(OnSeeClickListener listener) {
        this.onSeeClickListener = listener;
    }

    public void setData(UserSpaceInfoActivity activity, List<UserTheirInfo> list) {
        container.removeAllViews();
        // Unlike the other lists here, an empty or null list hides the whole block, title row
        // included.
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The title row is always the container's first child, added before any detail row.
        container.addView(inflater.inflate(LayoutIds.private_info_title, container, false));
        for (final UserTheirInfo info : list) {
            if (info == null) {
                continue;
            }
            View item = inflater.inflate(LayoutIds.private_info_item, container, false);
            String title = info.getTitle();
            // Example: title "Age" and content "30" show "Age: 30". An empty or null title shows
            // the content alone, and null content counts as empty.
            String content = info.getContent() == null ? "" : info.getContent();
            ((TextView) item.findViewById(ResourceIds.tv_private_info_item_content))
                    .setText(title == null || title.length() == 0 ? content : title + ": " + content);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set before or after setData.
                    if (onSeeClickListener != null) {
                        onSeeClickListener.onSeeClick(info);
                    }
                }
            });
            container.addView(item);
        }
        // Shown even when every entry was null, in which case only the title row appears.
        setVisibility(VISIBLE);
    }
}
