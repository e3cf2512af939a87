package com.app.ui.adapter.viewholder.listener;

import android.view.View;

/**
 * Hears a long press on a row of a BaseRecyclerAdapter; returns true when it used the press.
 */
public interface LongItemListener {
	boolean onItemLongClick(View view, int position);
}
