/*
 * Binds Country items to rows through BaseQuickAdapter's convert. An isSelect value of 1 gives the
 * selected background with white text, and any other value gives the default background with black
 * text. The name is always set; the flag image is loaded through ImageLoader when the URL is
 * non-empty and cleared otherwise.
 */
package com.app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.app.ColorRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Country;
import com.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeDrawAdapter extends BaseQuickAdapter<Country, BaseViewHolder> {

    public HomeDrawAdapter() {
        super(LayoutIds.item_home_draw_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Country item) {
        if (item != null) {
            // The selected style needs exactly 1; 0 and any other number use the default style.
            if (item.getIsSelect() == 1){
                helper.setBackgroundResource(ResourceIds.item_home_draw_ll,DrawableRes.home_draw_item_select_bg);
                helper.setTextColor(ResourceIds.item_draw_world_tv,getContext().getResources().getColor(ColorRes.white));
            }else{
                helper.setBackgroundResource(ResourceIds.item_home_draw_ll,DrawableRes.home_draw_item_bg);
                helper.setTextColor(ResourceIds.item_draw_world_tv,getContext().getResources().getColor(ColorRes.black));
            }
            helper.setText(ResourceIds.item_draw_world_tv, item.getName());

            if (!TextUtils.isEmpty(item.getImageUrl())){
                ImageView imageView = helper.getView(ResourceIds.item_draw_world_im);
                ImageLoader.getInstance().display(getContext(),imageView,item.getImageUrl());
            }else{
                // Clearing the image keeps a recycled row from showing the previous country's
                // picture.
                helper.setImageDrawable(ResourceIds.item_draw_world_im, null);
            }
        }
    }
}
