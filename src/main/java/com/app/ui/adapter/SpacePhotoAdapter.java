/*
 * Feeds the photo cells of a profile's private album to a list or grid in UserSpaceInfoActivity.
 * The activity fills the list with setData, which also sets albumFlag, or changes the flag alone
 * with setAlbumFlag. getView then loads each photo's thumbnail and shows or hides the lock by that
 * flag. Each bind stores the photo in the cell's holder so a click handler can read it from the
 * cell tag.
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
import com.app.model.Image;
import com.app.model.User;
import com.app.ui.activity.UserSpaceInfoActivity;
import com.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The private album row of a profile. With albumFlag 1 (the viewer may open the album) the
 * photos show plainly; otherwise each cell shows the lock over the photo. Each cell's tag is its
 * ViewHolder, whose image the click handler reads.
 */
public class SpacePhotoAdapter extends BaseAdapter {

    private final UserSpaceInfoActivity activity;
    private final List<Image> photos = new ArrayList<Image>();
    /**
     * Starts at 0, so until a flag of 1 arrives every cell shows its lock.
     */
    private int albumFlag = 0;
    private User myInfo;

    public SpacePhotoAdapter(UserSpaceInfoActivity activity) {
        this.activity = activity;
    }

    public void setMyInfo(User myInfo) {
        this.myInfo = myInfo;
    }

    public void setAlbumFlag(int albumFlag) {
        this.albumFlag = albumFlag;
    }

    /**
     * Appends the photos and sets the flag in one call; a null list only updates the flag.
     */
    public void setData(List<Image> list, int albumFlag) {
        this.albumFlag = albumFlag;
        if (list != null) {
            photos.addAll(list);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter what the adapter shows.
     */
    public List<Image> getPhotos() {
        return photos;
    }

    public void clearData() {
        photos.clear();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Image getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.space_photo_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Image image = photos.get(position);
        // Set on every bind so a recycled cell points at its current photo, not the one it showed
        // before.
        holder.image = image;
        if (image != null) {
            // An empty thumbnail URL falls back to the full image URL.
            String url = !TextUtils.isEmpty(image.getThumbnailUrl()) ? image.getThumbnailUrl() : image.getImageUrl();
            ImageLoader.getInstance().display(activity, holder.imageView, url);
        }
        holder.lockView.setVisibility(albumFlag == 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Image image;
        final ImageView imageView;
        final View lockView;

        ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(ResourceIds.iv_space_photo_item);
            lockView = view.findViewById(com.app.R.id.iv_space_photo_item_lock);
        }
    }
}
