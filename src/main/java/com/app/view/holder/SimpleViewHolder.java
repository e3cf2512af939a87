package com.app.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only subclasses can construct it; they pass up their row's view.
     */
    protected SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
