/*
 * Routes taps and long presses on a RecyclerView row to the listeners given through
 * setItemListener and setLongListener, along with the row's position at the moment of the event.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.ui.adapter.viewholder.listener.LongItemListener;

/**
 * A row holder that passes taps and long presses on its row to the adapter's listeners, with
 * the row's current adapter position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

	private ItemListener itemListener;
	private LongItemListener longListener;

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	public void setItemListener(ItemListener itemListener) {
		this.itemListener = itemListener;
		// The holder becomes the view's listener only while a listener is set; passing null
		// detaches it.
		itemView.setOnClickListener(itemListener != null ? this : null);
	}

	public void setLongListener(LongItemListener longListener) {
		this.longListener = longListener;
		itemView.setOnLongClickListener(longListener != null ? this : null);
	}

	@Override
	public void onClick(View v) {
		// Read at event time, so a moved row reports its current position. NO_POSITION, during a
		// pending update or after removal, drops the event.
		int position = getAdapterPosition();
		if (itemListener != null && position != RecyclerView.NO_POSITION) {
			itemListener.onItemClick(v, position);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		int position = getAdapterPosition();
		// Returns false when there is no listener or position, leaving the press unconsumed.
		return longListener != null && position != RecyclerView.NO_POSITION && longListener.onItemLongClick(v, position);
	}
}
