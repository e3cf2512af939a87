package com.app;

/**
 * Constants that copy the app's generated R.dimen ids one to one. The sizes themselves live in the
 * dimension resources; each field holds only the id, which is resolved through the context's
 * resources.
 */
public final class DimenRes {
    public static final int dp_80 = R.dimen.dp_80;
    public static final int header_height = R.dimen.header_height;
    public static final int login_input_pwd_margintop = R.dimen.login_input_pwd_margintop;
    public static final int my_info_advertise_img_height = R.dimen.my_info_advertise_img_height;
    public static final int my_space_new_list_image_item_width = R.dimen.my_space_new_list_image_item_width;
    public static final int new_thing_publish_btn_height = R.dimen.new_thing_publish_btn_height;
    public static final int w_60 = R.dimen.w_60;
    public static final int yf_advertise_img_height = R.dimen.yf_advertise_img_height;
    public static final int yf_item_padding = R.dimen.yf_item_padding;
    public static final int yf_list_view_padding = R.dimen.yf_list_view_padding;
    public static final int yf_new_ui_user_info_height = R.dimen.yf_new_ui_user_info_height;
}
