/*
 * Shows a light gray vertical container holding three rows inflated from save_item_layout, all
 * hidden when created. SaveItemHolder inflates a single row and stores itself as that row's tag.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.app.LayoutIds;
import com.app.ResourceIds;

public class ItemSaveWidget extends LinearLayout {
	private Context context;
	public class SaveItemHolder{
		View view;
		public SaveItemHolder(Context context) {
			view = View.inflate(context, LayoutIds.save_item_layout, null);
			view.findViewById(ResourceIds.save);
			// Storing the holder as the tag lets code reach it from the row view alone.
			view.setTag(this);
		}
		public View getView() {
			return view;
		}
	}
	public ItemSaveWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	private void initView() {
		setOrientation(VERTICAL);
		setBackgroundColor(Color.parseColor("#f0f0f0"));
		// Three rows are added at fixed indexes and set to GONE, so they take no space until made
		// visible.
		for (int i = 0; i < 3; i++) {
			SaveItemHolder holder = new SaveItemHolder(context);
			View view = holder.getView();
			view.setVisibility(View.GONE);
			addView(view,i);
		}
	}
	public ItemSaveWidget(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
}
