package com.base.util.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import b.b.a.u.BitmapLoader;

/**
 * Listeners for the image loader that put the loaded bitmap into a view. A view whose tag is a
 * String only takes the bitmap of the URL in its tag, so a recycled list row never shows the
 * picture of an earlier bind.
 */
public class ImageOptions {

	/**
	 * Shows the loaded bitmap in view.
	 */
	public static BitmapLoader.ImageListener forView(ImageView view) {
		return build(view, null, null, true);
	}

	/**
	 * Shows defaultImage while loading, the loaded bitmap, or errorImage when the load fails
	 * (either may be null to leave the view as it is).
	 */
	public static BitmapLoader.ImageListener forView(ImageView view, Bitmap defaultImage, Bitmap errorImage) {
		return build(view, defaultImage, errorImage, true);
	}

	/**
	 * Like forView; with checkTag false the bitmap is shown whatever the view's tag is.
	 */
	public static BitmapLoader.ImageListener build(final ImageView view, final Bitmap defaultImage, final Bitmap errorImage,
			final boolean checkTag) {
		return new BitmapLoader.ImageListener() {
			private String requestUrl;

			@Override
			public void onResponse(BitmapLoader.ImageContainer container, boolean isImmediate) {
				if (container != null) {
					requestUrl = container.getRequestUrl();
				}
				if (view == null || container == null || (checkTag && !matches(view, container.getRequestUrl()))) {
					return;
				}
				Bitmap bitmap = container.getBitmap();
				if (bitmap != null) {
					view.setImageBitmap(bitmap);
				} else if (defaultImage != null) {
					view.setImageBitmap(defaultImage);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				if (view != null && errorImage != null
						&& !(checkTag && requestUrl != null && !matches(view, requestUrl))) {
					view.setImageBitmap(errorImage);
				}
			}
		};
	}

	/**
	 * Shows the loaded bitmap as the background of view.
	 */
	public static BitmapLoader.ImageListener createBackgroundListener(final View view) {
		return new BitmapLoader.ImageListener() {
			@Override
			public void onResponse(BitmapLoader.ImageContainer container, boolean isImmediate) {
				if (view == null || container == null || container.getBitmap() == null || !matches(view, container.getRequestUrl())) {
					return;
				}
				view.setBackground(new BitmapDrawable(view.getResources(), container.getBitmap()));
			}

			@Override
			public void onErrorResponse(VolleyError error) {
			}
		};
	}

	private static boolean matches(View view, String url) {
		Object tag = view.getTag();
		return !(tag instanceof String) || tag.equals(url);
	}
}
