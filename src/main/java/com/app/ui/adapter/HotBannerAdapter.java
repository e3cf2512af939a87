/*
 * Fills banner items from UserBase records through BaseQuickAdapter's convert: the nickname goes
 * into the name label, and the Image's thumbnail URL is loaded into the head view through
 * ImageLoader. A null item is skipped.
 */
package com.app.ui.adapter;

import android.widget.ImageView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HotBannerAdapter extends BaseQuickAdapter<UserBase, BaseViewHolder> {

    public HotBannerAdapter() {
        super(LayoutIds.yuanfen_hot_banner_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBase item) {
        if (item != null) {
            holder.setText(ResourceIds.tv_hot_banner_item_name, String.valueOf(item.getNickName()));
            Image image = item.getImage();
            if (image != null) {
                ImageView iv_head = holder.getView(ResourceIds.iv_hot_banner_item_head);
                ImageLoader.getInstance().display(getContext(), iv_head, image.getThumbnailUrl());
            } else {
                ImageView iv_head = holder.getView(ResourceIds.iv_hot_banner_item_head);
                // With no Image, the view is cleared so a recycled banner does not keep the
                // previous user's picture.
                iv_head.setImageDrawable(null);
            }
        }
    }
}
