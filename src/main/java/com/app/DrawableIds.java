package com.app;

/**
 * Constants that copy the app's generated R.drawable ids one to one, so code can name these
 * drawables through this class.
 */
public final class DrawableIds {
    public static final int btn_back_selector = R.drawable.btn_back_selector;
    public static final int edit_bg_default = R.drawable.edit_bg_default;
    public static final int edit_bg_press = R.drawable.edit_bg_press;
    public static final int jubao_im_bg = R.drawable.jubao_im_bg;
    public static final int soft_icon_bg_selector = R.drawable.soft_icon_bg_selector;
    public static final int trans_one = R.drawable.trans_one;
    public static final int trans_two = R.drawable.trans_two;
    public static final int voice_bg_selector = R.drawable.voice_bg_selector;
}
