/*
 * Exposes one app style id as a constant here.
 */
package com.base;

import com.app.R;

public final class StyleRes {
	public static final int image_selector_right_btn_enable_style = R.style.image_selector_right_btn_enable_style;
}
