/*
 * Lays out a horizontal row of user heads from its own copy of a user list. Callers fill the list
 * with setEngaUsers and then call showHeads to rebuild the row; clearHeads empties both the list
 * and the row.
 */
package com.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of small heads: the users who liked a moment. setEngaUsers copies the list it is given,
 * so the caller may reuse or clear its own list afterwards; showHeads draws them.
 */
public class DynamicHeadHorizontal extends LinearLayout {

    /**
     * This is the view's own copy of the users. showHeads reads only this list, so a change made
     * through setEngaUsers appears only after the next showHeads.
     */
    private final List<UserBase> engaUsers = new ArrayList<UserBase>();

    public DynamicHeadHorizontal(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public DynamicHeadHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public List<UserBase> getEngaUsers() {
        return engaUsers;
    }

    /**
     * A null list leaves the copy empty, so the next showHeads draws nothing.
     */
    public void setEngaUsers(List<UserBase> users) {
        engaUsers.clear();
        if (users != null) {
            engaUsers.addAll(users);
        }
    }

    public void clearHeads() {
        engaUsers.clear();
        removeAllViews();
    }

    public void showHeads() {
        // Old heads are removed first, so calling showHeads twice does not double the row.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (UserBase user : engaUsers) {
            if (user == null) {
                continue;
            }
            View item = inflater.inflate(LayoutIds.dynamic_head_horizontal_item_layout, this, false);
            ImageView headView = (ImageView) item.findViewById(ResourceIds.iv_horizontal_head);
            Image image = user.getImage();
            if (image != null) {
                // The thumbnail is preferred, and an empty thumbnail falls back to the full image
                // URL.
                String url = !TextUtils.isEmpty(image.getThumbnailUrl()) ? image.getThumbnailUrl() : image.getImageUrl();
                ImageLoader.getInstance().display(getContext(), headView, url);
            }
            addView(item);
        }
    }
}
