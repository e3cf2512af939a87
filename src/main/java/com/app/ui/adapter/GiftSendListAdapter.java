/*
 * Binds a list of MyGift records to list rows, each with a thumbnail, a trimmed gift name and a
 * "×count" label. Row views are inflated once and then recycled through a ViewHolder kept in the
 * view's tag. The constructor fixes a square thumbnail size and decodes a shared placeholder
 * bitmap, which getView uses when a gift has no image URL. clearMyGifts and setMyGifts modify the
 * caller's list directly instead of a private copy.
 */
package com.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.BCApplication;
import com.app.DimenRes;
import com.app.DrawableRes;
import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.MyGift;
import com.app.ui.fragment.GiftSendFragment;
import com.base.util.text.UrlUtils;
import com.base.util.image.ImageOptions;

import java.util.List;

public class GiftSendListAdapter extends BaseAdapter {
    private GiftSendFragment fragment;
    private List<MyGift> myGifts;
    private Context context;
    private int imageWidht;
    private int imageHeight;
    private Bitmap defaultImage;

    public GiftSendListAdapter(GiftSendFragment fragment, List<MyGift> myGifts, Activity activity) {
        this.fragment = fragment;
        this.myGifts = myGifts;
        // Keeping the application context rather than the activity means the adapter does not hold
        // the activity.
        this.context = activity.getApplicationContext();
        // Both fields read the same dimension resource, so the requested thumbnail is as wide as
        // it is tall.
        this.imageWidht = (int) activity.getResources().getDimension(DimenRes.yf_advertise_img_height);
        this.imageHeight = (int) activity.getResources().getDimension(DimenRes.yf_advertise_img_height);
        defaultImage = BitmapFactory.decodeResource(activity.getResources(), DrawableRes.picture_ico);
    }

    /**
     * Clears the shared list and triggers a redraw; a null list is ignored.
     */
    public void clearMyGifts() {
        if (this.myGifts != null) {
            this.myGifts.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return myGifts.size();
    }

    @Override
    public Object getItem(int i) {
        return myGifts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions and are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflation and view lookups happen only for fresh rows; recycled rows reuse the cached
        // holder.
        if (null == view) {
            view = View.inflate(context, LayoutIds.gift_send_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_gift = (ImageView) view.findViewById(ResourceIds.iv_gift_send_item);
            viewHolder.tv_name = (TextView) view.findViewById(ResourceIds.tv_name_gift_send_item);
            viewHolder.tv_count = (TextView) view.findViewById(ResourceIds.tv_count_gift_send_item);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();

        // If the list is empty, the recycled row is returned unchanged.
        if (this.myGifts != null && this.myGifts.size() > 0) {
            MyGift myGift = this.myGifts.get(i);
            if (null != myGift) {
                String imageUrl = myGift.getImageUrl();
                // The image is loaded only for gifts with a non-blank image URL; otherwise the
                // placeholder is shown.
                if (!UrlUtils.isBlank(imageUrl)) {
                    setImageByUrl(viewHolder.iv_gift, imageUrl, imageWidht, imageHeight);
                } else {
                    // Dropping the tag keeps an older URL from staying attached to this view.
                    viewHolder.iv_gift.setTag(null);
                    viewHolder.iv_gift.setImageBitmap(defaultImage);
                }
                viewHolder.tv_name.setText(myGift.getGiftName().trim());
                // For example, a gift with getNum() of 5 shows "×5".
                viewHolder.tv_count.setText("×" + myGift.getNum());
                viewHolder.myGift = myGift;
            }
        }
        return view;
    }

    public void setImageByUrl(final ImageView imageView, String imageUrl, int width, int height) {
        // URLs not starting with "http" are skipped, so the view keeps its previous image.
        if (imageUrl.startsWith("http")) {
            imageView.setTag(imageUrl);
            // Here the placeholder bitmap is passed as both the second and the third ImageOptions
            // argument.
            BCApplication.getInstance().getThumbLoader().get(imageUrl, ImageOptions.build(imageView, defaultImage, defaultImage, false), width, height, false);
        }
    }

    public void setMyGifts(List<MyGift> myGifts) {
        // Adds to the caller's list in place; the rows appear once the adapter is next notified.
        this.myGifts.addAll(myGifts);
    }

    public static class ViewHolder {
        ImageView iv_gift;
        TextView tv_name;
        TextView tv_count;
        public MyGift myGift;
    }
}
