package com.base.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list of the feed screens, which can also jump to its last row.
 */
public class TowHeadRefreshListView extends PullRefreshListView {

	public TowHeadRefreshListView(Context context) {
		super(context);
	}

	public TowHeadRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TowHeadRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Scrolls to the last row.
	 */
	public void scrollToEnd() {
		if (getAdapter() != null && getAdapter().getCount() > 0) {
			setSelection(getAdapter().getCount() - 1);
		}
	}
}
