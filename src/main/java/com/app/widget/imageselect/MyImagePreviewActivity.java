/*
 * Shows images full screen in a ViewPager, each page loaded by Glide from its string, so entries
 * may be file paths or URLs. Both start methods pass the list and a start position as extras; the
 * single-image form wraps one string in a list at position 0. onCreate clamps the position into
 * the list and turns the pager to it. A page-change listener keeps an "n/total" indicator in step.
 * Tapping any page finishes the activity.
 */
package com.app.widget.imageselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.ui.BCBaseActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen preview of one or more pictures (file paths or URLs), swiped page by page; a tap
 * closes it.
 */
public class MyImagePreviewActivity extends BCBaseActivity {
    private ArrayList<String> images;
    private TextView indicator;

    public static void start(Context context, String image) {
        ArrayList<String> images = new ArrayList<String>();
        images.add(image);
        start(context, images, 0);
    }

    public static void start(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, MyImagePreviewActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.image_selector_prview_layout);
        // A missing extra becomes an empty list, which gives zero pages.
        images = getIntent().getStringArrayListExtra("images");
        if (images == null) {
            images = new ArrayList<String>();
        }
        // Clamped to 0..size-1. For example, position 7 with 3 images gives 2. With an empty list,
        // size-1 is -1 and the outer max turns it into 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), images.size() - 1));
        indicator = (TextView) findViewById(ResourceIds.pv_image_preview_indicator);
        ViewPager pager = (ViewPager) findViewById(ResourceIds.vp_image_preview_pager);
        pager.setAdapter(new PreviewAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        pager.setCurrentItem(position);
        // Called directly as well, because page 0 is already current and turning to it fires no
        // onPageSelected.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // The counter is hidden for a single image. Otherwise it is 1-based, so page index 1 of 3
        // reads "2/3".
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        indicator.setText((position + 1) + "/" + images.size());
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(LayoutIds.image_selector_prview_item_layout, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_dlg_preview_image);
            Glide.with(MyImagePreviewActivity.this).load(images.get(position)).into(imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The adapter must add the page itself; destroyItem removes the same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
