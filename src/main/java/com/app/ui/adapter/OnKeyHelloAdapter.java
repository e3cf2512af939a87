/*
 * Supplies one head image per user to a list or grid inside PKNewActivity. The activity empties
 * and refills the internal list through clearData and setData, and getView reads it by position,
 * inflating a cell only when no recycled one is offered.
 */
package com.app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.activity.PKNewActivity;
import com.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The heads of the users a one-click greeting goes to.
 */
public class OnKeyHelloAdapter extends BaseAdapter {

    private final PKNewActivity activity;
    /**
     * Kept apart from the caller's list: setData adds the given elements here, so later changes to
     * the caller's list show only after setData is called again.
     */
    private final List<UserBase> users = new ArrayList<UserBase>();

    public OnKeyHelloAdapter(PKNewActivity activity) {
        this.activity = activity;
    }

    public void clearData() {
        users.clear();
    }

    /**
     * Appends rather than replaces, so call clearData first to show a fresh set. A null list
     * leaves the current users as they are.
     */
    public void setData(ArrayList<UserBase> list) {
        if (list != null) {
            users.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public UserBase getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.dialog_onkey_hello_item, parent, false);
        }
        ImageView headView = (ImageView) convertView.findViewById(ResourceIds.iv_onkey_hello_item);
        UserBase user = users.get(position);
        // A null user or image leads to the cleared head below. With an image, an empty thumbnail
        // URL falls back to the full image URL.
        Image image = user != null ? user.getImage() : null;
        if (image != null) {
            String url = !TextUtils.isEmpty(image.getThumbnailUrl()) ? image.getThumbnailUrl() : image.getImageUrl();
            ImageLoader.getInstance().display(activity, headView, url);
        } else {
            // Clears the picture a recycled cell may still hold from an earlier user.
            headView.setImageDrawable(null);
        }
        return convertView;
    }
}
