/*
 * Base RecyclerView adapter that holds one tap listener and one long-press listener and hands both
 * to each BaseViewHolder as it is bound. Subclasses supply the item count and create the holders.
 */
package com.app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.ui.adapter.viewholder.listener.LongItemListener;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * Both listeners stay null until their setters are called, and holders bound before then
	 * receive null.
	 */
	private ItemListener onItemListener;
	private LongItemListener onLongListener;
	
	public ItemListener getOnItemListener() {
		return onItemListener;
	}
	
	public LongItemListener getOnLongListener() {
		return onLongListener;
	}
	
	
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//你需要各个子类注册位移的ViewHolder
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // Holders of any other type are bound without listeners. Listeners are copied on every
        // bind, so a listener set later reaches a row only when that row is bound again.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            viewHolder.setItemListener(getOnItemListener());
            viewHolder.setLongListener(getOnLongListener());
        }
    }
    
	@Override
	public int getItemCount() {
		//子类实现
		return 0;
	}
	
	public void setOnItemListener(ItemListener onItemListener) {
		this.onItemListener = onItemListener;
	}
	
	public void setOnLongListener(LongItemListener onLongListener) {
		this.onLongListener = onLongListener;
	}
}
