package com.app.ui.adapter.viewholder.listener;

import android.view.View;

/**
 * Hears a tap on a row of a BaseRecyclerAdapter, with the row's adapter position.
 */
public interface ItemListener {
	void onItemClick(View view, int position);
}
