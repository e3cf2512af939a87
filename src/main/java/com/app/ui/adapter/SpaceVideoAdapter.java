/*
 * Feeds the video cells of a profile to a list or grid in UserSpaceInfoActivity. The activity adds
 * videos with setData, which also sets isPayState, or changes the state alone through
 * setIsPayState. getView loads each cover and sets three overlay views from that state. The video
 * is stored on the cell's holder at each bind so a click can read it from the cell tag.
 */
package com.app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.UserVideo;
import com.app.ui.activity.UserSpaceInfoActivity;
import com.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos row of a profile: each cell the video's cover with a play mark, or a lock while the
 * viewer is not a member (isPayState other than 1). Each cell's tag is its ViewHolder, whose
 * video the click handler reads.
 */
public class SpaceVideoAdapter extends BaseAdapter {

    private final UserSpaceInfoActivity activity;
    private final List<UserVideo> videos = new ArrayList<UserVideo>();
    /**
     * Defaults to 0, so cells stay locked until a state of 1 is set.
     */
    private int isPayState = 0;

    public SpaceVideoAdapter(UserSpaceInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends the videos. A null list leaves them as they are but still updates the state.
     */
    public void setData(List<UserVideo> list, int isPayState) {
        this.isPayState = isPayState;
        if (list != null) {
            videos.addAll(list);
        }
    }

    public void setIsPayState(int isPayState) {
        this.isPayState = isPayState;
    }

    public void clearData() {
        videos.clear();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public UserVideo getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.user_space_video_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserVideo video = videos.get(position);
        holder.video = video;
        // A missing video or cover URL clears the image so a recycled cell does not show an
        // earlier cover.
        if (video != null && !TextUtils.isEmpty(video.getVideoImgUrl())) {
            ImageLoader.getInstance().display(activity, holder.imageView, video.getVideoImgUrl());
        } else {
            holder.imageView.setImageDrawable(null);
        }
        // One flag drives three views. With isPayState 1 the play mark shows and the lock and
        // layer hide; with 0, or any other value such as 2, the play mark hides and the lock and
        // layer show.
        boolean open = isPayState == 1;
        holder.playView.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.lockView.setVisibility(open ? View.GONE : View.VISIBLE);
        holder.layerView.setVisibility(open ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public UserVideo video;
        final ImageView imageView;
        final View playView;
        final View lockView;
        final View layerView;

        ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(ResourceIds.iv_user_space_video_item_image);
            playView = view.findViewById(ResourceIds.iv_user_space_video_item_play);
            lockView = view.findViewById(ResourceIds.iv_user_space_video_item_lock);
            layerView = view.findViewById(ResourceIds.iv_user_space_video_item_layer);
        }
    }
}
