/*
 * Mirrors the app's R.anim animation and interpolator ids as public int constants under com.base.
 * Each field holds exactly the value of the R.anim field of the same name, so a resource added or
 * renamed in the anim folder needs a matching line here before com.base code can use it through
 * this class.
 */
package com.base;

import com.app.R;

/**
 * Declared final so it cannot be subclassed; it has no instance state, and every member is a
 * static id.
 */
public final class AnimRes {
    /**
     * The abc_ entries are AppCompat resources for fades, popup, slide and tooltip transitions.
     */
    public static final int abc_fade_in = R.anim.abc_fade_in;
    public static final int abc_fade_out = R.anim.abc_fade_out;
    public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;
    public static final int abc_popup_enter = R.anim.abc_popup_enter;
    public static final int abc_popup_exit = R.anim.abc_popup_exit;
    public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;
    public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
    public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
    public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
    public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
    public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;
    public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;
    public static final int activity_no_anim = R.anim.activity_no_anim;
    public static final int activity_slide_in_right = R.anim.activity_slide_in_right;
    public static final int activity_slide_out_right = R.anim.activity_slide_out_right;
    public static final int bottom_in_window = R.anim.bottom_in_window;
    public static final int bottom_out_window = R.anim.bottom_out_window;
    /**
     * The btn_checkbox and btn_radio entries belong to the animated check box and radio button
     * drawables of the support libraries.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
    public static final int btn_checkbox_to_checked_icon_null_animation = R.anim.btn_checkbox_to_checked_icon_null_animation;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = R.anim.btn_checkbox_to_unchecked_icon_null_animation;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = R.anim.btn_radio_to_off_mtrl_dot_group_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = R.anim.btn_radio_to_on_mtrl_dot_group_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
    /**
     * Entries ending in interpolator are interpolator definitions stored in the anim folder; they
     * shape an animation's timing rather than being animations themselves.
     */
    public static final int decelerate_factor_interpolator = R.anim.decelerate_factor_interpolator;
    public static final int decelerate_low_factor_interpolator = R.anim.decelerate_low_factor_interpolator;
    /**
     * The design_ and mtrl_ entries come from Material Components, for bottom sheets, snackbars
     * and card motion.
     */
    public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;
    public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;
    public static final int design_snackbar_in = R.anim.design_snackbar_in;
    public static final int design_snackbar_out = R.anim.design_snackbar_out;
    /**
     * The grow_from and shrink_from families come in matching pairs named for the corner or edge
     * the motion starts from.
     */
    public static final int grow_from_bottom = R.anim.grow_from_bottom;
    public static final int grow_from_bottomleft_to_topright = R.anim.grow_from_bottomleft_to_topright;
    public static final int grow_from_bottomright_to_topleft = R.anim.grow_from_bottomright_to_topleft;
    public static final int grow_from_top = R.anim.grow_from_top;
    public static final int grow_from_topleft_to_bottomright = R.anim.grow_from_topleft_to_bottomright;
    public static final int grow_from_topright_to_bottomleft = R.anim.grow_from_topright_to_bottomleft;
    public static final int in_from_right = R.anim.in_from_right;
    /**
     * The window entries (ios, left, right, scale, top and bottom) are in and out pairs, each in
     * variant meant to pair with its out counterpart.
     */
    public static final int ios_in_window = R.anim.ios_in_window;
    public static final int ios_out_window = R.anim.ios_out_window;
    public static final int left_in_window = R.anim.left_in_window;
    public static final int left_out_window = R.anim.left_out_window;
    public static final int mtrl_bottom_sheet_slide_in = R.anim.mtrl_bottom_sheet_slide_in;
    public static final int mtrl_bottom_sheet_slide_out = R.anim.mtrl_bottom_sheet_slide_out;
    public static final int mtrl_card_lowers_interpolator = R.anim.mtrl_card_lowers_interpolator;
    public static final int right_in_window = R.anim.right_in_window;
    public static final int right_out_window = R.anim.right_out_window;
    public static final int scale_in_center = R.anim.scale_in_center;
    public static final int scale_in_window = R.anim.scale_in_window;
    public static final int scale_out_center = R.anim.scale_out_center;
    public static final int scale_out_window = R.anim.scale_out_window;
    public static final int shrink_from_bottom = R.anim.shrink_from_bottom;
    public static final int shrink_from_bottomleft_to_topright = R.anim.shrink_from_bottomleft_to_topright;
    public static final int shrink_from_bottomright_to_topleft = R.anim.shrink_from_bottomright_to_topleft;
    public static final int shrink_from_top = R.anim.shrink_from_top;
    public static final int shrink_from_topleft_to_bottomright = R.anim.shrink_from_topleft_to_bottomright;
    public static final int shrink_from_topright_to_bottomleft = R.anim.shrink_from_topright_to_bottomleft;
    /**
     * slide_in and slide_out, along with tab_icon_scale, are app resources with no library prefix.
     */
    public static final int slide_in = R.anim.slide_in;
    public static final int slide_out = R.anim.slide_out;
    public static final int tab_icon_scale = R.anim.tab_icon_scale;
    public static final int top_in_window = R.anim.top_in_window;
    public static final int top_out_window = R.anim.top_out_window;
}
