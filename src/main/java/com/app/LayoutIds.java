/*
 * Gives every layout resource id a second name on one class: each public static final int takes
 * its value from the R.layout field of exactly the same name. Nothing here is computed, and no
 * state changes after class initialisation. Callers read LayoutIds.x where they would read
 * R.layout.x and get the same int. Entries are kept in name order, so adding one means placing it
 * where its name sorts and setting it from the matching R.layout field.
 */
package com.app;

/**
 * Holds only static fields and no methods, so it is used through the class name, as in
 * LayoutIds.welcome_layout. Because every field is final, nothing can reassign an id after the
 * class has initialised. If an R.layout field is itself a compile-time constant, Java copies its
 * value into each use site at compile time; otherwise the value is read once, when LayoutIds first
 * initialises.
 */
public final class LayoutIds {
    /**
     * Each line follows the same pattern, name = R.layout.name. For example, aahl_dialog_alert
     * ends up equal to R.layout.aahl_dialog_alert, so passing either int to the same call gives
     * the same result. If a layout is renamed or deleted, the right-hand side no longer compiles,
     * so this class must be edited together with the resource set.
     */
    public static final int aahl_dialog_alert = R.layout.aahl_dialog_alert;
    public static final int aahl_dialog_alert_select_dialog_item = R.layout.aahl_dialog_alert_select_dialog_item;
    public static final int aahl_dialog_alert_select_dialog_multichoice = R.layout.aahl_dialog_alert_select_dialog_multichoice;
    public static final int aahl_dialog_alert_select_dialog_singlechoice = R.layout.aahl_dialog_alert_select_dialog_singlechoice;
    /**
     * Names with a shared prefix sit next to each other because of the name ordering, not because
     * of any grouping in the code. Ordering has no effect at run time; it only makes a duplicate
     * easy to spot, and Java rejects a duplicate field name at compile time anyway.
     */
    public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
    public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
    public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
    public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
    public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
    public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
    public static final int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
    public static final int abc_cascading_menu_item_layout = R.layout.abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;
    public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
    public static final int abc_screen_simple = R.layout.abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;
    /**
     * Digits inside a name, as in icons_2line, are ordinary identifier characters here. The field
     * name must match the R.layout name character for character, because the right-hand side is
     * resolved by that exact name.
     */
    public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view = R.layout.abc_search_view;
    public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
    public static final int abc_tooltip = R.layout.abc_tooltip;
    /**
     * Entries without a library-style prefix start here in the ordering. They follow the same rule
     * as every other line: the int is whatever R.layout holds for the same name, so this class
     * adds no mapping or translation of its own.
     */
    public static final int about_layout = R.layout.about_layout;
    public static final int account_list_item = R.layout.account_list_item;
    public static final int account_manage_layout = R.layout.account_manage_layout;
    public static final int action_bar_title = R.layout.action_bar_title;
    public static final int activity_call_chat = R.layout.activity_call_chat;
    public static final int activity_call_chat_camera = R.layout.activity_call_chat_camera;
    public static final int activity_complaint_layout = R.layout.activity_complaint_layout;
    public static final int activity_help_feedback_layout = R.layout.activity_help_feedback_layout;
    public static final int activity_home_drawerlayout_item = R.layout.activity_home_drawerlayout_item;
    public static final int activity_match_msgbox_layout = R.layout.activity_match_msgbox_layout;
    public static final int activity_more = R.layout.activity_more;
    public static final int activity_my_photo_layout = R.layout.activity_my_photo_layout;
    public static final int activity_online_play_details_layout = R.layout.activity_online_play_details_layout;
    public static final int activity_perfect_information_letter = R.layout.activity_perfect_information_letter;
    public static final int activity_register_lead = R.layout.activity_register_lead;
    public static final int activity_video_chat_layout = R.layout.activity_video_chat_layout;
    public static final int activity_video_invitation = R.layout.activity_video_invitation;
    public static final int activity_voice_chat_layout = R.layout.activity_voice_chat_layout;
    public static final int activity_voice_strategy_invite = R.layout.activity_voice_strategy_invite;
    public static final int album_dialog = R.layout.album_dialog;
    public static final int album_item = R.layout.album_item;
    public static final int attention_me_item = R.layout.attention_me_item;
    public static final int background_notification_remote_view = R.layout.background_notification_remote_view;
    public static final int banner = R.layout.banner;
    public static final int base_clip_image_layout = R.layout.base_clip_image_layout;
    public static final int birthday_dialog = R.layout.birthday_dialog;
    public static final int browser_actions_context_menu_page = R.layout.browser_actions_context_menu_page;
    public static final int browser_actions_context_menu_row = R.layout.browser_actions_context_menu_row;
    public static final int brvah_quick_view_load_more = R.layout.brvah_quick_view_load_more;
    public static final int buy_second_level_layout = R.layout.buy_second_level_layout;
    public static final int buy_service_layout = R.layout.buy_service_layout;
    public static final int buy_service_poster_one_layout = R.layout.buy_service_poster_one_layout;
    public static final int buy_service_privilege_layout = R.layout.buy_service_privilege_layout;
    public static final int buy_vip_meal_item = R.layout.buy_vip_meal_item;
    public static final int card = R.layout.card;
    public static final int card_landscape_inner = R.layout.card_landscape_inner;
    public static final int card_portrait_inner = R.layout.card_portrait_inner;
    public static final int change_nick_dialog = R.layout.change_nick_dialog;
    public static final int character_dialog = R.layout.character_dialog;
    public static final int charm_activity_layout = R.layout.charm_activity_layout;
    public static final int charm_hint_vip_dialog_layout = R.layout.charm_hint_vip_dialog_layout;
    public static final int charm_rv_item_layout = R.layout.charm_rv_item_layout;
    public static final int chat_float_view = R.layout.chat_float_view;
    public static final int check_ins_success_day_dialog_layout = R.layout.check_ins_success_day_dialog_layout;
    public static final int check_ins_success_dialog_layout = R.layout.check_ins_success_dialog_layout;
    /**
     * Field names may contain several underscore-separated parts. The whole string, prefix
     * included, is one identifier that must exist on R.layout, so shortening the left side alone
     * would only rename this alias while the right side stays unchanged.
     */
    public static final int com_facebook_activity_layout = R.layout.com_facebook_activity_layout;
    public static final int com_facebook_device_auth_dialog_fragment = R.layout.com_facebook_device_auth_dialog_fragment;
    public static final int com_facebook_login_fragment = R.layout.com_facebook_login_fragment;
    public static final int com_facebook_smart_device_dialog_fragment = R.layout.com_facebook_smart_device_dialog_fragment;
    public static final int com_facebook_tooltip_bubble = R.layout.com_facebook_tooltip_bubble;
    public static final int compelete_info_item = R.layout.compelete_info_item;
    public static final int condition_item_line = R.layout.condition_item_line;
    public static final int custom_dialog = R.layout.custom_dialog;
    public static final int custom_layout = R.layout.custom_layout;
    public static final int delete_notice_layout = R.layout.delete_notice_layout;
    public static final int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;
    public static final int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
    public static final int design_layout_snackbar = R.layout.design_layout_snackbar;
    public static final int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
    public static final int design_layout_tab_icon = R.layout.design_layout_tab_icon;
    public static final int design_layout_tab_text = R.layout.design_layout_tab_text;
    public static final int design_menu_item_action_area = R.layout.design_menu_item_action_area;
    public static final int design_navigation_item = R.layout.design_navigation_item;
    public static final int design_navigation_item_header = R.layout.design_navigation_item_header;
    public static final int design_navigation_item_separator = R.layout.design_navigation_item_separator;
    public static final int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
    public static final int design_navigation_menu = R.layout.design_navigation_menu;
    public static final int design_navigation_menu_item = R.layout.design_navigation_menu_item;
    public static final int design_text_input_end_icon = R.layout.design_text_input_end_icon;
    public static final int design_text_input_start_icon = R.layout.design_text_input_start_icon;
    public static final int dialog_button = R.layout.dialog_button;
    public static final int dialog_call_end_layout = R.layout.dialog_call_end_layout;
    public static final int dialog_charm_pai_layout = R.layout.dialog_charm_pai_layout;
    public static final int dialog_clean_qa = R.layout.dialog_clean_qa;
    public static final int dialog_head_audit_layout = R.layout.dialog_head_audit_layout;
    public static final int dialog_head_audit_no_layout = R.layout.dialog_head_audit_no_layout;
    public static final int dialog_intercept_info = R.layout.dialog_intercept_info;
    public static final int dialog_item_view = R.layout.dialog_item_view;
    public static final int dialog_onkey_hello_item = R.layout.dialog_onkey_hello_item;
    public static final int dialog_register_layout = R.layout.dialog_register_layout;
    public static final int dialog_some_love_you_layout = R.layout.dialog_some_love_you_layout;
    public static final int dialog_tag_type_list_item = R.layout.dialog_tag_type_list_item;
    public static final int dialog_tag_type_list_layout = R.layout.dialog_tag_type_list_layout;
    public static final int dialog_video_card_layout = R.layout.dialog_video_card_layout;
    public static final int dialog_voice_chat_end_hint_layout = R.layout.dialog_voice_chat_end_hint_layout;
    public static final int diamond_meal_item = R.layout.diamond_meal_item;
    public static final int disturb_list_item_layout_dialog = R.layout.disturb_list_item_layout_dialog;
    public static final int disturb_list_layout_dialog = R.layout.disturb_list_layout_dialog;
    public static final int download_noti = R.layout.download_noti;
    public static final int download_progress_layout = R.layout.download_progress_layout;
    public static final int dynamic_activity_layout = R.layout.dynamic_activity_layout;
    public static final int dynamic_activity_top_layout = R.layout.dynamic_activity_top_layout;
    public static final int dynamic_comment_list_item = R.layout.dynamic_comment_list_item;
    public static final int dynamic_grid_item = R.layout.dynamic_grid_item;
    public static final int dynamic_grid_layout = R.layout.dynamic_grid_layout;
    public static final int dynamic_grid_top_layout = R.layout.dynamic_grid_top_layout;
    public static final int dynamic_head_horizontal_item_layout = R.layout.dynamic_head_horizontal_item_layout;
    public static final int dynamic_head_horizontal_layout = R.layout.dynamic_head_horizontal_layout;
    public static final int dynamic_publish_activity_layout = R.layout.dynamic_publish_activity_layout;
    public static final int dynamic_topic_list_item = R.layout.dynamic_topic_list_item;
    public static final int dynamic_topic_list_layout = R.layout.dynamic_topic_list_layout;
    public static final int each_other_love_layout = R.layout.each_other_love_layout;
    public static final int empty_layout = R.layout.empty_layout;
    public static final int evaluate_gift_item = R.layout.evaluate_gift_item;
    /**
     * The ordering compares names character by character. exo_list_divider comes before
     * exo_playback_control_view because l sorts before p at the fifth character, which is how to
     * decide where a new exo_ entry goes.
     */
    public static final int exo_list_divider = R.layout.exo_list_divider;
    public static final int exo_playback_control_view = R.layout.exo_playback_control_view;
    public static final int exo_player_control_view = R.layout.exo_player_control_view;
    public static final int exo_player_view = R.layout.exo_player_view;
    public static final int exo_simple_player_view = R.layout.exo_simple_player_view;
    public static final int exo_track_selection_dialog = R.layout.exo_track_selection_dialog;
    public static final int face_pic_item = R.layout.face_pic_item;
    public static final int feedback_dialog_layout = R.layout.feedback_dialog_layout;
    public static final int float_charm_remind_view = R.layout.float_charm_remind_view;
    public static final int float_hot_remind_view = R.layout.float_hot_remind_view;
    public static final int float_red_wrap_view = R.layout.float_red_wrap_view;
    public static final int float_remind_view = R.layout.float_remind_view;
    public static final int float_super_light_view = R.layout.float_super_light_view;
    public static final int float_super_like_view = R.layout.float_super_like_view;
    public static final int float_who_like_you_view = R.layout.float_who_like_you_view;
    public static final int getui_notification = R.layout.getui_notification;
    public static final int gift_activity_layout = R.layout.gift_activity_layout;
    public static final int gift_dot = R.layout.gift_dot;
    public static final int gift_gridview = R.layout.gift_gridview;
    public static final int gift_item_gridview = R.layout.gift_item_gridview;
    public static final int gift_me_activity_layout = R.layout.gift_me_activity_layout;
    public static final int gift_roll_item = R.layout.gift_roll_item;
    public static final int gift_roll_layout = R.layout.gift_roll_layout;
    public static final int gift_send_layout = R.layout.gift_send_layout;
    public static final int gift_send_list_item = R.layout.gift_send_list_item;
    public static final int girl_with_draw_activity_layout = R.layout.girl_with_draw_activity_layout;
    public static final int girl_with_draw_ada_item = R.layout.girl_with_draw_ada_item;
    public static final int greet_dialog_layout = R.layout.greet_dialog_layout;
    public static final int grid_item = R.layout.grid_item;
    public static final int head_menu_item = R.layout.head_menu_item;
    public static final int head_menu_layout = R.layout.head_menu_layout;
    public static final int hobbies_fragment_layout = R.layout.hobbies_fragment_layout;
    public static final int horizontal_list_view_item_layout = R.layout.horizontal_list_view_item_layout;
    public static final int hot_banner_hello_dialog = R.layout.hot_banner_hello_dialog;
    public static final int hot_banner_pay_dialog = R.layout.hot_banner_pay_dialog;
    public static final int identity_auth_layout = R.layout.identity_auth_layout;
    /**
     * A single-word name such as image is valid here as long as R.layout has a field spelled the
     * same way. Changing only this side gives the alias a new name, and any code that reads
     * LayoutIds.image stops compiling until it is updated.
     */
    public static final int image = R.layout.image;
    public static final int image_icon_layout = R.layout.image_icon_layout;
    public static final int image_item = R.layout.image_item;
    public static final int image_preview_activity = R.layout.image_preview_activity;
    public static final int image_select_activity = R.layout.image_select_activity;
    public static final int image_select_item = R.layout.image_select_item;
    public static final int image_selector_layout = R.layout.image_selector_layout;
    public static final int image_selector_prview_item_layout = R.layout.image_selector_prview_item_layout;
    public static final int image_selector_prview_layout = R.layout.image_selector_prview_layout;
    public static final int information_item_view = R.layout.information_item_view;
    public static final int input_text_dialog_layout = R.layout.input_text_dialog_layout;
    public static final int insert_picture_dialog_layout = R.layout.insert_picture_dialog_layout;
    public static final int item_complaint_question_layout = R.layout.item_complaint_question_layout;
    public static final int item_gv_filter_image = R.layout.item_gv_filter_image;
    public static final int item_home_draw_layout = R.layout.item_home_draw_layout;
    public static final int item_my_helpfeed_back_layout = R.layout.item_my_helpfeed_back_layout;
    public static final int item_sign = R.layout.item_sign;
    /**
     * These names are kept exactly as R.layout spells them, and the ordering follows that
     * spelling. itme_ sorts after item_sign because m comes after e at the third character, so the
     * two sets of names do not sit together.
     */
    public static final int itme_hot_head_layout = R.layout.itme_hot_head_layout;
    public static final int itme_hot_holderone_layout = R.layout.itme_hot_holderone_layout;
    public static final int list_dir = R.layout.list_dir;
    public static final int list_dir_item = R.layout.list_dir_item;
    public static final int loading_dialog_layout = R.layout.loading_dialog_layout;
    public static final int login_layout = R.layout.login_layout;
    public static final int look_contact_dialog = R.layout.look_contact_dialog;
    public static final int man_upload_userportriait_dialog = R.layout.man_upload_userportriait_dialog;
    public static final int map_nearby_ada_item = R.layout.map_nearby_ada_item;
    public static final int map_nearby_layout = R.layout.map_nearby_layout;
    public static final int map_user_dialog = R.layout.map_user_dialog;
    public static final int map_user_tab_layout = R.layout.map_user_tab_layout;
    public static final int match_msg_top_layout = R.layout.match_msg_top_layout;
    public static final int match_msgbox_item_layout = R.layout.match_msgbox_item_layout;
    public static final int me_authentication_layout = R.layout.me_authentication_layout;
    public static final int me_cut_head_layout = R.layout.me_cut_head_layout;
    public static final int me_inform_ada_item = R.layout.me_inform_ada_item;
    public static final int me_inform_layout = R.layout.me_inform_layout;
    public static final int me_who_love_layout = R.layout.me_who_love_layout;
    /**
     * member_sapce_pull_black_dialog sorts before member_space_image_prview_layout because, at the
     * first differing character after member_s, a sorts before p. Renaming either field would move
     * it in the order and would have to be matched on R.layout.
     */
    public static final int member_sapce_pull_black_dialog = R.layout.member_sapce_pull_black_dialog;
    public static final int member_space_image_prview_layout = R.layout.member_space_image_prview_layout;
    public static final int member_space_item = R.layout.member_space_item;
    public static final int message_chat_item_gift_right = R.layout.message_chat_item_gift_right;
    public static final int message_chat_item_gift_text_left = R.layout.message_chat_item_gift_text_left;
    public static final int message_chat_item_help_a_left = R.layout.message_chat_item_help_a_left;
    public static final int message_chat_item_help_q_right = R.layout.message_chat_item_help_q_right;
    public static final int message_chat_item_image_map = R.layout.message_chat_item_image_map;
    public static final int message_chat_item_image_private_left = R.layout.message_chat_item_image_private_left;
    public static final int message_chat_item_image_right = R.layout.message_chat_item_image_right;
    public static final int message_chat_item_image_text_left = R.layout.message_chat_item_image_text_left;
    public static final int message_chat_item_match_card = R.layout.message_chat_item_match_card;
    public static final int message_chat_item_red_wrap_msg = R.layout.message_chat_item_red_wrap_msg;
    public static final int message_chat_item_text_left = R.layout.message_chat_item_text_left;
    public static final int message_chat_item_text_right = R.layout.message_chat_item_text_right;
    public static final int message_chat_item_video_back_left = R.layout.message_chat_item_video_back_left;
    public static final int message_chat_item_video_cancel = R.layout.message_chat_item_video_cancel;
    public static final int message_chat_item_voice_back_left = R.layout.message_chat_item_voice_back_left;
    public static final int message_chat_item_voice_back_right = R.layout.message_chat_item_voice_back_right;
    public static final int message_chat_item_voice_left = R.layout.message_chat_item_voice_left;
    public static final int message_chat_item_voice_right = R.layout.message_chat_item_voice_right;
    public static final int message_content_distance_layout = R.layout.message_content_distance_layout;
    public static final int message_content_layout = R.layout.message_content_layout;
    public static final int message_content_list_layout = R.layout.message_content_list_layout;
    public static final int message_dialog = R.layout.message_dialog;
    public static final int message_qa_answer_list_header_view = R.layout.message_qa_answer_list_header_view;
    public static final int message_qa_layout = R.layout.message_qa_layout;
    public static final int message_qa_list_header_view = R.layout.message_qa_list_header_view;
    public static final int message_user_recommend_item = R.layout.message_user_recommend_item;
    public static final int modal = R.layout.modal;
    public static final int modal_portrait_inner = R.layout.modal_portrait_inner;
    public static final int msg_del_dialog = R.layout.msg_del_dialog;
    public static final int msg_recommend_item = R.layout.msg_recommend_item;
    /**
     * The mtrl_ block runs without a break from alert dialog entries through picker entries. Each
     * value still comes only from its own R.layout field; no field here is derived from another
     * field of this class.
     */
    public static final int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;
    public static final int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;
    public static final int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;
    public static final int mtrl_alert_select_dialog_item = R.layout.mtrl_alert_select_dialog_item;
    public static final int mtrl_alert_select_dialog_multichoice = R.layout.mtrl_alert_select_dialog_multichoice;
    public static final int mtrl_alert_select_dialog_singlechoice = R.layout.mtrl_alert_select_dialog_singlechoice;
    public static final int mtrl_calendar_day = R.layout.mtrl_calendar_day;
    public static final int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;
    /**
     * mtrl_calendar_day, mtrl_calendar_day_of_week and mtrl_calendar_days_of_week sort in that
     * order because the shorter name comes first, and the underscore (0x5F) comes before the
     * letter s (0x73) in character order.
     */
    public static final int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;
    public static final int mtrl_calendar_month = R.layout.mtrl_calendar_month;
    public static final int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;
    public static final int mtrl_calendar_month_navigation = R.layout.mtrl_calendar_month_navigation;
    public static final int mtrl_calendar_months = R.layout.mtrl_calendar_months;
    public static final int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;
    public static final int mtrl_calendar_year = R.layout.mtrl_calendar_year;
    public static final int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;
    public static final int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;
    public static final int mtrl_picker_actions = R.layout.mtrl_picker_actions;
    public static final int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;
    public static final int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;
    public static final int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;
    public static final int mtrl_picker_header_selection_text = R.layout.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;
    public static final int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_date_range = R.layout.mtrl_picker_text_input_date_range;
    public static final int my_check_ins_ada_item = R.layout.my_check_ins_ada_item;
    public static final int my_diamond_layout = R.layout.my_diamond_layout;
    public static final int my_photo_item = R.layout.my_photo_item;
    public static final int my_qa_item = R.layout.my_qa_item;
    public static final int my_space_lately_vist_layout = R.layout.my_space_lately_vist_layout;
    public static final int my_space_v2_body_layout = R.layout.my_space_v2_body_layout;
    public static final int my_space_v2_new_layout = R.layout.my_space_v2_new_layout;
    public static final int nearby_box_layout = R.layout.nearby_box_layout;
    public static final int nearby_person_layout = R.layout.nearby_person_layout;
    public static final int nearby_person_list_item = R.layout.nearby_person_list_item;
    public static final int nearby_release_theme_tag_item = R.layout.nearby_release_theme_tag_item;
    public static final int nearby_release_theme_uploadimg_item = R.layout.nearby_release_theme_uploadimg_item;
    public static final int nearby_tab_layout = R.layout.nearby_tab_layout;
    public static final int new_age_picker_dialog_layout = R.layout.new_age_picker_dialog_layout;
    public static final int new_home_layout = R.layout.new_home_layout;
    public static final int not_more_footer_layout = R.layout.not_more_footer_layout;
    /**
     * notification_ entries follow name order through action, dialog, item, layout, media and
     * template names. Each is a separate int field, so a caller that needs several of them reads
     * each by name; the class offers no lookup by string or by index.
     */
    public static final int notification_action = R.layout.notification_action;
    public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
    public static final int notification_dialog_layout = R.layout.notification_dialog_layout;
    public static final int notification_item_layout = R.layout.notification_item_layout;
    public static final int notification_layout = R.layout.notification_layout;
    public static final int notification_media_action = R.layout.notification_media_action;
    public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
    public static final int notification_template_big_media = R.layout.notification_template_big_media;
    public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
    public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
    public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
    public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
    public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
    public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
    public static final int notification_template_media = R.layout.notification_template_media;
    public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = R.layout.notification_template_part_time;
    public static final int number_picker_with_selector_wheel = R.layout.number_picker_with_selector_wheel;
    public static final int online_play_comment_item_layout = R.layout.online_play_comment_item_layout;
    public static final int online_play_comment_title_layout = R.layout.online_play_comment_title_layout;
    public static final int online_play_fragment_layout = R.layout.online_play_fragment_layout;
    public static final int online_play_image_item_layout = R.layout.online_play_image_item_layout;
    public static final int online_play_item_layout = R.layout.online_play_item_layout;
    public static final int online_play_more_hint_dialog = R.layout.online_play_more_hint_dialog;
    public static final int online_play_tab_layout = R.layout.online_play_tab_layout;
    public static final int online_play_tag_item = R.layout.online_play_tag_item;
    public static final int online_private_layout = R.layout.online_private_layout;
    public static final int online_private_video_activity_layout = R.layout.online_private_video_activity_layout;
    public static final int online_private_video_item = R.layout.online_private_video_item;
    public static final int pairing_little_helper_ada_item = R.layout.pairing_little_helper_ada_item;
    public static final int pairing_little_helper_layout = R.layout.pairing_little_helper_layout;
    /**
     * Numbered names are ordered by character, not by numeric value. pay_dialog_viewpage_1 to _4
     * come before _light because digits sort before lowercase letters, so an entry numbered 10
     * would sort between _1 and _2.
     */
    public static final int pay_dialog_viewpage_1 = R.layout.pay_dialog_viewpage_1;
    public static final int pay_dialog_viewpage_2 = R.layout.pay_dialog_viewpage_2;
    public static final int pay_dialog_viewpage_3 = R.layout.pay_dialog_viewpage_3;
    public static final int pay_dialog_viewpage_4 = R.layout.pay_dialog_viewpage_4;
    public static final int pay_dialog_viewpage_light = R.layout.pay_dialog_viewpage_light;
    public static final int pay_dialog_viewpage_location = R.layout.pay_dialog_viewpage_location;
    public static final int pay_dialog_viewpage_look_like = R.layout.pay_dialog_viewpage_look_like;
    public static final int pay_dialog_viewpage_send_msg = R.layout.pay_dialog_viewpage_send_msg;
    public static final int pay_dialog_viewpage_voice = R.layout.pay_dialog_viewpage_voice;
    public static final int pay_intercept_hint_dialog = R.layout.pay_intercept_hint_dialog;
    public static final int pay_result = R.layout.pay_result;
    public static final int pay_select_dialog = R.layout.pay_select_dialog;
    public static final int pay_viewpage_dot = R.layout.pay_viewpage_dot;
    public static final int pay_web_view_layout = R.layout.pay_web_view_layout;
    public static final int payeco_plugin_wait_dialog = R.layout.payeco_plugin_wait_dialog;
    public static final int permission_hint_dialog = R.layout.permission_hint_dialog;
    public static final int personal_letter_dialog_layout = R.layout.personal_letter_dialog_layout;
    public static final int personal_letter_filter_dialog_layout = R.layout.personal_letter_filter_dialog_layout;
    public static final int personal_letter_list_item_receive_chat_message_layout = R.layout.personal_letter_list_item_receive_chat_message_layout;
    public static final int personal_letter_tab_layout = R.layout.personal_letter_tab_layout;
    public static final int phone_login_layout = R.layout.phone_login_layout;
    public static final int phone_verification_payed_layout = R.layout.phone_verification_payed_layout;
    public static final int pk_new_layout = R.layout.pk_new_layout;
    public static final int pop_visit_layout = R.layout.pop_visit_layout;
    public static final int popup_top_msg_layout = R.layout.popup_top_msg_layout;
    public static final int popup_video_layout = R.layout.popup_video_layout;
    public static final int popwindow_top_view = R.layout.popwindow_top_view;
    public static final int private_info_dialog = R.layout.private_info_dialog;
    public static final int private_info_item = R.layout.private_info_item;
    public static final int private_info_title = R.layout.private_info_title;
    public static final int pull_refresh_footer = R.layout.pull_refresh_footer;
    public static final int pull_refresh_header = R.layout.pull_refresh_header;
    public static final int qa_main_list_item = R.layout.qa_main_list_item;
    /**
     * qmui_ names take their values from R.layout like all the rest. Since these are plain ints,
     * the compiler cannot tell layout ids apart from other ints, so an id from this class passed
     * where another kind of resource id is expected will still compile.
     */
    public static final int qmui_bottom_sheet_dialog = R.layout.qmui_bottom_sheet_dialog;
    public static final int qmui_common_list_item = R.layout.qmui_common_list_item;
    public static final int qmui_empty_view = R.layout.qmui_empty_view;
    public static final int qmui_group_list_section_layout = R.layout.qmui_group_list_section_layout;
    public static final int quick_reply_layout = R.layout.quick_reply_layout;
    public static final int ratingbar_view = R.layout.ratingbar_view;
    public static final int real_name_identification = R.layout.real_name_identification;
    public static final int recall_back_hint_dialog = R.layout.recall_back_hint_dialog;
    public static final int record_voice_dialog_layout = R.layout.record_voice_dialog_layout;
    public static final int red_wrap_activity_layout = R.layout.red_wrap_activity_layout;
    public static final int red_wrap_get_dialog = R.layout.red_wrap_get_dialog;
    public static final int red_wrap_item_layout = R.layout.red_wrap_item_layout;
    public static final int register_v2_layout = R.layout.register_v2_layout;
    public static final int report_dialog = R.layout.report_dialog;
    public static final int report_prompt_dialog = R.layout.report_prompt_dialog;
    public static final int roll_buy_service_item = R.layout.roll_buy_service_item;
    public static final int roll_buy_service_layout = R.layout.roll_buy_service_layout;
    public static final int roll_tel_fee_item = R.layout.roll_tel_fee_item;
    public static final int roll_tel_fee_layout = R.layout.roll_tel_fee_layout;
    public static final int roll_video_play_item = R.layout.roll_video_play_item;
    public static final int roll_video_play_layout = R.layout.roll_video_play_layout;
    public static final int save_item_layout = R.layout.save_item_layout;
    public static final int say_hello_button = R.layout.say_hello_button;
    public static final int score_dialog = R.layout.score_dialog;
    public static final int search_fragment_layout = R.layout.search_fragment_layout;
    public static final int search_list_item = R.layout.search_list_item;
    public static final int search_top_head_view = R.layout.search_top_head_view;
    public static final int select_dialog = R.layout.select_dialog;
    public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
    public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
    public static final int select_item = R.layout.select_item;
    public static final int service_vip_item = R.layout.service_vip_item;
    public static final int setting_layout = R.layout.setting_layout;
    public static final int setting_user_info_layout = R.layout.setting_user_info_layout;
    public static final int show_contact_dialog = R.layout.show_contact_dialog;
    public static final int smiley_gridview = R.layout.smiley_gridview;
    public static final int space_dynamic_layout = R.layout.space_dynamic_layout;
    public static final int space_image_item = R.layout.space_image_item;
    public static final int space_photo_item = R.layout.space_photo_item;
    /**
     * srl_ entries sit between space_photo_item and super_light_hint_dialog because of the name
     * ordering. If the R.layout field behind one of these is removed, this line is where the build
     * fails first for this class.
     */
    public static final int srl_classics_footer = R.layout.srl_classics_footer;
    public static final int srl_classics_header = R.layout.srl_classics_header;
    public static final int super_light_hint_dialog = R.layout.super_light_hint_dialog;
    public static final int super_like_match_dialog = R.layout.super_like_match_dialog;
    public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
    public static final int tab_item_layout = R.layout.tab_item_layout;
    public static final int tab_layout = R.layout.tab_layout;
    public static final int tel_fee_layout = R.layout.tel_fee_layout;
    /**
     * test_ names are ordinary fields with the same visibility and lifetime as the others. They
     * are public static final like the rest, so any code that can see LayoutIds can read them.
     */
    public static final int test_action_chip = R.layout.test_action_chip;
    public static final int test_all_tool_layout = R.layout.test_all_tool_layout;
    public static final int test_design_checkbox = R.layout.test_design_checkbox;
    public static final int test_reflow_chipgroup = R.layout.test_reflow_chipgroup;
    public static final int test_toolbar = R.layout.test_toolbar;
    public static final int test_toolbar_custom_background = R.layout.test_toolbar_custom_background;
    public static final int test_toolbar_elevation = R.layout.test_toolbar_elevation;
    public static final int test_toolbar_surface = R.layout.test_toolbar_surface;
    public static final int text_view_with_line_height_from_appearance = R.layout.text_view_with_line_height_from_appearance;
    public static final int text_view_with_line_height_from_layout = R.layout.text_view_with_line_height_from_layout;
    public static final int text_view_with_line_height_from_style = R.layout.text_view_with_line_height_from_style;
    public static final int text_view_with_theme_line_height = R.layout.text_view_with_theme_line_height;
    public static final int text_view_without_line_height = R.layout.text_view_without_line_height;
    public static final int topic_list_activity_layout = R.layout.topic_list_activity_layout;
    public static final int topic_list_item_layout = R.layout.topic_list_item_layout;
    public static final int ui_dialog = R.layout.ui_dialog;
    public static final int up_load_user_image_layout = R.layout.up_load_user_image_layout;
    public static final int up_load_woman_voice_layout = R.layout.up_load_woman_voice_layout;
    public static final int upload_head_guide_dialog = R.layout.upload_head_guide_dialog;
    public static final int upload_photo_hint_dialog = R.layout.upload_photo_hint_dialog;
    public static final int user_space_gift_item = R.layout.user_space_gift_item;
    public static final int user_space_images_item_layout = R.layout.user_space_images_item_layout;
    public static final int user_space_info_layout = R.layout.user_space_info_layout;
    public static final int user_space_tag_item = R.layout.user_space_tag_item;
    public static final int user_space_video_item = R.layout.user_space_video_item;
    public static final int uvv_on_error_layout = R.layout.uvv_on_error_layout;
    public static final int uvv_on_loading_layout = R.layout.uvv_on_loading_layout;
    public static final int uvv_player_controller = R.layout.uvv_player_controller;
    /**
     * vdieo_wait_dialog sorts before video_activity_layout because d comes before i at the second
     * character. The spelling has to stay identical to R.layout's spelling for this line to
     * compile.
     */
    public static final int vdieo_wait_dialog = R.layout.vdieo_wait_dialog;
    public static final int video_activity_layout = R.layout.video_activity_layout;
    public static final int video_play_fragment_layout = R.layout.video_play_fragment_layout;
    public static final int video_play_item_layout = R.layout.video_play_item_layout;
    public static final int video_slide_hint_dialog = R.layout.video_slide_hint_dialog;
    /**
     * view_null holds a layout id like every other entry. Its value is the R.layout int of that
     * name, and a lookup by that id returns whatever that layout resource contains.
     */
    public static final int view_null = R.layout.view_null;
    public static final int viewpage_member_space_item = R.layout.viewpage_member_space_item;
    public static final int vip_open_hint_dialog = R.layout.vip_open_hint_dialog;
    public static final int vip_renew_hint_dialog = R.layout.vip_renew_hint_dialog;
    public static final int visitor_item = R.layout.visitor_item;
    /**
     * visitor_item, visitor_item_v2, visitor_me and visitor_me_v2 are four separate ids. A _v2
     * suffix does not connect two fields in this class, and none of these values is derived from
     * another.
     */
    public static final int visitor_item_v2 = R.layout.visitor_item_v2;
    public static final int visitor_me = R.layout.visitor_me;
    public static final int visitor_me_v2 = R.layout.visitor_me_v2;
    public static final int voice_chat_sure_dialog = R.layout.voice_chat_sure_dialog;
    public static final int voice_diamond_item_layout = R.layout.voice_diamond_item_layout;
    public static final int voice_diamond_lack_dialog = R.layout.voice_diamond_lack_dialog;
    public static final int voice_on_line_item = R.layout.voice_on_line_item;
    public static final int voice_on_line_layout = R.layout.voice_on_line_layout;
    public static final int voice_recording_dialog = R.layout.voice_recording_dialog;
    public static final int web_view_layout = R.layout.web_view_layout;
    public static final int web_view_new_layout = R.layout.web_view_new_layout;
    public static final int welcome_layout = R.layout.welcome_layout;
    public static final int who_lov_me_rv_item = R.layout.who_lov_me_rv_item;
    public static final int widget_hint_layout = R.layout.widget_hint_layout;
    public static final int window_activity = R.layout.window_activity;
    public static final int window_top_activity = R.layout.window_top_activity;
    public static final int woman_upload_userportriait_dialog = R.layout.woman_upload_userportriait_dialog;
    public static final int yuanfen_grid_layout = R.layout.yuanfen_grid_layout;
    public static final int yuanfen_grid_three_item = R.layout.yuanfen_grid_three_item;
    public static final int yuanfen_hot_banner_item = R.layout.yuanfen_hot_banner_item;
    /**
     * The last entry follows the same rule as the first. Resource ids are produced when the app is
     * built and may differ from one build to the next, so these ints should be resolved by name at
     * run time rather than stored and reused by a later build.
     */
    public static final int yuanfen_hot_banner_layout = R.layout.yuanfen_hot_banner_layout;
}
