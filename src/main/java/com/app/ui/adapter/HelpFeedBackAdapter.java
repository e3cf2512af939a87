/*
 * Shows three rows from a single layout, binds no per-position data, and forwards row clicks to an
 * OnRecyclerViewItemClickListener. The adapter itself is registered as the click listener on every
 * row it inflates. onClick passes the clicked view together with its tag as a string, so each
 * row's tag must be set for a click to reach the listener.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.LayoutIds;

public class HelpFeedBackAdapter extends RecyclerView.Adapter<HelpFeedBackAdapter.RecyclerHolder> implements View.OnClickListener{
    private Context mContext;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public HelpFeedBackAdapter(Context context){
       this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // toString is called on the tag, so a row without a tag would throw here.
            mOnItemClickListener.onItemClick(v, v.getTag().toString());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.item_my_helpfeed_back_layout,parent,false);
        // A single listener instance serves every row, and rows are told apart only by their tags.
        view.setOnClickListener(this);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three, whatever the data.
        return 3;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view,String type) ;
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder{
        TextView my_wallet_item_nickname;
        TextView my_wallet_item_type;

        private RecyclerHolder(View itemView) {
            super(itemView);
        }
    }
}
