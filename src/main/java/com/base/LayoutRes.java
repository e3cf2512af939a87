/*
 * Exposes one app layout id as a constant here.
 */
package com.base;

import com.app.R;

public final class LayoutRes {
	public static final int base_clip_image_layout = R.layout.base_clip_image_layout;
}
