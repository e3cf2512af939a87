/*
 * Shows a grid of picked image paths, followed by an "add" cell whenever fewer than selectMax
 * images are present. getItemCount adds that extra slot, and getItemViewType marks the position
 * just past the last image as TYPE_CAMERA. That cell shows the add icon and calls
 * onAddPicClickListener. Picture cells load their path through ImageLoader and have a delete
 * button that removes the item in place. setList stores the given list and getData returns it
 * without copying, so callers share the same object.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public final class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public static final String TAG = "PictureSelector";

    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();
    /**
     * With the default of 4, three paths give a count of 4 with the add cell at position 3; four
     * paths give a count of 4 and no add cell.
     */
    private int selectMax = 4;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }


    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only the list changes here; the RecyclerView finds out at the caller's next notify call. A
     * bad index throws from List.remove.
     */
    public void remove(int position) {
        if (this.list != null) {
            this.list.remove(position);
        }
    }

    public List<String> getData() {
        // A null list is reported as a new empty list, and changes to that list are not kept.
        return list == null ? new ArrayList<>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private boolean isShowAddItem(int position) {
        // The add cell sits at the index equal to the number of images, e.g. position 2 when two
        // paths are present.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    public void delete(int deletePosition) {
        try {
            // Skips NO_POSITION and indexes past the end; any other exception is caught and
            // printed.
            if (deletePosition != RecyclerView.NO_POSITION && list.size() > deletePosition) {
                list.remove(deletePosition);
                notifyItemRemoved(deletePosition);
                // Rebinding from the removed index onward refreshes the cells that moved up,
                // including the add cell. Removing index 1 of 3 rebinds from 1 over the 2
                // remaining items.
                notifyItemRangeChanged(deletePosition, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(LayoutIds.item_gv_filter_image, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(DrawableRes.ic_add_image);
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // The delete button is hidden but keeps its space on the add cell.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // The position is read when the click happens, because the position captured at
                // bind time goes stale after earlier removals.
                int deletePosition = holder.getAdapterPosition();
                if (deletePosition != RecyclerView.NO_POSITION && list.size() > deletePosition) {
                    list.remove(deletePosition);
                    notifyItemRemoved(deletePosition);
                    notifyItemRangeChanged(deletePosition, list.size());
                }
            });
            com.app.util.ImageLoader.getInstance().display(holder.itemView.getContext(), holder.mImg, list.get(position));

        }

        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                // The adapter argument is passed as null, so the listener must rely only on the
                // view and the position.
                mItemClickListener.onItemClick(null, v, adapterPosition);

            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(ResourceIds.iv_filter);
            mIvDel = itemView.findViewById(ResourceIds.iv_del);
            tvDuration = itemView.findViewById(ResourceIds.tv_duration);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
