/*
 * Constants that copy the app's generated R.color ids one to one, letting code refer to colors
 * through this class.
 */
package com.app;

public final class ColorRes {
    public static final int black = R.color.black;
    public static final int characteradapter_text = R.color.characteradapter_text;
    public static final int color_3d3d3d = R.color.color_3d3d3d;
    public static final int color_646464 = R.color.color_646464;
    public static final int color_999999 = R.color.color_999999;
    /**
     * color_B9B9B9 and color_b9b9b9 are two separate R fields, because Java names are
     * case-sensitive. Keep each reference exactly as written.
     */
    public static final int color_B9B9B9 = R.color.color_B9B9B9;
    public static final int color_EC572D = R.color.color_EC572D;
    public static final int color_EED6A2 = R.color.color_EED6A2;
    public static final int color_b9b9b9 = R.color.color_b9b9b9;
    public static final int color_d0b4dc = R.color.color_d0b4dc;
    public static final int color_dd368c = R.color.color_dd368c;
    public static final int color_eb415d = R.color.color_eb415d;
    public static final int color_ee6aa7 = R.color.color_ee6aa7;
    public static final int color_f25e3d = R.color.color_f25e3d;
    public static final int color_ff838383 = R.color.color_ff838383;
    public static final int color_yh_youwan = R.color.color_yh_youwan;
    public static final int default_activity_bg = R.color.default_activity_bg;
    public static final int image_prview_btn_text_color = R.color.image_prview_btn_text_color;
    public static final int tab_text_color_selector = R.color.tab_text_color_selector;
    public static final int white = R.color.white;
}
