/*
 * Exposes two R.id values of the app as constants in this package.
 */
package com.base;

import com.app.R;

public final class IdRes {
	public static final int clip_image_action_bar_fragment = R.id.clip_image_action_bar_fragment;
	public static final int id_clipImageLayout = R.id.id_clipImageLayout;
}
