package com.app.model;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.ui.BCBaseActivity;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

/**
 * An advert the server places on a page: its picture, the page it opens and whether it pops up by
 * itself (autoOpen 1) instead of sitting in its slot.
 */
public class Advert implements Serializable {
    private static final long serialVersionUID = -3419622805514406961L;

    private String id;
    private String title;
    private String imageUrl;
    private String url;  // the page the advert opens
    private int autoOpen;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAutoOpen() {
        return autoOpen;
    }

    public void setAutoOpen(int autoOpen) {
        this.autoOpen = autoOpen;
    }

    /**
     * Shows adverts: binds one into its slot, pops a list of them up over a screen, opens the page
     * of the one tapped.
     */
    public static class Tool {

        /**
         * Loads the advert's picture into view (an ImageView) at the given height in pixels.
         */
        public static void bindAdView(Advert advert, View view, int height) {
            if (advert == null || view == null) {
                return;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && height > 0) {
                lp.height = height;
                view.setLayoutParams(lp);
            }
            if (view instanceof ImageView && !TextUtils.isEmpty(advert.getImageUrl())) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(view.getContext()).load(advert.getImageUrl()).into(imageView);
            }
        }

        /**
         * Puts one picture per advert, each the given height, into container; without a container
         * they pop up in a dialog over activity. A tap opens that advert's page.
         */
        public static void bindAdView(List<Advert> adverts, ViewGroup container, int height,
                                      final BCBaseActivity activity) {
            if (adverts == null || adverts.isEmpty() || activity == null || activity.isFinishing()) {
                return;
            }
            final Dialog dialog = container == null ? new Dialog(activity) : null;
            ViewGroup parent = container;
            if (dialog != null) {
                LinearLayout list = new LinearLayout(activity);
                list.setOrientation(LinearLayout.VERTICAL);
                dialog.setContentView(list);
                dialog.setCanceledOnTouchOutside(true);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                parent = list;
            }
            for (final Advert advert : adverts) {
                if (advert == null) {
                    continue;
                }
                ImageView imageView = new ImageView(activity);
                parent.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
                bindAdView(advert, imageView, height);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        execAdvert(advert, v, activity);
                    }
                });
            }
            if (dialog != null) {
                dialog.show();
            }
        }

        /**
         * Opens the advert's page in the app's web view; an advert without a page does nothing.
         */
        public static void execAdvert(Advert advert, View view, BCBaseActivity activity) {
            if (advert == null || activity == null || TextUtils.isEmpty(advert.getUrl())) {
                return;
            }
            activity.showWebViewActivity(advert.getUrl(), advert.getTitle());
        }
    }
}
