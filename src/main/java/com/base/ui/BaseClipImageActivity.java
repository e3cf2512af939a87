/*
 * Crop screen: it reads a source image Uri and an output Uri from the intent and shows the source
 * in a ClipImageLayout sized by outputX and outputY, which are 330 each when the extras are
 * absent. On confirm it writes the clipped image to the output path and finishes with RESULT_OK;
 * the back button finishes without a result.
 */
package com.base.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.app.DrawableRes;
import com.base.IdRes;
import com.base.LayoutRes;
import com.base.StyleRes;
import com.base.ui.fragment.ActionBarFragment;
import com.base.util.ToastUtil;
import com.base.util.image.ClipImageLayout;
import com.base.util.image.ThumbnailDecoder;

public class BaseClipImageActivity extends BaseActivity {

    private ClipImageLayout clipImageLayout;
    private ActionBarFragment actionBarFragment;
    private String outputPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and before setupActionBar looks up the action
        // bar fragment it contains.
        setContentView(LayoutRes.base_clip_image_layout);

        // @formatter:off

        final int targetWidth = getResources().getDisplayMetrics().widthPixels;
        final int targetHeight = getResources().getDisplayMetrics().heightPixels;

        Uri imagePath = getIntent().getParcelableExtra("imagePath");
        Uri imageOutput = getIntent().getParcelableExtra("imageOutput");
        int outputX = getIntent().getIntExtra("outputX", 330);
        int outputY = getIntent().getIntExtra("outputY", 330);

        // Without an output Uri, outputPath stays an empty string.
        if (imageOutput != null) {
            outputPath = ThumbnailDecoder.getPath(imageOutput, this);
        }
        setupActionBar(outputPath);

        if (imagePath != null) {
            String path = ThumbnailDecoder.getPath(imagePath, this);
            clipImageLayout = (ClipImageLayout) findViewById(IdRes.id_clipImageLayout);
            clipImageLayout.setImage(outputX, outputY, path);
        }
        // @formatter:on
    }

    private void setupActionBar(final String outputPath) {

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        actionBarFragment = (ActionBarFragment) fragmentManager.findFragmentById(IdRes.clip_image_action_bar_fragment);
        // The back button finishes without setResult, so the caller receives RESULT_CANCELED.
        actionBarFragment.setLeftButton(DrawableRes.btn_back, new ActionBarFragment.ActionBarClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        actionBarFragment.setRightButton("confirm", new ActionBarFragment.ActionBarClickListener() {
            @Override
            public void onClick(View view) {
                if (clipImageLayout == null) {
                    // No image was supplied, so there is nothing to crop; finish as cancelled.
                    finish();
                    return;
                }
                // The file is saved before setResult and finish run, so the write happens before
                // the caller is handed RESULT_OK.
                ThumbnailDecoder.save(clipImageLayout.clip(), outputPath);
                setResult(RESULT_OK);
                finish();
            }
        });

        // dip2px converts 13 dp to pixels for the confirm text size.
        actionBarFragment.setRightTextSize(ToastUtil.dip2px(13.0F));
        actionBarFragment.setRightTextAppearance(StyleRes.image_selector_right_btn_enable_style);
    }
}
