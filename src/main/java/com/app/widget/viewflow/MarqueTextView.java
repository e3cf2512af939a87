/*
 * TextView that reports itself focused at all times, so marquee scrolling, which Android runs for
 * focused text views, works without real focus; the RemoteView annotation allows it in RemoteViews
 * layouts.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

@RemoteViews.RemoteView
public class MarqueTextView extends AppCompatTextView {
	public MarqueTextView(Context context) {
		super(context);
	}

	public MarqueTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
