package com.app.view.holder;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only subclasses can construct it, and the item view passed up is null.
     */
    protected SimpleViewHolder() {
        super(null);
    }
}
