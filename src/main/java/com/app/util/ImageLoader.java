/*
 * Every public method funnels into load, which checks the target, normalises the model and passes
 * Glide the options the caller picked. Those options are none, rounded corners, circle crop, a
 * first video frame or fit-centre. The instance holds no state; the two memory methods act on
 * Glide's shared cache.
 */
package com.app.util;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's picture loading, on Glide. A URL may come as any CharSequence; a gift picture may be
 * named by its drawable name.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    private void load(Context context, ImageView view, Object model, RequestOptions options) {
        // Glide.with throws for a destroyed Activity, so a late callback on a closed screen simply
        // loads nothing.
        if (context == null || view == null
                || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        if (model instanceof CharSequence) {
            // Glide recognises String models but not other CharSequence types, so a
            // SpannableString URL, for example, is turned into plain text first.
            model = model.toString();
        }
        // Without options, a fresh default RequestOptions is applied, meaning no transformation.
        Glide.with(context).load(model).apply(options != null ? options : new RequestOptions()).into(view);
    }

    public void display(Context context, ImageView view, Object model) {
        load(context, view, model, null);
    }

    /**
     * With rounded corners of the given radius in pixels.
     */
    public void display(Context context, ImageView view, String url, int radius) {
        // A radius of zero or less leaves the corners square.
        load(context, view, url, radius > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(radius)) : null);
    }

    public void displayImage(Context context, ImageView view, CharSequence url) {
        load(context, view, url, null);
    }

    public void displayImage(Context context, ImageView view, String url, int radius) {
        display(context, view, url, radius);
    }

    public void displayUrl(Context context, ImageView view, String url) {
        load(context, view, url, null);
    }

    public void displayByUrl(Context context, ImageView view, String url) {
        load(context, view, url, null);
    }

    /**
     * A drawable of the app named name, else name as a URL.
     */
    public void displayByName(Context context, ImageView view, String name) {
        // getIdentifier gives 0 when no drawable has that name, as for a full web address, so the
        // name is then loaded as a URL. An empty name skips the lookup.
        int id = TextUtils.isEmpty(name) ? 0
                : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // The Object cast keeps the resource id boxed as an Integer, which Glide loads as a
        // resource.
        load(context, view, id != 0 ? (Object) id : name, null);
    }

    public void displayHead(Context context, ImageView view, Object url) {
        load(context, view, url, RequestOptions.circleCropTransform());
    }

    public void displayIcon(Context context, ImageView view, CharSequence url) {
        load(context, view, url, null);
    }

    public void displayResource(ImageView view, int resId) {
        // The view is used for its context before load checks for null, so it must not be null
        // here.
        load(view.getContext(), view, resId, null);
    }

    /**
     * The first frame of the video at url.
     */
    public void displayVideoCover(Context context, ImageView view, String url) {
        // frameOf takes a time in microseconds, so 0 is the first frame.
        load(context, view, url, RequestOptions.frameOf(0));
    }

    public void loadImage(Context context, ImageView view, CharSequence url) {
        load(context, view, url, null);
    }

    public void loadBigImage(Context context, ImageView view, String url) {
        load(context, view, url, new RequestOptions().fitCenter());
    }

    public void clearMemory(Context context) {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(context).clearMemory();
    }

    public void trimMemory(Context context) {
        // The moderate level drops part of Glide's memory cache rather than all of it.
        Glide.get(context).trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
    }
}
