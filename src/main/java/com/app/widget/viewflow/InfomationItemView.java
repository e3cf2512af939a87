/*
 * Shows a key and value pair in one row by inflating information_item_view directly into itself.
 * setData keeps both strings for getKey and getValue and writes them into the two TextViews.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;

public class InfomationItemView extends LinearLayout {
	private Context context;
	private View rootView;
	private TextView keyView,valueView;
	private String key,value;
	public InfomationItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	private void initView() {
		// Passing this as the root attaches the layout's children to this view, so the returned
		// view is this layout itself.
		rootView = LayoutInflater.from(context).inflate(LayoutIds.information_item_view, this);
		keyView = (TextView) rootView.findViewById(ResourceIds.infomation_key);
		valueView = (TextView) rootView.findViewById(ResourceIds.infomation_value);
	}
	public String getKey() {
		return key;
	}
	/**
	 * Returns null until setData has been called.
	 */
	public String getValue() {
		return value;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	public InfomationItemView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	public void setData(String key,String value) {
		this.key = key;
		this.value = value;
		keyView.setText(key);
		valueView.setText(value);
	}
}
