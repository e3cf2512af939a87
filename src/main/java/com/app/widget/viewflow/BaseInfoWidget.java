package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;

/**
 * A vertical list of title/value rows for profile details. Each row is a BaseInfoItem, whose
 * view carries the item as its tag, so a click on a row can be traced back to it.
 */
public class BaseInfoWidget extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(BaseInfoItem item, int position);
    }

    public BaseInfoWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BaseInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static class BaseInfoItem {

        private final View view;
        private final TextView titleView;
        private final TextView valueView;

        public BaseInfoItem(Context context) {
            view = View.inflate(context, R.layout.base_info_item_view, null);
            titleView = (TextView) view.findViewById(R.id.tv_base_info_title);
            valueView = (TextView) view.findViewById(R.id.tv_base_info_value);
            view.setTag(this);
        }

        public View getView() {
            return view;
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        public void setValue(String value) {
            valueView.setText(value);
        }
    }
}
