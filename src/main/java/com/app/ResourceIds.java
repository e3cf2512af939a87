/*
 * Holds a flat table of named int constants and nothing else: the class declares only public
 * static final int fields, each under a Javadoc block that repeats its name, so other code reads
 * them directly as ResourceIds.NAME with no call order, no shared mutable state and no methods
 * involved. Because each field is a compile-time constant, javac copies its value into every class
 * that uses it, so a changed number here only reaches callers once they are recompiled as well.
 * The values sit in one narrow numeric band and mostly rise in declaration order, but not at every
 * step, so look entries up by name rather than by position.
 */
package com.app;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but nothing needs an instance because every member is static. New
 * entries should keep the same public static final int form with a literal value. That keeps them
 * compile-time constants, which can serve as switch case labels and annotation arguments; a
 * non-final or computed field could not.
 */
public final class ResourceIds
{
	/**
	 * 
	 *BOTTOM_END
	 * 
	 * */
	public static final int BOTTOM_END=2131296257;
	/**
	 * 
	 *BOTTOM_START
	 * 
	 * */
	public static final int BOTTOM_START=2131296258;
	/**
	 * 
	 *BaseQuickAdapter_databinding_support
	 * 
	 * */
	public static final int BaseQuickAdapter_databinding_support=2131296259;
	/**
	 * 
	 *BaseQuickAdapter_dragging_support
	 * 
	 * */
	public static final int BaseQuickAdapter_dragging_support=2131296260;
	/**
	 * 
	 *BaseQuickAdapter_swiping_support
	 * 
	 * */
	public static final int BaseQuickAdapter_swiping_support=2131296261;
	/**
	 * 
	 *BaseQuickAdapter_viewholder_support
	 * 
	 * */
	public static final int BaseQuickAdapter_viewholder_support=2131296262;
	/**
	 * 
	 *FixedBehind
	 * 
	 * */
	public static final int FixedBehind=2131296265;
	/**
	 * 
	 *FixedFront
	 * 
	 * */
	public static final int FixedFront=2131296266;
	/**
	 * 
	 *MatchLayout
	 * 
	 * */
	public static final int MatchLayout=2131296268;
	/**
	 * 
	 *Scale
	 * 
	 * */
	public static final int Scale=2131296271;
	/**
	 * 
	 *TOP_END
	 * 
	 * */
	public static final int TOP_END=2131296272;
	/**
	 * 
	 *TOP_START
	 * 
	 * */
	public static final int TOP_START=2131296273;
	/**
	 * 
	 *Translate
	 * 
	 * */
	public static final int Translate=2131296274;
	/**
	 * 
	 *ahlDialogBase
	 * 
	 * */
	public static final int ahlDialogBase=2131296275;
	/**
	 * 
	 *aahl_dialog_button_left
	 * 
	 * */
	public static final int aahl_dialog_button_left=2131296276;
	/**
	 * 
	 *aahl_dialog_button_middle
	 * 
	 * */
	public static final int aahl_dialog_button_middle=2131296277;
	/**
	 * 
	 *aahl_dialog_button_right
	 * 
	 * */
	public static final int aahl_dialog_button_right=2131296278;
	/**
	 * 
	 *aahl_dialog_imageview_close_icon
	 * 
	 * */
	public static final int aahl_dialog_imageview_close_icon=2131296279;
	/**
	 * 
	 *aahl_dialog_imageview_title_icon
	 * 
	 * */
	public static final int aahl_dialog_imageview_title_icon=2131296280;
	/**
	 * 
	 *aahl_dialog_linearlayout_bottom
	 * 
	 * */
	public static final int aahl_dialog_linearlayout_bottom=2131296281;
	/**
	 * 
	 *aahl_dialog_linearlayout_middle
	 * 
	 * */
	public static final int aahl_dialog_linearlayout_middle=2131296282;
	/**
	 * 
	 *aahl_dialog_linearlayout_top
	 * 
	 * */
	public static final int aahl_dialog_linearlayout_top=2131296283;
	/**
	 * 
	 *aahl_dialog_listview_middle
	 * 
	 * */
	public static final int aahl_dialog_listview_middle=2131296284;
	/**
	 * 
	 *aahl_dialog_textview_middle
	 * 
	 * */
	public static final int aahl_dialog_textview_middle=2131296285;
	/**
	 * 
	 *aahl_dialog_textview_title
	 * 
	 * */
	public static final int aahl_dialog_textview_title=2131296286;
	/**
	 * 
	 *aahl_dialog_view_divider
	 * 
	 * */
	public static final int aahl_dialog_view_divider=2131296287;
	/**
	 * 
	 *about_des
	 * 
	 * */
	public static final int about_des=2131296288;
	/**
	 * 
	 *about_version
	 * 
	 * */
	public static final int about_version=2131296289;
	/**
	 * 
	 *accessibility_action_clickable_span
	 * 
	 * */
	public static final int accessibility_action_clickable_span=2131296290;
	/**
	 * 
	 *accessibility_custom_action_0
	 * 
	 * */
	public static final int accessibility_custom_action_0=2131296291;
	/**
	 * 
	 *accessibility_custom_action_1
	 * 
	 * */
	public static final int accessibility_custom_action_1=2131296292;
	/**
	 * 
	 *accessibility_custom_action_10
	 * 
	 * */
	public static final int accessibility_custom_action_10=2131296293;
	/**
	 * 
	 *accessibility_custom_action_11
	 * 
	 * */
	public static final int accessibility_custom_action_11=2131296294;
	/**
	 * 
	 *accessibility_custom_action_12
	 * 
	 * */
	public static final int accessibility_custom_action_12=2131296295;
	/**
	 * 
	 *accessibility_custom_action_13
	 * 
	 * */
	public static final int accessibility_custom_action_13=2131296296;
	/**
	 * 
	 *accessibility_custom_action_14
	 * 
	 * */
	public static final int accessibility_custom_action_14=2131296297;
	/**
	 * 
	 *accessibility_custom_action_15
	 * 
	 * */
	public static final int accessibility_custom_action_15=2131296298;
	/**
	 * 
	 *accessibility_custom_action_16
	 * 
	 * */
	public static final int accessibility_custom_action_16=2131296299;
	/**
	 * 
	 *accessibility_custom_action_17
	 * 
	 * */
	public static final int accessibility_custom_action_17=2131296300;
	/**
	 * 
	 *accessibility_custom_action_18
	 * 
	 * */
	public static final int accessibility_custom_action_18=2131296301;
	/**
	 * 
	 *accessibility_custom_action_19
	 * 
	 * */
	public static final int accessibility_custom_action_19=2131296302;
	/**
	 * 
	 *accessibility_custom_action_2
	 * 
	 * */
	public static final int accessibility_custom_action_2=2131296303;
	/**
	 * 
	 *accessibility_custom_action_20
	 * 
	 * */
	public static final int accessibility_custom_action_20=2131296304;
	/**
	 * 
	 *accessibility_custom_action_21
	 * 
	 * */
	public static final int accessibility_custom_action_21=2131296305;
	/**
	 * 
	 *accessibility_custom_action_22
	 * 
	 * */
	public static final int accessibility_custom_action_22=2131296306;
	/**
	 * 
	 *accessibility_custom_action_23
	 * 
	 * */
	public static final int accessibility_custom_action_23=2131296307;
	/**
	 * 
	 *accessibility_custom_action_24
	 * 
	 * */
	public static final int accessibility_custom_action_24=2131296308;
	/**
	 * 
	 *accessibility_custom_action_25
	 * 
	 * */
	public static final int accessibility_custom_action_25=2131296309;
	/**
	 * 
	 *accessibility_custom_action_26
	 * 
	 * */
	public static final int accessibility_custom_action_26=2131296310;
	/**
	 * 
	 *accessibility_custom_action_27
	 * 
	 * */
	public static final int accessibility_custom_action_27=2131296311;
	/**
	 * 
	 *accessibility_custom_action_28
	 * 
	 * */
	public static final int accessibility_custom_action_28=2131296312;
	/**
	 * 
	 *accessibility_custom_action_29
	 * 
	 * */
	public static final int accessibility_custom_action_29=2131296313;
	/**
	 * 
	 *accessibility_custom_action_3
	 * 
	 * */
	public static final int accessibility_custom_action_3=2131296314;
	/**
	 * 
	 *accessibility_custom_action_30
	 * 
	 * */
	public static final int accessibility_custom_action_30=2131296315;
	/**
	 * 
	 *accessibility_custom_action_31
	 * 
	 * */
	public static final int accessibility_custom_action_31=2131296316;
	/**
	 * 
	 *accessibility_custom_action_4
	 * 
	 * */
	public static final int accessibility_custom_action_4=2131296317;
	/**
	 * 
	 *accessibility_custom_action_5
	 * 
	 * */
	public static final int accessibility_custom_action_5=2131296318;
	/**
	 * 
	 *accessibility_custom_action_6
	 * 
	 * */
	public static final int accessibility_custom_action_6=2131296319;
	/**
	 * 
	 *accessibility_custom_action_7
	 * 
	 * */
	public static final int accessibility_custom_action_7=2131296320;
	/**
	 * 
	 *accessibility_custom_action_8
	 * 
	 * */
	public static final int accessibility_custom_action_8=2131296321;
	/**
	 * 
	 *accessibility_custom_action_9
	 * 
	 * */
	public static final int accessibility_custom_action_9=2131296322;
	/**
	 * 
	 *account_info
	 * 
	 * */
	public static final int account_info=2131296323;
	/**
	 * 
	 *account_list_layout
	 * 
	 * */
	public static final int account_list_layout=2131296324;
	/**
	 * 
	 *account_list_scrollview
	 * 
	 * */
	public static final int account_list_scrollview=2131296325;
	/**
	 * 
	 *account_manage_btn_submit
	 * 
	 * */
	public static final int account_manage_btn_submit=2131296326;
	/**
	 * 
	 *account_manage_confirm_password
	 * 
	 * */
	public static final int account_manage_confirm_password=2131296327;
	/**
	 * 
	 *account_manage_current_password
	 * 
	 * */
	public static final int account_manage_current_password=2131296328;
	/**
	 * 
	 *account_name
	 * 
	 * */
	public static final int account_name=2131296329;
	/**
	 * 
	 *action0
	 * 
	 * */
	public static final int action0=2131296330;
	/**
	 * 
	 *action_bar
	 * 
	 * */
	public static final int action_bar=2131296331;
	/**
	 * 
	 *action_bar_activity_content
	 * 
	 * */
	public static final int action_bar_activity_content=2131296332;
	/**
	 * 
	 *action_bar_container
	 * 
	 * */
	public static final int action_bar_container=2131296333;
	/**
	 * 
	 *action_bar_fragment
	 * 
	 * */
	public static final int action_bar_fragment=2131296334;
	/**
	 * 
	 *action_bar_root
	 * 
	 * */
	public static final int action_bar_root=2131296335;
	/**
	 * 
	 *action_bar_spinner
	 * 
	 * */
	public static final int action_bar_spinner=2131296336;
	/**
	 * 
	 *action_bar_subtitle
	 * 
	 * */
	public static final int action_bar_subtitle=2131296337;
	/**
	 * 
	 *action_bar_title
	 * 
	 * */
	public static final int action_bar_title=2131296338;
	/**
	 * 
	 *action_container
	 * 
	 * */
	public static final int action_container=2131296339;
	/**
	 * 
	 *action_context_bar
	 * 
	 * */
	public static final int action_context_bar=2131296340;
	/**
	 * 
	 *action_divider
	 * 
	 * */
	public static final int action_divider=2131296341;
	/**
	 * 
	 *action_image
	 * 
	 * */
	public static final int action_image=2131296342;
	/**
	 * 
	 *action_menu_divider
	 * 
	 * */
	public static final int action_menu_divider=2131296343;
	/**
	 * 
	 *action_menu_presenter
	 * 
	 * */
	public static final int action_menu_presenter=2131296344;
	/**
	 * 
	 *action_mode_bar
	 * 
	 * */
	public static final int action_mode_bar=2131296345;
	/**
	 * 
	 *action_mode_bar_stub
	 * 
	 * */
	public static final int action_mode_bar_stub=2131296346;
	/**
	 * 
	 *action_mode_close_button
	 * 
	 * */
	public static final int action_mode_close_button=2131296347;
	/**
	 * 
	 *action_text
	 * 
	 * */
	public static final int action_text=2131296348;
	/**
	 * 
	 *actions
	 * 
	 * */
	public static final int actions=2131296349;
	/**
	 * 
	 *activity_chooser_view_content
	 * 
	 * */
	public static final int activity_chooser_view_content=2131296350;
	/**
	 * 
	 *activity_video_chat_view
	 * 
	 * */
	public static final int activity_video_chat_view=2131296351;
	/**
	 * 
	 *add
	 * 
	 * */
	public static final int add=2131296352;
	/**
	 * 
	 *add_image
	 * 
	 * */
	public static final int add_image=2131296353;
	/**
	 * 
	 *adjust_height
	 * 
	 * */
	public static final int adjust_height=2131296354;
	/**
	 * 
	 *adjust_width
	 * 
	 * */
	public static final int adjust_width=2131296355;
	/**
	 * 
	 *age_dialog_title
	 * 
	 * */
	public static final int age_dialog_title=2131296356;
	/**
	 * 
	 *alertTitle
	 * 
	 * */
	public static final int alertTitle=2131296357;
	/**
	 * 
	 *all
	 * 
	 * */
	public static final int all=2131296358;
	/**
	 * 
	 *always
	 * 
	 * */
	public static final int always=2131296359;
	/**
	 * 
	 *async
	 * 
	 * */
	public static final int async=2131296360;
	/**
	 * 
	 *at_once_txt_view
	 * 
	 * */
	public static final int at_once_txt_view=2131296361;
	/**
	 * 
	 *attention_swbutton
	 * 
	 * */
	public static final int attention_swbutton=2131296362;
	/**
	 * 
	 *auto
	 * 
	 * */
	public static final int auto=2131296363;
	/**
	 * 
	 *auto_tags
	 * 
	 * */
	public static final int auto_tags=2131296364;
	/**
	 * 
	 *auto_tags_online_play_details
	 * 
	 * */
	public static final int auto_tags_online_play_details=2131296365;
	/**
	 * 
	 *auto_tags_online_play_item
	 * 
	 * */
	public static final int auto_tags_online_play_item=2131296366;
	/**
	 * 
	 *auto_tags_who_love
	 * 
	 * */
	public static final int auto_tags_who_love=2131296367;
	/**
	 * 
	 *automatic
	 * 
	 * */
	public static final int automatic=2131296368;
	/**
	 * 
	 *back_btn
	 * 
	 * */
	public static final int back_btn=2131296369;
	/**
	 * 
	 *backward
	 * 
	 * */
	public static final int backward=2131296370;
	/**
	 * 
	 *banner_body
	 * 
	 * */
	public static final int banner_body=2131296371;
	/**
	 * 
	 *banner_content_root
	 * 
	 * */
	public static final int banner_content_root=2131296372;
	/**
	 * 
	 *banner_image
	 * 
	 * */
	public static final int banner_image=2131296373;
	/**
	 * 
	 *banner_root
	 * 
	 * */
	public static final int banner_root=2131296374;
	/**
	 * 
	 *banner_title
	 * 
	 * */
	public static final int banner_title=2131296375;
	/**
	 * 
	 *base_info_view_bottom_line
	 * 
	 * */
	public static final int base_info_view_bottom_line=2131296377;
	/**
	 * 
	 *beginning
	 * 
	 * */
	public static final int beginning=2131296378;
	/**
	 * 
	 *bg_layout
	 * 
	 * */
	public static final int bg_layout=2131296379;
	/**
	 * 
	 *blocking
	 * 
	 * */
	public static final int blocking=2131296380;
	/**
	 * 
	 *blood_item_view
	 * 
	 * */
	public static final int blood_item_view=2131296381;
	/**
	 * 
	 *body_item_6
	 * 
	 * */
	public static final int body_item_6=2131296382;
	/**
	 * 
	 *body_item_member
	 * 
	 * */
	public static final int body_item_member=2131296383;
	/**
	 * 
	 *body_item_my_diamonds
	 * 
	 * */
	public static final int body_item_my_diamonds=2131296384;
	/**
	 * 
	 *body_scroll
	 * 
	 * */
	public static final int body_scroll=2131296385;
	/**
	 * 
	 *bottle_send_hint_tv
	 * 
	 * */
	public static final int bottle_send_hint_tv=2131296386;
	/**
	 * 
	 *bottom
	 * 
	 * */
	public static final int bottom=2131296387;
	/**
	 * 
	 *bottom_layout
	 * 
	 * */
	public static final int bottom_layout=2131296388;
	/**
	 * 
	 *bottom_sheet
	 * 
	 * */
	public static final int bottom_sheet=2131296389;
	/**
	 * 
	 *box_count
	 * 
	 * */
	public static final int box_count=2131296390;
	/**
	 * 
	 *browser_actions_header_text
	 * 
	 * */
	public static final int browser_actions_header_text=2131296391;
	/**
	 * 
	 *browser_actions_menu_item_icon
	 * 
	 * */
	public static final int browser_actions_menu_item_icon=2131296392;
	/**
	 * 
	 *browser_actions_menu_item_text
	 * 
	 * */
	public static final int browser_actions_menu_item_text=2131296393;
	/**
	 * 
	 *browser_actions_menu_items
	 * 
	 * */
	public static final int browser_actions_menu_items=2131296394;
	/**
	 * 
	 *browser_actions_menu_view
	 * 
	 * */
	public static final int browser_actions_menu_view=2131296395;
	/**
	 * 
	 *btn_cancel
	 * 
	 * */
	public static final int btn_cancel=2131296396;
	/**
	 * 
	 *btn_close
	 * 
	 * */
	public static final int btn_close=2131296397;
	/**
	 * 
	 *btn_delete_image
	 * 
	 * */
	public static final int btn_delete_image=2131296398;
	/**
	 * 
	 *btn_dir_choose
	 * 
	 * */
	public static final int btn_dir_choose=2131296399;
	/**
	 * 
	 *btn_dynamic_publish
	 * 
	 * */
	public static final int btn_dynamic_publish=2131296400;
	/**
	 * 
	 *btn_left
	 * 
	 * */
	public static final int btn_left=2131296401;
	/**
	 * 
	 *btn_left_2
	 * 
	 * */
	public static final int btn_left_2=2131296402;
	/**
	 * 
	 *btn_login
	 * 
	 * */
	public static final int btn_login=2131296403;
	/**
	 * 
	 *btn_men
	 * 
	 * */
	public static final int btn_men=2131296404;
	/**
	 * 
	 *btn_men_layout
	 * 
	 * */
	public static final int btn_men_layout=2131296405;
	/**
	 * 
	 *btn_message_send_failure
	 * 
	 * */
	public static final int btn_message_send_failure=2131296406;
	/**
	 * 
	 *btn_message_send_failure_gift
	 * 
	 * */
	public static final int btn_message_send_failure_gift=2131296407;
	/**
	 * 
	 *btn_my_diamond_buy
	 * 
	 * */
	public static final int btn_my_diamond_buy=2131296408;
	/**
	 * 
	 *btn_ok
	 * 
	 * */
	public static final int btn_ok=2131296409;
	/**
	 * 
	 *btn_phone_login
	 * 
	 * */
	public static final int btn_phone_login=2131296410;
	/**
	 * 
	 *btn_protocal
	 * 
	 * */
	public static final int btn_protocal=2131296411;
	/**
	 * 
	 *btn_reg_dialog_one_reg
	 * 
	 * */
	public static final int btn_reg_dialog_one_reg=2131296412;
	/**
	 * 
	 *btn_register
	 * 
	 * */
	public static final int btn_register=2131296413;
	/**
	 * 
	 *btn_retrieve_password
	 * 
	 * */
	public static final int btn_retrieve_password=2131296414;
	/**
	 * 
	 *btn_right
	 * 
	 * */
	public static final int btn_right=2131296415;
	/**
	 * 
	 *btn_set_user_image
	 * 
	 * */
	public static final int btn_set_user_image=2131296416;
	/**
	 * 
	 *btn_tel_fee_handle
	 * 
	 * */
	public static final int btn_tel_fee_handle=2131296417;
	/**
	 * 
	 *btn_test_save
	 * 
	 * */
	public static final int btn_test_save=2131296418;
	/**
	 * 
	 *btn_user_space_hi
	 * 
	 * */
	public static final int btn_user_space_hi=2131296419;
	/**
	 * 
	 *btn_user_space_send_msg
	 * 
	 * */
	public static final int btn_user_space_send_msg=2131296420;
	/**
	 * 
	 *btn_user_space_voice
	 * 
	 * */
	public static final int btn_user_space_voice=2131296421;
	/**
	 * 
	 *btn_video_card_sayhello
	 * 
	 * */
	public static final int btn_video_card_sayhello=2131296422;
	/**
	 * 
	 *btn_video_card_sendmsg
	 * 
	 * */
	public static final int btn_video_card_sendmsg=2131296423;
	/**
	 * 
	 *btn_video_card_voice_chat
	 * 
	 * */
	public static final int btn_video_card_voice_chat=2131296424;
	/**
	 * 
	 *btn_women
	 * 
	 * */
	public static final int btn_women=2131296425;
	/**
	 * 
	 *btn_women_layout
	 * 
	 * */
	public static final int btn_women_layout=2131296426;
	/**
	 * 
	 *button
	 * 
	 * */
	public static final int button=2131296427;
	/**
	 * 
	 *buttonPanel
	 * 
	 * */
	public static final int buttonPanel=2131296428;
	/**
	 * 
	 *button_layout
	 * 
	 * */
	public static final int button_layout=2131296429;
	/**
	 * 
	 *buy_service_mbx_contnet
	 * 
	 * */
	public static final int buy_service_mbx_contnet=2131296430;
	/**
	 * 
	 *cameraview
	 * 
	 * */
	public static final int cameraview=2131296431;
	/**
	 * 
	 *cancel
	 * 
	 * */
	public static final int cancel=2131296432;
	/**
	 * 
	 *cancel_action
	 * 
	 * */
	public static final int cancel_action=2131296433;
	/**
	 * 
	 *cancel_button
	 * 
	 * */
	public static final int cancel_button=2131296434;
	/**
	 * 
	 *cancel_txt_view
	 * 
	 * */
	public static final int cancel_txt_view=2131296435;
	/**
	 * 
	 *card_content_root
	 * 
	 * */
	public static final int card_content_root=2131296436;
	/**
	 * 
	 *card_root
	 * 
	 * */
	public static final int card_root=2131296437;
	/**
	 * 
	 *cb_tag_type_list_item_option
	 * 
	 * */
	public static final int cb_tag_type_list_item_option=2131296438;
	/**
	 * 
	 *center
	 * 
	 * */
	public static final int center=2131296439;
	/**
	 * 
	 *center_horizontal
	 * 
	 * */
	public static final int center_horizontal=2131296440;
	/**
	 * 
	 *center_play_btn
	 * 
	 * */
	public static final int center_play_btn=2131296441;
	/**
	 * 
	 *center_vertical
	 * 
	 * */
	public static final int center_vertical=2131296442;
	/**
	 * 
	 *charm_item_view
	 * 
	 * */
	public static final int charm_item_view=2131296444;
	/**
	 * 
	 *charm_remind_View
	 * 
	 * */
	public static final int charm_remind_View=2131296445;
	/**
	 * 
	 *chat_float_layout
	 * 
	 * */
	public static final int chat_float_layout=2131296446;
	/**
	 * 
	 *checkbox
	 * 
	 * */
	public static final int checkbox=2131296447;
	/**
	 * 
	 *checkbox_item
	 * 
	 * */
	public static final int checkbox_item=2131296448;
	/**
	 * 
	 *checked
	 * 
	 * */
	public static final int checked=2131296449;
	/**
	 * 
	 *chevron
	 * 
	 * */
	public static final int chevron=2131296450;
	/**
	 * 
	 *child_item_view
	 * 
	 * */
	public static final int child_item_view=2131296451;
	/**
	 * 
	 *chip
	 * 
	 * */
	public static final int chip=2131296452;
	/**
	 * 
	 *chip_group
	 * 
	 * */
	public static final int chip_group=2131296453;
	/**
	 * 
	 *chronometer
	 * 
	 * */
	public static final int chronometer=2131296454;
	/**
	 * 
	 *circleImageView
	 * 
	 * */
	public static final int circleImageView=2131296455;
	/**
	 * 
	 *clear_text
	 * 
	 * */
	public static final int clear_text=2131296456;
	/**
	 * 
	 *clip_horizontal
	 * 
	 * */
	public static final int clip_horizontal=2131296457;
	/**
	 * 
	 *clip_image_action_bar_fragment
	 * 
	 * */
	public static final int clip_image_action_bar_fragment=2131296458;
	/**
	 * 
	 *clip_vertical
	 * 
	 * */
	public static final int clip_vertical=2131296459;
	/**
	 * 
	 *codpay_im
	 * 
	 * */
	public static final int codpay_im=2131296460;
	/**
	 * 
	 *collapseActionView
	 * 
	 * */
	public static final int collapseActionView=2131296461;
	/**
	 * 
	 *collapse_button
	 * 
	 * */
	public static final int collapse_button=2131296462;
	/**
	 * 
	 *color
	 * 
	 * */
	public static final int color=2131296463;
	/**
	 * 
	 *com_facebook_body_frame
	 * 
	 * */
	public static final int com_facebook_body_frame=2131296464;
	/**
	 * 
	 *com_facebook_button_xout
	 * 
	 * */
	public static final int com_facebook_button_xout=2131296465;
	/**
	 * 
	 *com_facebook_device_auth_instructions
	 * 
	 * */
	public static final int com_facebook_device_auth_instructions=2131296466;
	/**
	 * 
	 *com_facebook_fragment_container
	 * 
	 * */
	public static final int com_facebook_fragment_container=2131296467;
	/**
	 * 
	 *com_facebook_login_fragment_progress_bar
	 * 
	 * */
	public static final int com_facebook_login_fragment_progress_bar=2131296468;
	/**
	 * 
	 *com_facebook_smart_instructions_0
	 * 
	 * */
	public static final int com_facebook_smart_instructions_0=2131296469;
	/**
	 * 
	 *com_facebook_smart_instructions_or
	 * 
	 * */
	public static final int com_facebook_smart_instructions_or=2131296470;
	/**
	 * 
	 *com_facebook_tooltip_bubble_view_bottom_pointer
	 * 
	 * */
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer=2131296471;
	/**
	 * 
	 *com_facebook_tooltip_bubble_view_text_body
	 * 
	 * */
	public static final int com_facebook_tooltip_bubble_view_text_body=2131296472;
	/**
	 * 
	 *com_facebook_tooltip_bubble_view_top_pointer
	 * 
	 * */
	public static final int com_facebook_tooltip_bubble_view_top_pointer=2131296473;
	/**
	 * 
	 *complaint_edit
	 * 
	 * */
	public static final int complaint_edit=2131296474;
	/**
	 * 
	 *complaint_photo_tv
	 * 
	 * */
	public static final int complaint_photo_tv=2131296475;
	/**
	 * 
	 *complaint_quest_rl
	 * 
	 * */
	public static final int complaint_quest_rl=2131296476;
	/**
	 * 
	 *complaint_quest_tv
	 * 
	 * */
	public static final int complaint_quest_tv=2131296477;
	/**
	 * 
	 *complaint_rlv
	 * 
	 * */
	public static final int complaint_rlv=2131296478;
	/**
	 * 
	 *complaint_title_tv
	 * 
	 * */
	public static final int complaint_title_tv=2131296479;
	/**
	 * 
	 *confirm_button
	 * 
	 * */
	public static final int confirm_button=2131296480;
	/**
	 * 
	 *confirmation_code
	 * 
	 * */
	public static final int confirmation_code=2131296481;
	/**
	 * 
	 *container
	 * 
	 * */
	public static final int container=2131296482;
	/**
	 * 
	 *content
	 * 
	 * */
	public static final int content=2131296483;
	/**
	 * 
	 *contentPanel
	 * 
	 * */
	public static final int contentPanel=2131296484;
	/**
	 * 
	 *content_layout
	 * 
	 * */
	public static final int content_layout=2131296485;
	/**
	 * 
	 *control_layout
	 * 
	 * */
	public static final int control_layout=2131296486;
	/**
	 * 
	 *coordinator
	 * 
	 * */
	public static final int coordinator=2131296487;
	/**
	 * 
	 *country_rl
	 * 
	 * */
	public static final int country_rl=2131296488;
	/**
	 * 
	 *custom
	 * 
	 * */
	public static final int custom=2131296489;
	/**
	 * 
	 *customPanel
	 * 
	 * */
	public static final int customPanel=2131296490;
	/**
	 * 
	 *cut
	 * 
	 * */
	public static final int cut=2131296491;
	/**
	 * 
	 *dark
	 * 
	 * */
	public static final int dark=2131296492;
	/**
	 * 
	 *date_picker_actions
	 * 
	 * */
	public static final int date_picker_actions=2131296493;
	/**
	 * 
	 *decor_content_parent
	 * 
	 * */
	public static final int decor_content_parent=2131296494;
	/**
	 * 
	 *default_activity_button
	 * 
	 * */
	public static final int default_activity_button=2131296495;
	/**
	 * 
	 *delete
	 * 
	 * */
	public static final int delete=2131296496;
	/**
	 * 
	 *delete_account
	 * 
	 * */
	public static final int delete_account=2131296497;
	/**
	 * 
	 *delete_img
	 * 
	 * */
	public static final int delete_img=2131296498;
	/**
	 * 
	 *desc_text_view
	 * 
	 * */
	public static final int desc_text_view=2131296499;
	/**
	 * 
	 *design_bottom_sheet
	 * 
	 * */
	public static final int design_bottom_sheet=2131296500;
	/**
	 * 
	 *design_menu_item_action_area
	 * 
	 * */
	public static final int design_menu_item_action_area=2131296501;
	/**
	 * 
	 *design_menu_item_action_area_stub
	 * 
	 * */
	public static final int design_menu_item_action_area_stub=2131296502;
	/**
	 * 
	 *design_menu_item_text
	 * 
	 * */
	public static final int design_menu_item_text=2131296503;
	/**
	 * 
	 *design_navigation_view
	 * 
	 * */
	public static final int design_navigation_view=2131296504;
	/**
	 * 
	 *detel
	 * 
	 * */
	public static final int detel=2131296505;
	/**
	 * 
	 *dialog_body_bottom
	 * 
	 * */
	public static final int dialog_body_bottom=2131296506;
	/**
	 * 
	 *dialog_body_up
	 * 
	 * */
	public static final int dialog_body_up=2131296507;
	/**
	 * 
	 *dialog_button
	 * 
	 * */
	public static final int dialog_button=2131296508;
	/**
	 * 
	 *dialog_content_layout
	 * 
	 * */
	public static final int dialog_content_layout=2131296509;
	/**
	 * 
	 *dialog_desc
	 * 
	 * */
	public static final int dialog_desc=2131296510;
	/**
	 * 
	 *dialog_hint
	 * 
	 * */
	public static final int dialog_hint=2131296511;
	/**
	 * 
	 *dialog_message
	 * 
	 * */
	public static final int dialog_message=2131296512;
	/**
	 * 
	 *dialog_msg_icon
	 * 
	 * */
	public static final int dialog_msg_icon=2131296513;
	/**
	 * 
	 *dialog_msg_scroll
	 * 
	 * */
	public static final int dialog_msg_scroll=2131296514;
	/**
	 * 
	 *dialog_title
	 * 
	 * */
	public static final int dialog_title=2131296515;
	/**
	 * 
	 *dialog_title_divider
	 * 
	 * */
	public static final int dialog_title_divider=2131296516;
	/**
	 * 
	 *disableHome
	 * 
	 * */
	public static final int disableHome=2131296519;
	/**
	 * 
	 *display_always
	 * 
	 * */
	public static final int display_always=2131296520;
	/**
	 * 
	 *disposable
	 * 
	 * */
	public static final int disposable=2131296521;
	/**
	 * 
	 *divide
	 * 
	 * */
	public static final int divide=2131296522;
	/**
	 * 
	 *divide_search
	 * 
	 * */
	public static final int divide_search=2131296523;
	/**
	 * 
	 *download_count
	 * 
	 * */
	public static final int download_count=2131296524;
	/**
	 * 
	 *drawerLayout
	 * 
	 * */
	public static final int drawerLayout=2131296525;
	/**
	 * 
	 *drop
	 * 
	 * */
	public static final int drop=2131296526;
	/**
	 * 
	 *dropdown_menu
	 * 
	 * */
	public static final int dropdown_menu=2131296527;
	/**
	 * 
	 *duration
	 * 
	 * */
	public static final int duration=2131296528;
	/**
	 * 
	 *dynamic_grid_view
	 * 
	 * */
	public static final int dynamic_grid_view=2131296529;
	/**
	 * 
	 *dynamic_item_layout_1
	 * 
	 * */
	public static final int dynamic_item_layout_1=2131296530;
	/**
	 * 
	 *dynamic_item_layout_2
	 * 
	 * */
	public static final int dynamic_item_layout_2=2131296531;
	/**
	 * 
	 *dynamic_map_key
	 * 
	 * */
	public static final int dynamic_map_key=2131296532;
	/**
	 * 
	 *dynamic_menu_view
	 * 
	 * */
	public static final int dynamic_menu_view=2131296533;
	/**
	 * 
	 *dynamic_position
	 * 
	 * */
	public static final int dynamic_position=2131296534;
	/**
	 * 
	 *dynamic_time
	 * 
	 * */
	public static final int dynamic_time=2131296535;
	/**
	 * 
	 *dynamic_topic_listview
	 * 
	 * */
	public static final int dynamic_topic_listview=2131296536;
	/**
	 * 
	 *ed_wd_girl
	 * 
	 * */
	public static final int ed_wd_girl=2131296537;
	/**
	 * 
	 *edit_chat_layout
	 * 
	 * */
	public static final int edit_chat_layout=2131296538;
	/**
	 * 
	 *edit_layout
	 * 
	 * */
	public static final int edit_layout=2131296539;
	/**
	 * 
	 *edit_number_tv
	 * 
	 * */
	public static final int edit_number_tv=2131296540;
	/**
	 * 
	 *edit_number_tv_s
	 * 
	 * */
	public static final int edit_number_tv_s=2131296541;
	/**
	 * 
	 *edit_query
	 * 
	 * */
	public static final int edit_query=2131296542;
	/**
	 * 
	 *edit_text
	 * 
	 * */
	public static final int edit_text=2131296543;
	/**
	 * 
	 *edittext_down_arrow
	 * 
	 * */
	public static final int edittext_down_arrow=2131296544;
	/**
	 * 
	 *edittext_password_delete
	 * 
	 * */
	public static final int edittext_password_delete=2131296545;
	/**
	 * 
	 *education_item_view
	 * 
	 * */
	public static final int education_item_view=2131296546;
	/**
	 * 
	 *empty
	 * 
	 * */
	public static final int empty=2131296547;
	/**
	 * 
	 *empty_view_button
	 * 
	 * */
	public static final int empty_view_button=2131296548;
	/**
	 * 
	 *empty_view_detail
	 * 
	 * */
	public static final int empty_view_detail=2131296549;
	/**
	 * 
	 *empty_view_loading
	 * 
	 * */
	public static final int empty_view_loading=2131296550;
	/**
	 * 
	 *empty_view_title
	 * 
	 * */
	public static final int empty_view_title=2131296551;
	/**
	 * 
	 *end
	 * 
	 * */
	public static final int end=2131296552;
	/**
	 * 
	 *end_padder
	 * 
	 * */
	public static final int end_padder=2131296553;
	/**
	 * 
	 *enterAlways
	 * 
	 * */
	public static final int enterAlways=2131296554;
	/**
	 * 
	 *enterAlwaysCollapsed
	 * 
	 * */
	public static final int enterAlwaysCollapsed=2131296555;
	/**
	 * 
	 *error_layout
	 * 
	 * */
	public static final int error_layout=2131296556;
	/**
	 * 
	 *error_text
	 * 
	 * */
	public static final int error_text=2131296557;
	/**
	 * 
	 *et_auth_identity_card
	 * 
	 * */
	public static final int et_auth_identity_card=2131296558;
	/**
	 * 
	 *et_auth_identity_name
	 * 
	 * */
	public static final int et_auth_identity_name=2131296559;
	/**
	 * 
	 *et_auth_phone_code
	 * 
	 * */
	public static final int et_auth_phone_code=2131296560;
	/**
	 * 
	 *et_auth_phone_mobile
	 * 
	 * */
	public static final int et_auth_phone_mobile=2131296561;
	/**
	 * 
	 *et_dynamic_info_comment
	 * 
	 * */
	public static final int et_dynamic_info_comment=2131296562;
	/**
	 * 
	 *et_dynamic_publish_des
	 * 
	 * */
	public static final int et_dynamic_publish_des=2131296563;
	/**
	 * 
	 *et_input_dialog_content
	 * 
	 * */
	public static final int et_input_dialog_content=2131296564;
	/**
	 * 
	 *et_input_text_info
	 * 
	 * */
	public static final int et_input_text_info=2131296565;
	/**
	 * 
	 *et_online_play_details_comment
	 * 
	 * */
	public static final int et_online_play_details_comment=2131296566;
	/**
	 * 
	 *et_phone_login_code
	 * 
	 * */
	public static final int et_phone_login_code=2131296567;
	/**
	 * 
	 *et_phone_login_phone
	 * 
	 * */
	public static final int et_phone_login_phone=2131296568;
	/**
	 * 
	 *et_test_fid
	 * 
	 * */
	public static final int et_test_fid=2131296569;
	/**
	 * 
	 *exitUntilCollapsed
	 * 
	 * */
	public static final int exitUntilCollapsed=2131296570;
	/**
	 * 
	 *exo_artwork
	 * 
	 * */
	public static final int exo_artwork=2131296571;
	/**
	 * 
	 *exo_buffering
	 * 
	 * */
	public static final int exo_buffering=2131296572;
	/**
	 * 
	 *exo_content_frame
	 * 
	 * */
	public static final int exo_content_frame=2131296573;
	/**
	 * 
	 *exo_controller
	 * 
	 * */
	public static final int exo_controller=2131296574;
	/**
	 * 
	 *exo_controller_placeholder
	 * 
	 * */
	public static final int exo_controller_placeholder=2131296575;
	/**
	 * 
	 *exo_duration
	 * 
	 * */
	public static final int exo_duration=2131296576;
	/**
	 * 
	 *exo_error_message
	 * 
	 * */
	public static final int exo_error_message=2131296577;
	/**
	 * 
	 *exo_ffwd
	 * 
	 * */
	public static final int exo_ffwd=2131296578;
	/**
	 * 
	 *exo_next
	 * 
	 * */
	public static final int exo_next=2131296579;
	/**
	 * 
	 *exo_overlay
	 * 
	 * */
	public static final int exo_overlay=2131296580;
	/**
	 * 
	 *exo_pause
	 * 
	 * */
	public static final int exo_pause=2131296581;
	/**
	 * 
	 *exo_play
	 * 
	 * */
	public static final int exo_play=2131296582;
	/**
	 * 
	 *exo_position
	 * 
	 * */
	public static final int exo_position=2131296583;
	/**
	 * 
	 *exo_prev
	 * 
	 * */
	public static final int exo_prev=2131296584;
	/**
	 * 
	 *exo_progress
	 * 
	 * */
	public static final int exo_progress=2131296585;
	/**
	 * 
	 *exo_repeat_toggle
	 * 
	 * */
	public static final int exo_repeat_toggle=2131296586;
	/**
	 * 
	 *exo_rew
	 * 
	 * */
	public static final int exo_rew=2131296587;
	/**
	 * 
	 *exo_shuffle
	 * 
	 * */
	public static final int exo_shuffle=2131296588;
	/**
	 * 
	 *exo_shutter
	 * 
	 * */
	public static final int exo_shutter=2131296589;
	/**
	 * 
	 *exo_subtitles
	 * 
	 * */
	public static final int exo_subtitles=2131296590;
	/**
	 * 
	 *exo_track_selection_view
	 * 
	 * */
	public static final int exo_track_selection_view=2131296591;
	/**
	 * 
	 *exo_video_playview
	 * 
	 * */
	public static final int exo_video_playview=2131296592;
	/**
	 * 
	 *expand_activities_button
	 * 
	 * */
	public static final int expand_activities_button=2131296593;
	/**
	 * 
	 *expand_collapse
	 * 
	 * */
	public static final int expand_collapse=2131296594;
	/**
	 * 
	 *expandable_text
	 * 
	 * */
	public static final int expandable_text=2131296595;
	/**
	 * 
	 *expanded_menu
	 * 
	 * */
	public static final int expanded_menu=2131296596;
	/**
	 * 
	 *fab_image_select_floating
	 * 
	 * */
	public static final int fab_image_select_floating=2131296597;
	/**
	 * 
	 *face_img
	 * 
	 * */
	public static final int face_img=2131296598;
	/**
	 * 
	 *fade
	 * 
	 * */
	public static final int fade=2131296599;
	/**
	 * 
	 *feed_dialog_bg
	 * 
	 * */
	public static final int feed_dialog_bg=2131296600;
	/**
	 * 
	 *feed_dialog_break_im
	 * 
	 * */
	public static final int feed_dialog_break_im=2131296601;
	/**
	 * 
	 *fg_hot_banner_recycleview
	 * 
	 * */
	public static final int fg_hot_banner_recycleview=2131296602;
	/**
	 * 
	 *fg_my_photo
	 * 
	 * */
	public static final int fg_my_photo=2131296603;
	/**
	 * 
	 *fg_space_private_photo
	 * 
	 * */
	public static final int fg_space_private_photo=2131296604;
	/**
	 * 
	 *fg_visit_me_photo
	 * 
	 * */
	public static final int fg_visit_me_photo=2131296605;
	/**
	 * 
	 *fg_vist
	 * 
	 * */
	public static final int fg_vist=2131296606;
	/**
	 * 
	 *fg_voice_on_line
	 * 
	 * */
	public static final int fg_voice_on_line=2131296607;
	/**
	 * 
	 *fill
	 * 
	 * */
	public static final int fill=2131296608;
	/**
	 * 
	 *fillRipple
	 * 
	 * */
	public static final int fillRipple=2131296609;
	/**
	 * 
	 *fill_horizontal
	 * 
	 * */
	public static final int fill_horizontal=2131296610;
	/**
	 * 
	 *fill_vertical
	 * 
	 * */
	public static final int fill_vertical=2131296611;
	/**
	 * 
	 *filled
	 * 
	 * */
	public static final int filled=2131296612;
	/**
	 * 
	 *filter_chip
	 * 
	 * */
	public static final int filter_chip=2131296613;
	/**
	 * 
	 *first_experience
	 * 
	 * */
	public static final int first_experience=2131296614;
	/**
	 * 
	 *first_reg_View
	 * 
	 * */
	public static final int first_reg_View=2131296615;
	/**
	 * 
	 *fit
	 * 
	 * */
	public static final int fit=2131296616;
	/**
	 * 
	 *fixed
	 * 
	 * */
	public static final int fixed=2131296618;
	/**
	 * 
	 *fixed_height
	 * 
	 * */
	public static final int fixed_height=2131296619;
	/**
	 * 
	 *fixed_width
	 * 
	 * */
	public static final int fixed_width=2131296620;
	/**
	 * 
	 *fl_banner
	 * 
	 * */
	public static final int fl_banner=2131296621;
	/**
	 * 
	 *fl_image_select_check
	 * 
	 * */
	public static final int fl_image_select_check=2131296622;
	/**
	 * 
	 *float_super_light_view
	 * 
	 * */
	public static final int float_super_light_view=2131296623;
	/**
	 * 
	 *float_super_like_view
	 * 
	 * */
	public static final int float_super_like_view=2131296624;
	/**
	 * 
	 *footer_arrow
	 * 
	 * */
	public static final int footer_arrow=2131296625;
	/**
	 * 
	 *footer_hint_text
	 * 
	 * */
	public static final int footer_hint_text=2131296626;
	/**
	 * 
	 *footer_layout
	 * 
	 * */
	public static final int footer_layout=2131296627;
	/**
	 * 
	 *footer_progressbar
	 * 
	 * */
	public static final int footer_progressbar=2131296628;
	/**
	 * 
	 *forever
	 * 
	 * */
	public static final int forever=2131296629;
	/**
	 * 
	 *forward
	 * 
	 * */
	public static final int forward=2131296630;
	/**
	 * 
	 *fragment_container
	 * 
	 * */
	public static final int fragment_container=2131296631;
	/**
	 * 
	 *fragment_content
	 * 
	 * */
	public static final int fragment_content=2131296632;
	/**
	 * 
	 *getui_root_view
	 * 
	 * */
	public static final int getui_root_view=2131296633;
	/**
	 * 
	 *ghost_view
	 * 
	 * */
	public static final int ghost_view=2131296634;
	/**
	 * 
	 *ghost_view_holder
	 * 
	 * */
	public static final int ghost_view_holder=2131296635;
	/**
	 * 
	 *gird_my_diamond
	 * 
	 * */
	public static final int gird_my_diamond=2131296636;
	/**
	 * 
	 *gird_pay_vip
	 * 
	 * */
	public static final int gird_pay_vip=2131296637;
	/**
	 * 
	 *glide_custom_view_target_tag
	 * 
	 * */
	public static final int glide_custom_view_target_tag=2131296638;
	/**
	 * 
	 *gone
	 * 
	 * */
	public static final int gone=2131296639;
	/**
	 * 
	 *grid_onkey_image
	 * 
	 * */
	public static final int grid_onkey_image=2131296640;
	/**
	 * 
	 *grid_user_space_video
	 * 
	 * */
	public static final int grid_user_space_video=2131296641;
	/**
	 * 
	 *grid_view_online_play_details
	 * 
	 * */
	public static final int grid_view_online_play_details=2131296642;
	/**
	 * 
	 *grid_view_online_play_item
	 * 
	 * */
	public static final int grid_view_online_play_item=2131296643;
	/**
	 * 
	 *grid_view_online_private
	 * 
	 * */
	public static final int grid_view_online_private=2131296644;
	/**
	 * 
	 *gridview
	 * 
	 * */
	public static final int gridview=2131296645;
	/**
	 * 
	 *gridview_calle_end_gifts
	 * 
	 * */
	public static final int gridview_calle_end_gifts=2131296646;
	/**
	 * 
	 *gridview_calle_end_tags
	 * 
	 * */
	public static final int gridview_calle_end_tags=2131296647;
	/**
	 * 
	 *group_divider
	 * 
	 * */
	public static final int group_divider=2131296648;
	/**
	 * 
	 *group_list_item_accessoryView
	 * 
	 * */
	public static final int group_list_item_accessoryView=2131296649;
	/**
	 * 
	 *group_list_item_detailTextView
	 * 
	 * */
	public static final int group_list_item_detailTextView=2131296650;
	/**
	 * 
	 *group_list_item_holder_after_title
	 * 
	 * */
	public static final int group_list_item_holder_after_title=2131296651;
	/**
	 * 
	 *group_list_item_holder_before_accessory
	 * 
	 * */
	public static final int group_list_item_holder_before_accessory=2131296652;
	/**
	 * 
	 *group_list_item_imageView
	 * 
	 * */
	public static final int group_list_item_imageView=2131296653;
	/**
	 * 
	 *group_list_item_textView
	 * 
	 * */
	public static final int group_list_item_textView=2131296654;
	/**
	 * 
	 *group_list_item_tips_dot
	 * 
	 * */
	public static final int group_list_item_tips_dot=2131296655;
	/**
	 * 
	 *group_list_item_tips_new
	 * 
	 * */
	public static final int group_list_item_tips_new=2131296656;
	/**
	 * 
	 *group_list_section_header_textView
	 * 
	 * */
	public static final int group_list_section_header_textView=2131296657;
	/**
	 * 
	 *hardware
	 * 
	 * */
	public static final int hardware=2131296659;
	/**
	 * 
	 *has_played
	 * 
	 * */
	public static final int has_played=2131296660;
	/**
	 * 
	 *head_layout
	 * 
	 * */
	public static final int head_layout=2131296661;
	/**
	 * 
	 *head_menu_icon
	 * 
	 * */
	public static final int head_menu_icon=2131296662;
	/**
	 * 
	 *head_menu_text
	 * 
	 * */
	public static final int head_menu_text=2131296663;
	/**
	 * 
	 *header_arrow
	 * 
	 * */
	public static final int header_arrow=2131296664;
	/**
	 * 
	 *header_content
	 * 
	 * */
	public static final int header_content=2131296665;
	/**
	 * 
	 *header_hint_text
	 * 
	 * */
	public static final int header_hint_text=2131296666;
	/**
	 * 
	 *header_hint_time
	 * 
	 * */
	public static final int header_hint_time=2131296667;
	/**
	 * 
	 *header_progressbar
	 * 
	 * */
	public static final int header_progressbar=2131296668;
	/**
	 * 
	 *header_text_layout
	 * 
	 * */
	public static final int header_text_layout=2131296669;
	/**
	 * 
	 *header_view
	 * 
	 * */
	public static final int header_view=2131296670;
	/**
	 * 
	 *height_item_view
	 * 
	 * */
	public static final int height_item_view=2131296671;
	/**
	 * 
	 *help_deedback_rimv
	 * 
	 * */
	public static final int help_deedback_rimv=2131296672;
	/**
	 * 
	 *help_feedback_rl
	 * 
	 * */
	public static final int help_feedback_rl=2131296673;
	/**
	 * 
	 *help_feedback_tv
	 * 
	 * */
	public static final int help_feedback_tv=2131296674;
	/**
	 * 
	 *help_feedback_web
	 * 
	 * */
	public static final int help_feedback_web=2131296675;
	/**
	 * 
	 *hint_text_view
	 * 
	 * */
	public static final int hint_text_view=2131296677;
	/**
	 * 
	 *hl_image_select_hint
	 * 
	 * */
	public static final int hl_image_select_hint=2131296678;
	/**
	 * 
	 *hobby_gridview
	 * 
	 * */
	public static final int hobby_gridview=2131296679;
	/**
	 * 
	 *home
	 * 
	 * */
	public static final int home=2131296680;
	/**
	 * 
	 *homeAsUp
	 * 
	 * */
	public static final int homeAsUp=2131296681;
	/**
	 * 
	 *home_drawlayout_rly
	 * 
	 * */
	public static final int home_drawlayout_rly=2131296682;
	/**
	 * 
	 *home_hot_rl
	 * 
	 * */
	public static final int home_hot_rl=2131296683;
	/**
	 * 
	 *home_hot_rl_commit_button
	 * 
	 * */
	public static final int home_hot_rl_commit_button=2131296684;
	/**
	 * 
	 *home_hot_tv_acall
	 * 
	 * */
	public static final int home_hot_tv_acall=2131296685;
	/**
	 * 
	 *home_open_draw_lin
	 * 
	 * */
	public static final int home_open_draw_lin=2131296686;
	/**
	 * 
	 *horizontal
	 * 
	 * */
	public static final int horizontal=2131296687;
	/**
	 * 
	 *horizontal_layout
	 * 
	 * */
	public static final int horizontal_layout=2131296688;
	/**
	 * 
	 *hot_banner_rly
	 * 
	 * */
	public static final int hot_banner_rly=2131296689;
	/**
	 * 
	 *hot_banner_tv_one
	 * 
	 * */
	public static final int hot_banner_tv_one=2131296690;
	/**
	 * 
	 *hot_hello_dialog_refresh
	 * 
	 * */
	public static final int hot_hello_dialog_refresh=2131296691;
	/**
	 * 
	 *hot_remind_View
	 * 
	 * */
	public static final int hot_remind_View=2131296692;
	/**
	 * 
	 *house_state_item_view
	 * 
	 * */
	public static final int house_state_item_view=2131296693;
	/**
	 * 
	 *icon
	 * 
	 * */
	public static final int icon=2131296694;
	/**
	 * 
	 *icon_group
	 * 
	 * */
	public static final int icon_group=2131296695;
	/**
	 * 
	 *icon_only
	 * 
	 * */
	public static final int icon_only=2131296696;
	/**
	 * 
	 *icons_photo
	 * 
	 * */
	public static final int icons_photo=2131296697;
	/**
	 * 
	 *icons_vip
	 * 
	 * */
	public static final int icons_vip=2131296698;
	/**
	 * 
	 *id_bottom_ly
	 * 
	 * */
	public static final int id_bottom_ly=2131296699;
	/**
	 * 
	 *id_choose_dir
	 * 
	 * */
	public static final int id_choose_dir=2131296700;
	/**
	 * 
	 *id_clipImageLayout
	 * 
	 * */
	public static final int id_clipImageLayout=2131296701;
	/**
	 * 
	 *id_dir_item_count
	 * 
	 * */
	public static final int id_dir_item_count=2131296702;
	/**
	 * 
	 *id_dir_item_image
	 * 
	 * */
	public static final int id_dir_item_image=2131296703;
	/**
	 * 
	 *id_dir_item_name
	 * 
	 * */
	public static final int id_dir_item_name=2131296704;
	/**
	 * 
	 *id_gridView
	 * 
	 * */
	public static final int id_gridView=2131296705;
	/**
	 * 
	 *id_item_image
	 * 
	 * */
	public static final int id_item_image=2131296706;
	/**
	 * 
	 *id_item_select
	 * 
	 * */
	public static final int id_item_select=2131296707;
	/**
	 * 
	 *id_list_dir
	 * 
	 * */
	public static final int id_list_dir=2131296708;
	/**
	 * 
	 *id_media_controller
	 * 
	 * */
	public static final int id_media_controller=2131296709;
	/**
	 * 
	 *id_stickynavlayout_indicator
	 * 
	 * */
	public static final int id_stickynavlayout_indicator=2131296710;
	/**
	 * 
	 *id_stickynavlayout_innerscrollview
	 * 
	 * */
	public static final int id_stickynavlayout_innerscrollview=2131296711;
	/**
	 * 
	 *id_stickynavlayout_topview
	 * 
	 * */
	public static final int id_stickynavlayout_topview=2131296712;
	/**
	 * 
	 *id_stickynavlayout_viewpager
	 * 
	 * */
	public static final int id_stickynavlayout_viewpager=2131296713;
	/**
	 * 
	 *id_topview
	 * 
	 * */
	public static final int id_topview=2131296714;
	/**
	 * 
	 *id_total_count
	 * 
	 * */
	public static final int id_total_count=2131296715;
	/**
	 * 
	 *id_videoview_appointment
	 * 
	 * */
	public static final int id_videoview_appointment=2131296716;
	/**
	 * 
	 *ifRoom
	 * 
	 * */
	public static final int ifRoom=2131296717;
	/**
	 * 
	 *image
	 * 
	 * */
	public static final int image=2131296718;
	/**
	 * 
	 *imageView
	 * 
	 * */
	public static final int imageView=2131296719;
	/**
	 * 
	 *image_content_root
	 * 
	 * */
	public static final int image_content_root=2131296720;
	/**
	 * 
	 *image_icon
	 * 
	 * */
	public static final int image_icon=2131296721;
	/**
	 * 
	 *image_progress
	 * 
	 * */
	public static final int image_progress=2131296722;
	/**
	 * 
	 *image_root
	 * 
	 * */
	public static final int image_root=2131296723;
	/**
	 * 
	 *image_selector_action_bar_fragment
	 * 
	 * */
	public static final int image_selector_action_bar_fragment=2131296724;
	/**
	 * 
	 *image_view
	 * 
	 * */
	public static final int image_view=2131296725;
	/**
	 * 
	 *image_view_check
	 * 
	 * */
	public static final int image_view_check=2131296726;
	/**
	 * 
	 *imageview
	 * 
	 * */
	public static final int imageview=2131296727;
	/**
	 * 
	 *img_binaji
	 * 
	 * */
	public static final int img_binaji=2131296728;
	/**
	 * 
	 *img_call_end_head
	 * 
	 * */
	public static final int img_call_end_head=2131296729;
	/**
	 * 
	 *img_call_shake
	 * 
	 * */
	public static final int img_call_shake=2131296730;
	/**
	 * 
	 *img_charm_hint
	 * 
	 * */
	public static final int img_charm_hint=2131296731;
	/**
	 * 
	 *img_charm_hint_vip_yes
	 * 
	 * */
	public static final int img_charm_hint_vip_yes=2131296732;
	/**
	 * 
	 *img_charm_left
	 * 
	 * */
	public static final int img_charm_left=2131296733;
	/**
	 * 
	 *img_charm_me_pai
	 * 
	 * */
	public static final int img_charm_me_pai=2131296734;
	/**
	 * 
	 *img_charm_rv_address
	 * 
	 * */
	public static final int img_charm_rv_address=2131296735;
	/**
	 * 
	 *img_charm_rv_age
	 * 
	 * */
	public static final int img_charm_rv_age=2131296736;
	/**
	 * 
	 *img_charm_rv_credit
	 * 
	 * */
	public static final int img_charm_rv_credit=2131296737;
	/**
	 * 
	 *img_charm_rv_head
	 * 
	 * */
	public static final int img_charm_rv_head=2131296738;
	/**
	 * 
	 *img_charm_rv_name
	 * 
	 * */
	public static final int img_charm_rv_name=2131296739;
	/**
	 * 
	 *img_charm_rv_value
	 * 
	 * */
	public static final int img_charm_rv_value=2131296740;
	/**
	 * 
	 *img_circle_five
	 * 
	 * */
	public static final int img_circle_five=2131296741;
	/**
	 * 
	 *img_circle_four
	 * 
	 * */
	public static final int img_circle_four=2131296742;
	/**
	 * 
	 *img_circle_one
	 * 
	 * */
	public static final int img_circle_one=2131296743;
	/**
	 * 
	 *img_circle_three
	 * 
	 * */
	public static final int img_circle_three=2131296744;
	/**
	 * 
	 *img_circle_two
	 * 
	 * */
	public static final int img_circle_two=2131296745;
	/**
	 * 
	 *img_congratulation_yes
	 * 
	 * */
	public static final int img_congratulation_yes=2131296746;
	/**
	 * 
	 *img_discount
	 * 
	 * */
	public static final int img_discount=2131296747;
	/**
	 * 
	 *img_discount_right
	 * 
	 * */
	public static final int img_discount_right=2131296748;
	/**
	 * 
	 *img_dynamic_add
	 * 
	 * */
	public static final int img_dynamic_add=2131296749;
	/**
	 * 
	 *img_gift
	 * 
	 * */
	public static final int img_gift=2131296750;
	/**
	 * 
	 *img_gift_right
	 * 
	 * */
	public static final int img_gift_right=2131296751;
	/**
	 * 
	 *img_girl_wd_hint
	 * 
	 * */
	public static final int img_girl_wd_hint=2131296752;
	/**
	 * 
	 *img_girl_wd_left
	 * 
	 * */
	public static final int img_girl_wd_left=2131296753;
	/**
	 * 
	 *img_head_dialog
	 * 
	 * */
	public static final int img_head_dialog=2131296754;
	/**
	 * 
	 *img_head_one
	 * 
	 * */
	public static final int img_head_one=2131296755;
	/**
	 * 
	 *img_head_three
	 * 
	 * */
	public static final int img_head_three=2131296756;
	/**
	 * 
	 *img_head_two
	 * 
	 * */
	public static final int img_head_two=2131296757;
	/**
	 * 
	 *img_info_head_no
	 * 
	 * */
	public static final int img_info_head_no=2131296758;
	/**
	 * 
	 *img_little_helper_icon
	 * 
	 * */
	public static final int img_little_helper_icon=2131296759;
	/**
	 * 
	 *img_lock
	 * 
	 * */
	public static final int img_lock=2131296760;
	/**
	 * 
	 *img_love
	 * 
	 * */
	public static final int img_love=2131296761;
	/**
	 * 
	 *img_love_right
	 * 
	 * */
	public static final int img_love_right=2131296762;
	/**
	 * 
	 *img_love_you
	 * 
	 * */
	public static final int img_love_you=2131296763;
	/**
	 * 
	 *img_map_near_rv_head
	 * 
	 * */
	public static final int img_map_near_rv_head=2131296764;
	/**
	 * 
	 *img_map_nearby_flicker_one
	 * 
	 * */
	public static final int img_map_nearby_flicker_one=2131296765;
	/**
	 * 
	 *img_map_nearby_flicker_two
	 * 
	 * */
	public static final int img_map_nearby_flicker_two=2131296766;
	/**
	 * 
	 *img_map_nearby_head
	 * 
	 * */
	public static final int img_map_nearby_head=2131296767;
	/**
	 * 
	 *img_me_info
	 * 
	 * */
	public static final int img_me_info=2131296768;
	/**
	 * 
	 *img_me_zuanshi_icon
	 * 
	 * */
	public static final int img_me_zuanshi_icon=2131296769;
	/**
	 * 
	 *img_membership_service
	 * 
	 * */
	public static final int img_membership_service=2131296770;
	/**
	 * 
	 *img_mes_call
	 * 
	 * */
	public static final int img_mes_call=2131296771;
	/**
	 * 
	 *img_pai_close
	 * 
	 * */
	public static final int img_pai_close=2131296772;
	/**
	 * 
	 *img_pai_head
	 * 
	 * */
	public static final int img_pai_head=2131296773;
	/**
	 * 
	 *img_pair_love
	 * 
	 * */
	public static final int img_pair_love=2131296774;
	/**
	 * 
	 *img_phone_money
	 * 
	 * */
	public static final int img_phone_money=2131296775;
	/**
	 * 
	 *img_phone_no_right
	 * 
	 * */
	public static final int img_phone_no_right=2131296776;
	/**
	 * 
	 *img_re_meili
	 * 
	 * */
	public static final int img_re_meili=2131296777;
	/**
	 * 
	 *img_right_icon
	 * 
	 * */
	public static final int img_right_icon=2131296778;
	/**
	 * 
	 *img_rotate
	 * 
	 * */
	public static final int img_rotate=2131296779;
	/**
	 * 
	 *img_rv_success
	 * 
	 * */
	public static final int img_rv_success=2131296780;
	/**
	 * 
	 *img_set
	 * 
	 * */
	public static final int img_set=2131296781;
	/**
	 * 
	 *img_shiming_no_right
	 * 
	 * */
	public static final int img_shiming_no_right=2131296782;
	/**
	 * 
	 *img_slanted_bar
	 * 
	 * */
	public static final int img_slanted_bar=2131296783;
	/**
	 * 
	 *img_up_head
	 * 
	 * */
	public static final int img_up_head=2131296784;
	/**
	 * 
	 *img_video_chat
	 * 
	 * */
	public static final int img_video_chat=2131296785;
	/**
	 * 
	 *img_video_no_right
	 * 
	 * */
	public static final int img_video_no_right=2131296786;
	/**
	 * 
	 *img_vip
	 * 
	 * */
	public static final int img_vip=2131296787;
	/**
	 * 
	 *img_vip_dynamic
	 * 
	 * */
	public static final int img_vip_dynamic=2131296788;
	/**
	 * 
	 *img_visitor
	 * 
	 * */
	public static final int img_visitor=2131296789;
	/**
	 * 
	 *img_visitor_right
	 * 
	 * */
	public static final int img_visitor_right=2131296790;
	/**
	 * 
	 *img_who_love_rv_head_no
	 * 
	 * */
	public static final int img_who_love_rv_head_no=2131296791;
	/**
	 * 
	 *img_yes
	 * 
	 * */
	public static final int img_yes=2131296792;
	/**
	 * 
	 *img_yuanfen_hot_icon
	 * 
	 * */
	public static final int img_yuanfen_hot_icon=2131296793;
	/**
	 * 
	 *img_yuanfen_regin
	 * 
	 * */
	public static final int img_yuanfen_regin=2131296794;
	/**
	 * 
	 *immersion_fits_layout_overlap
	 * 
	 * */
	public static final int immersion_fits_layout_overlap=2131296795;
	/**
	 * 
	 *immersion_navigation_bar_view
	 * 
	 * */
	public static final int immersion_navigation_bar_view=2131296796;
	/**
	 * 
	 *immersion_status_bar_view
	 * 
	 * */
	public static final int immersion_status_bar_view=2131296797;
	/**
	 * 
	 *in_app_chat_View
	 * 
	 * */
	public static final int in_app_chat_View=2131296798;
	/**
	 * 
	 *income_item_view
	 * 
	 * */
	public static final int income_item_view=2131296799;
	/**
	 * 
	 *incompressible
	 * 
	 * */
	public static final int incompressible=2131296800;
	/**
	 * 
	 *indicator
	 * 
	 * */
	public static final int indicator=2131296801;
	/**
	 * 
	 *info
	 * 
	 * */
	public static final int info=2131296802;
	/**
	 * 
	 *info_content
	 * 
	 * */
	public static final int info_content=2131296803;
	/**
	 * 
	 *info_desc
	 * 
	 * */
	public static final int info_desc=2131296804;
	/**
	 * 
	 *infomation_key
	 * 
	 * */
	public static final int infomation_key=2131296805;
	/**
	 * 
	 *infomation_value
	 * 
	 * */
	public static final int infomation_value=2131296806;
	/**
	 * 
	 *infomation_view
	 * 
	 * */
	public static final int infomation_view=2131296807;
	/**
	 * 
	 *inline
	 * 
	 * */
	public static final int inline=2131296808;
	/**
	 * 
	 *input_account
	 * 
	 * */
	public static final int input_account=2131296809;
	/**
	 * 
	 *input_password
	 * 
	 * */
	public static final int input_password=2131296810;
	/**
	 * 
	 *invisible
	 * 
	 * */
	public static final int invisible=2131296811;
	/**
	 * 
	 *invitation_chart_price_ll
	 * 
	 * */
	public static final int invitation_chart_price_ll=2131296812;
	/**
	 * 
	 *italic
	 * 
	 * */
	public static final int italic=2131296813;
	/**
	 * 
	 *item_draw_world_im
	 * 
	 * */
	public static final int item_draw_world_im=2131296814;
	/**
	 * 
	 *item_draw_world_tv
	 * 
	 * */
	public static final int item_draw_world_tv=2131296815;
	/**
	 * 
	 *item_home_draw_ll
	 * 
	 * */
	public static final int item_home_draw_ll=2131296816;
	/**
	 * 
	 *item_id
	 * 
	 * */
	public static final int item_id=2131296817;
	/**
	 * 
	 *item_member
	 * 
	 * */
	public static final int item_member=2131296818;
	/**
	 * 
	 *item_my_heipfeed_go_im
	 * 
	 * */
	public static final int item_my_heipfeed_go_im=2131296819;
	/**
	 * 
	 *item_my_heipfeed_view
	 * 
	 * */
	public static final int item_my_heipfeed_view=2131296820;
	/**
	 * 
	 *item_touch_helper_previous_elevation
	 * 
	 * */
	public static final int item_touch_helper_previous_elevation=2131296822;
	/**
	 * 
	 *item_text
	 * 
	 * */
	public static final int item_text=2131296821;
	/**
	 * 
	 *ivSignState
	 * 
	 * */
	public static final int ivSignState=2131296823;
	/**
	 * 
	 *iv_about_logo
	 * 
	 * */
	public static final int iv_about_logo=2131296824;
	/**
	 * 
	 *iv_album_icon
	 * 
	 * */
	public static final int iv_album_icon=2131296825;
	/**
	 * 
	 *iv_attention_icon_search
	 * 
	 * */
	public static final int iv_attention_icon_search=2131296826;
	/**
	 * 
	 *iv_buy_second_level_coda_select
	 * 
	 * */
	public static final int iv_buy_second_level_coda_select=2131296827;
	/**
	 * 
	 *iv_buy_second_level_doky_select
	 * 
	 * */
	public static final int iv_buy_second_level_doky_select=2131296828;
	/**
	 * 
	 *iv_buy_second_level_google_select
	 * 
	 * */
	public static final int iv_buy_second_level_google_select=2131296829;
	/**
	 * 
	 *iv_buy_second_level_payermax_select
	 * 
	 * */
	public static final int iv_buy_second_level_payermax_select=2131296830;
	/**
	 * 
	 *iv_buy_second_level_ripple
	 * 
	 * */
	public static final int iv_buy_second_level_ripple=2131296831;
	/**
	 * 
	 *iv_call_camera_finish
	 * 
	 * */
	public static final int iv_call_camera_finish=2131296832;
	/**
	 * 
	 *iv_call_camera_image
	 * 
	 * */
	public static final int iv_call_camera_image=2131296833;
	/**
	 * 
	 *iv_call_chat_big_image
	 * 
	 * */
	public static final int iv_call_chat_big_image=2131296834;
	/**
	 * 
	 *iv_chat_voice_btn
	 * 
	 * */
	public static final int iv_chat_voice_btn=2131296835;
	/**
	 * 
	 *iv_del
	 * 
	 * */
	public static final int iv_del=2131296836;
	/**
	 * 
	 *iv_dynamic_comment
	 * 
	 * */
	public static final int iv_dynamic_comment=2131296837;
	/**
	 * 
	 *iv_dynamic_comment_item_headphoto
	 * 
	 * */
	public static final int iv_dynamic_comment_item_headphoto=2131296838;
	/**
	 * 
	 *iv_dynamic_item_image_1
	 * 
	 * */
	public static final int iv_dynamic_item_image_1=2131296839;
	/**
	 * 
	 *iv_dynamic_item_image_2
	 * 
	 * */
	public static final int iv_dynamic_item_image_2=2131296840;
	/**
	 * 
	 *iv_dynamic_item_sayhello_1
	 * 
	 * */
	public static final int iv_dynamic_item_sayhello_1=2131296841;
	/**
	 * 
	 *iv_dynamic_item_sayhello_2
	 * 
	 * */
	public static final int iv_dynamic_item_sayhello_2=2131296842;
	/**
	 * 
	 *iv_dynamic_item_voice_chat_1
	 * 
	 * */
	public static final int iv_dynamic_item_voice_chat_1=2131296843;
	/**
	 * 
	 *iv_dynamic_item_voice_chat_2
	 * 
	 * */
	public static final int iv_dynamic_item_voice_chat_2=2131296844;
	/**
	 * 
	 *iv_dynamic_publish_image
	 * 
	 * */
	public static final int iv_dynamic_publish_image=2131296845;
	/**
	 * 
	 *iv_dynamic_sayhello_icon
	 * 
	 * */
	public static final int iv_dynamic_sayhello_icon=2131296846;
	/**
	 * 
	 *iv_dynamic_top_big_image
	 * 
	 * */
	public static final int iv_dynamic_top_big_image=2131296847;
	/**
	 * 
	 *iv_dynamic_top_headphoto
	 * 
	 * */
	public static final int iv_dynamic_top_headphoto=2131296848;
	/**
	 * 
	 *iv_dynamic_top_sex
	 * 
	 * */
	public static final int iv_dynamic_top_sex=2131296849;
	/**
	 * 
	 *iv_dynamic_topic
	 * 
	 * */
	public static final int iv_dynamic_topic=2131296850;
	/**
	 * 
	 *iv_dynamic_topic_item_big_image
	 * 
	 * */
	public static final int iv_dynamic_topic_item_big_image=2131296851;
	/**
	 * 
	 *iv_dynamic_topic_item_comment
	 * 
	 * */
	public static final int iv_dynamic_topic_item_comment=2131296852;
	/**
	 * 
	 *iv_dynamic_topic_item_headphoto
	 * 
	 * */
	public static final int iv_dynamic_topic_item_headphoto=2131296853;
	/**
	 * 
	 *iv_dynamic_topic_item_sex
	 * 
	 * */
	public static final int iv_dynamic_topic_item_sex=2131296854;
	/**
	 * 
	 *iv_dynamic_topic_item_zan
	 * 
	 * */
	public static final int iv_dynamic_topic_item_zan=2131296855;
	/**
	 * 
	 *iv_dynamic_zan
	 * 
	 * */
	public static final int iv_dynamic_zan=2131296856;
	/**
	 * 
	 *iv_evaluate_gift_image
	 * 
	 * */
	public static final int iv_evaluate_gift_image=2131296857;
	/**
	 * 
	 *iv_filter
	 * 
	 * */
	public static final int iv_filter=2131296858;
	/**
	 * 
	 *iv_float_charm_remind_head
	 * 
	 * */
	public static final int iv_float_charm_remind_head=2131296859;
	/**
	 * 
	 *iv_float_hot_remind_gift
	 * 
	 * */
	public static final int iv_float_hot_remind_gift=2131296860;
	/**
	 * 
	 *iv_float_hot_remind_head
	 * 
	 * */
	public static final int iv_float_hot_remind_head=2131296861;
	/**
	 * 
	 *iv_float_remind_head
	 * 
	 * */
	public static final int iv_float_remind_head=2131296862;
	/**
	 * 
	 *iv_float_super_light_icon
	 * 
	 * */
	public static final int iv_float_super_light_icon=2131296863;
	/**
	 * 
	 *iv_float_super_like_icon
	 * 
	 * */
	public static final int iv_float_super_like_icon=2131296864;
	/**
	 * 
	 *iv_from_enga_icon
	 * 
	 * */
	public static final int iv_from_enga_icon=2131296865;
	/**
	 * 
	 *iv_from_map_icon
	 * 
	 * */
	public static final int iv_from_map_icon=2131296866;
	/**
	 * 
	 *iv_from_qa_icon
	 * 
	 * */
	public static final int iv_from_qa_icon=2131296867;
	/**
	 * 
	 *iv_from_voice_icon
	 * 
	 * */
	public static final int iv_from_voice_icon=2131296868;
	/**
	 * 
	 *iv_gift
	 * 
	 * */
	public static final int iv_gift=2131296869;
	/**
	 * 
	 *iv_gift_send_icon
	 * 
	 * */
	public static final int iv_gift_send_icon=2131296870;
	/**
	 * 
	 *iv_gift_send_item
	 * 
	 * */
	public static final int iv_gift_send_item=2131296871;
	/**
	 * 
	 *iv_grid_item_layout_1
	 * 
	 * */
	public static final int iv_grid_item_layout_1=2131296872;
	/**
	 * 
	 *iv_grid_item_sayhello_icon_1
	 * 
	 * */
	public static final int iv_grid_item_sayhello_icon_1=2131296873;
	/**
	 * 
	 *iv_grid_item_sendmsg_icon_1
	 * 
	 * */
	public static final int iv_grid_item_sendmsg_icon_1=2131296874;
	/**
	 * 
	 *iv_grid_item_voice_icon_1
	 * 
	 * */
	public static final int iv_grid_item_voice_icon_1=2131296875;
	/**
	 * 
	 *iv_hi_icon_search
	 * 
	 * */
	public static final int iv_hi_icon_search=2131296876;
	/**
	 * 
	 *iv_hint_icon
	 * 
	 * */
	public static final int iv_hint_icon=2131296877;
	/**
	 * 
	 *iv_hint_text
	 * 
	 * */
	public static final int iv_hint_text=2131296878;
	/**
	 * 
	 *iv_horizontal_head
	 * 
	 * */
	public static final int iv_horizontal_head=2131296879;
	/**
	 * 
	 *iv_hot_banner_add
	 * 
	 * */
	public static final int iv_hot_banner_add=2131296880;
	/**
	 * 
	 *iv_hot_banner_dialog_close
	 * 
	 * */
	public static final int iv_hot_banner_dialog_close=2131296881;
	/**
	 * 
	 *iv_hot_banner_dialog_icon
	 * 
	 * */
	public static final int iv_hot_banner_dialog_icon=2131296882;
	/**
	 * 
	 *iv_hot_banner_head
	 * 
	 * */
	public static final int iv_hot_banner_head=2131296883;
	/**
	 * 
	 *iv_hot_banner_item_head
	 * 
	 * */
	public static final int iv_hot_banner_item_head=2131296884;
	/**
	 * 
	 *iv_hot_banner_item_icon
	 * 
	 * */
	public static final int iv_hot_banner_item_icon=2131296885;
	/**
	 * 
	 *iv_icon
	 * 
	 * */
	public static final int iv_icon=2131296886;
	/**
	 * 
	 *iv_icon_highcredit
	 * 
	 * */
	public static final int iv_icon_highcredit=2131296887;
	/**
	 * 
	 *iv_icon_idcard
	 * 
	 * */
	public static final int iv_icon_idcard=2131296888;
	/**
	 * 
	 *iv_icon_midcredit
	 * 
	 * */
	public static final int iv_icon_midcredit=2131296889;
	/**
	 * 
	 *iv_icon_voice
	 * 
	 * */
	public static final int iv_icon_voice=2131296890;
	/**
	 * 
	 *iv_image_select_check
	 * 
	 * */
	public static final int iv_image_select_check=2131296891;
	/**
	 * 
	 *iv_image_select_image
	 * 
	 * */
	public static final int iv_image_select_image=2131296892;
	/**
	 * 
	 *iv_map_dialog_head
	 * 
	 * */
	public static final int iv_map_dialog_head=2131296893;
	/**
	 * 
	 *iv_map_dialog_sayhello
	 * 
	 * */
	public static final int iv_map_dialog_sayhello=2131296894;
	/**
	 * 
	 *iv_map_dialog_sex
	 * 
	 * */
	public static final int iv_map_dialog_sex=2131296895;
	/**
	 * 
	 *iv_map_dialog_voice
	 * 
	 * */
	public static final int iv_map_dialog_voice=2131296896;
	/**
	 * 
	 *iv_mask
	 * 
	 * */
	public static final int iv_mask=2131296897;
	/**
	 * 
	 *iv_match_msg_top_helper_head
	 * 
	 * */
	public static final int iv_match_msg_top_helper_head=2131296898;
	/**
	 * 
	 *iv_match_msgbox_item_head
	 * 
	 * */
	public static final int iv_match_msgbox_item_head=2131296899;
	/**
	 * 
	 *iv_match_msgbox_item_source
	 * 
	 * */
	public static final int iv_match_msgbox_item_source=2131296900;
	/**
	 * 
	 *iv_match_success_bigbg
	 * 
	 * */
	public static final int iv_match_success_bigbg=2131296901;
	/**
	 * 
	 *iv_match_success_head_one
	 * 
	 * */
	public static final int iv_match_success_head_one=2131296902;
	/**
	 * 
	 *iv_match_success_head_two
	 * 
	 * */
	public static final int iv_match_success_head_two=2131296903;
	/**
	 * 
	 *iv_match_success_super_love_icon
	 * 
	 * */
	public static final int iv_match_success_super_love_icon=2131296904;
	/**
	 * 
	 *iv_match_success_title
	 * 
	 * */
	public static final int iv_match_success_title=2131296905;
	/**
	 * 
	 *iv_message_content_gift
	 * 
	 * */
	public static final int iv_message_content_gift=2131296906;
	/**
	 * 
	 *iv_msg_chat_img_gift
	 * 
	 * */
	public static final int iv_msg_chat_img_gift=2131296907;
	/**
	 * 
	 *iv_msg_chat_match_card_img
	 * 
	 * */
	public static final int iv_msg_chat_match_card_img=2131296908;
	/**
	 * 
	 *iv_my_photo_item
	 * 
	 * */
	public static final int iv_my_photo_item=2131296909;
	/**
	 * 
	 *iv_nearby_person_item_green
	 * 
	 * */
	public static final int iv_nearby_person_item_green=2131296910;
	/**
	 * 
	 *iv_nearby_person_item_headphoto
	 * 
	 * */
	public static final int iv_nearby_person_item_headphoto=2131296911;
	/**
	 * 
	 *iv_onkey_hello_item
	 * 
	 * */
	public static final int iv_onkey_hello_item=2131296912;
	/**
	 * 
	 *iv_online_play_comment_item_head
	 * 
	 * */
	public static final int iv_online_play_comment_item_head=2131296913;
	/**
	 * 
	 *iv_online_play_comment_item_sex
	 * 
	 * */
	public static final int iv_online_play_comment_item_sex=2131296914;
	/**
	 * 
	 *iv_online_play_details_head
	 * 
	 * */
	public static final int iv_online_play_details_head=2131296915;
	/**
	 * 
	 *iv_online_play_details_online
	 * 
	 * */
	public static final int iv_online_play_details_online=2131296916;
	/**
	 * 
	 *iv_online_play_details_praise
	 * 
	 * */
	public static final int iv_online_play_details_praise=2131296917;
	/**
	 * 
	 *iv_online_play_details_sex
	 * 
	 * */
	public static final int iv_online_play_details_sex=2131296918;
	/**
	 * 
	 *iv_online_play_image_item
	 * 
	 * */
	public static final int iv_online_play_image_item=2131296919;
	/**
	 * 
	 *iv_online_play_image_item_play
	 * 
	 * */
	public static final int iv_online_play_image_item_play=2131296920;
	/**
	 * 
	 *iv_online_play_image_item_view
	 * 
	 * */
	public static final int iv_online_play_image_item_view=2131296921;
	/**
	 * 
	 *iv_online_play_item_comment
	 * 
	 * */
	public static final int iv_online_play_item_comment=2131296922;
	/**
	 * 
	 *iv_online_play_item_head
	 * 
	 * */
	public static final int iv_online_play_item_head=2131296923;
	/**
	 * 
	 *iv_online_play_item_online
	 * 
	 * */
	public static final int iv_online_play_item_online=2131296924;
	/**
	 * 
	 *iv_online_play_item_praise
	 * 
	 * */
	public static final int iv_online_play_item_praise=2131296925;
	/**
	 * 
	 *iv_online_play_item_sex
	 * 
	 * */
	public static final int iv_online_play_item_sex=2131296926;
	/**
	 * 
	 *iv_online_play_tab_dynamic_line
	 * 
	 * */
	public static final int iv_online_play_tab_dynamic_line=2131296927;
	/**
	 * 
	 *iv_online_play_tab_private_line
	 * 
	 * */
	public static final int iv_online_play_tab_private_line=2131296928;
	/**
	 * 
	 *iv_online_private_item_image
	 * 
	 * */
	public static final int iv_online_private_item_image=2131296929;
	/**
	 * 
	 *iv_online_private_item_layer
	 * 
	 * */
	public static final int iv_online_private_item_layer=2131296930;
	/**
	 * 
	 *iv_online_private_item_play
	 * 
	 * */
	public static final int iv_online_private_item_play=2131296931;
	/**
	 * 
	 *iv_online_private_item_praise
	 * 
	 * */
	public static final int iv_online_private_item_praise=2131296932;
	/**
	 * 
	 *iv_online_private_video_back
	 * 
	 * */
	public static final int iv_online_private_video_back=2131296933;
	/**
	 * 
	 *iv_online_private_video_grenn
	 * 
	 * */
	public static final int iv_online_private_video_grenn=2131296934;
	/**
	 * 
	 *iv_online_private_video_head
	 * 
	 * */
	public static final int iv_online_private_video_head=2131296935;
	/**
	 * 
	 *iv_online_private_video_img
	 * 
	 * */
	public static final int iv_online_private_video_img=2131296936;
	/**
	 * 
	 *iv_online_private_video_layer_view
	 * 
	 * */
	public static final int iv_online_private_video_layer_view=2131296937;
	/**
	 * 
	 *iv_online_private_video_play_icon
	 * 
	 * */
	public static final int iv_online_private_video_play_icon=2131296938;
	/**
	 * 
	 *iv_online_private_video_praise
	 * 
	 * */
	public static final int iv_online_private_video_praise=2131296939;
	/**
	 * 
	 *iv_online_private_video_sex
	 * 
	 * */
	public static final int iv_online_private_video_sex=2131296940;
	/**
	 * 
	 *iv_pay_dialog_viewp_1_head
	 * 
	 * */
	public static final int iv_pay_dialog_viewp_1_head=2131296941;
	/**
	 * 
	 *iv_pay_dialog_viewp_2_head_left
	 * 
	 * */
	public static final int iv_pay_dialog_viewp_2_head_left=2131296942;
	/**
	 * 
	 *iv_pay_dialog_viewp_2_head_right
	 * 
	 * */
	public static final int iv_pay_dialog_viewp_2_head_right=2131296943;
	/**
	 * 
	 *iv_pay_dialog_viewp_2_icon
	 * 
	 * */
	public static final int iv_pay_dialog_viewp_2_icon=2131296944;
	/**
	 * 
	 *iv_pay_dialog_viewp_3_icon
	 * 
	 * */
	public static final int iv_pay_dialog_viewp_3_icon=2131296945;
	/**
	 * 
	 *iv_pay_dialog_viewp_4_icon
	 * 
	 * */
	public static final int iv_pay_dialog_viewp_4_icon=2131296946;
	/**
	 * 
	 *iv_pay_dialog_viewp_location_head
	 * 
	 * */
	public static final int iv_pay_dialog_viewp_location_head=2131296947;
	/**
	 * 
	 *iv_pay_dialog_viewp_voice_head
	 * 
	 * */
	public static final int iv_pay_dialog_viewp_voice_head=2131296948;
	/**
	 * 
	 *iv_pay_dialog_viewpage_sendmsg_head
	 * 
	 * */
	public static final int iv_pay_dialog_viewpage_sendmsg_head=2131296949;
	/**
	 * 
	 *iv_pay_signing_select
	 * 
	 * */
	public static final int iv_pay_signing_select=2131296950;
	/**
	 * 
	 *iv_pay_viewpage_look_like_head
	 * 
	 * */
	public static final int iv_pay_viewpage_look_like_head=2131296951;
	/**
	 * 
	 *iv_pay_voice_icon
	 * 
	 * */
	public static final int iv_pay_voice_icon=2131296952;
	/**
	 * 
	 *iv_phone_login_pwd_icon
	 * 
	 * */
	public static final int iv_phone_login_pwd_icon=2131296953;
	/**
	 * 
	 *iv_pop_msg_image
	 * 
	 * */
	public static final int iv_pop_msg_image=2131296954;
	/**
	 * 
	 *iv_pop_video_image
	 * 
	 * */
	public static final int iv_pop_video_image=2131296955;
	/**
	 * 
	 *iv_poster_item_poster
	 * 
	 * */
	public static final int iv_poster_item_poster=2131296956;
	/**
	 * 
	 *iv_private_info_close
	 * 
	 * */
	public static final int iv_private_info_close=2131296957;
	/**
	 * 
	 *iv_private_info_item_icon
	 * 
	 * */
	public static final int iv_private_info_item_icon=2131296958;
	/**
	 * 
	 *iv_qa_msg_answer_icon
	 * 
	 * */
	public static final int iv_qa_msg_answer_icon=2131296959;
	/**
	 * 
	 *iv_recall_back_dialog_close
	 * 
	 * */
	public static final int iv_recall_back_dialog_close=2131296960;
	/**
	 * 
	 *iv_recall_back_dialog_img
	 * 
	 * */
	public static final int iv_recall_back_dialog_img=2131296961;
	/**
	 * 
	 *iv_red_wrap_get_dialog_close
	 * 
	 * */
	public static final int iv_red_wrap_get_dialog_close=2131296962;
	/**
	 * 
	 *iv_reg_dialog_back
	 * 
	 * */
	public static final int iv_reg_dialog_back=2131296963;
	/**
	 * 
	 *iv_right
	 * 
	 * */
	public static final int iv_right=2131296964;
	/**
	 * 
	 *iv_s
	 * 
	 * */
	public static final int iv_s=2131296965;
	/**
	 * 
	 *iv_service_item_crown
	 * 
	 * */
	public static final int iv_service_item_crown=2131296966;
	/**
	 * 
	 *iv_space_dynamic_arrow
	 * 
	 * */
	public static final int iv_space_dynamic_arrow=2131296967;
	/**
	 * 
	 *iv_space_dynamic_head
	 * 
	 * */
	public static final int iv_space_dynamic_head=2131296968;
	/**
	 * 
	 *iv_space_photo_item
	 * 
	 * */
	public static final int iv_space_photo_item=2131296969;
	/**
	 * 
	 *iv_super_light_hint_icon
	 * 
	 * */
	public static final int iv_super_light_hint_icon=2131296970;
	/**
	 * 
	 *iv_super_like_dialog_head
	 * 
	 * */
	public static final int iv_super_like_dialog_head=2131296971;
	/**
	 * 
	 *iv_super_like_dialog_sex
	 * 
	 * */
	public static final int iv_super_like_dialog_sex=2131296972;
	/**
	 * 
	 *iv_super_like_dialog_title
	 * 
	 * */
	public static final int iv_super_like_dialog_title=2131296973;
	/**
	 * 
	 *iv_svip_meal_item_icon
	 * 
	 * */
	public static final int iv_svip_meal_item_icon=2131296974;
	/**
	 * 
	 *iv_tel_fee_back
	 * 
	 * */
	public static final int iv_tel_fee_back=2131296975;
	/**
	 * 
	 *iv_topic_item_image
	 * 
	 * */
	public static final int iv_topic_item_image=2131296976;
	/**
	 * 
	 *iv_upload_head_guide_dialog_close
	 * 
	 * */
	public static final int iv_upload_head_guide_dialog_close=2131296977;
	/**
	 * 
	 *iv_user_green
	 * 
	 * */
	public static final int iv_user_green=2131296978;
	/**
	 * 
	 *iv_user_space_back
	 * 
	 * */
	public static final int iv_user_space_back=2131296979;
	/**
	 * 
	 *iv_user_space_gift
	 * 
	 * */
	public static final int iv_user_space_gift=2131296980;
	/**
	 * 
	 *iv_user_space_head_big
	 * 
	 * */
	public static final int iv_user_space_head_big=2131296981;
	/**
	 * 
	 *iv_user_space_identity_icon
	 * 
	 * */
	public static final int iv_user_space_identity_icon=2131296982;
	/**
	 * 
	 *iv_user_space_images_item_image
	 * 
	 * */
	public static final int iv_user_space_images_item_image=2131296983;
	/**
	 * 
	 *iv_user_space_info_images_item_play
	 * 
	 * */
	public static final int iv_user_space_info_images_item_play=2131296984;
	/**
	 * 
	 *iv_user_space_other
	 * 
	 * */
	public static final int iv_user_space_other=2131296985;
	/**
	 * 
	 *iv_user_space_sex
	 * 
	 * */
	public static final int iv_user_space_sex=2131296986;
	/**
	 * 
	 *iv_user_space_video_icon
	 * 
	 * */
	public static final int iv_user_space_video_icon=2131296987;
	/**
	 * 
	 *iv_user_space_video_item_image
	 * 
	 * */
	public static final int iv_user_space_video_item_image=2131296988;
	/**
	 * 
	 *iv_user_space_video_item_layer
	 * 
	 * */
	public static final int iv_user_space_video_item_layer=2131296989;
	/**
	 * 
	 *iv_user_space_video_item_lock
	 * 
	 * */
	public static final int iv_user_space_video_item_lock=2131296990;
	/**
	 * 
	 *iv_user_space_video_item_play
	 * 
	 * */
	public static final int iv_user_space_video_item_play=2131296991;
	/**
	 * 
	 *iv_user_space_vip_icon
	 * 
	 * */
	public static final int iv_user_space_vip_icon=2131296992;
	/**
	 * 
	 *iv_video_audio
	 * 
	 * */
	public static final int iv_video_audio=2131296993;
	/**
	 * 
	 *iv_video_back
	 * 
	 * */
	public static final int iv_video_back=2131296994;
	/**
	 * 
	 *iv_video_big_head
	 * 
	 * */
	public static final int iv_video_big_head=2131296995;
	/**
	 * 
	 *iv_video_cancel
	 * 
	 * */
	public static final int iv_video_cancel=2131296996;
	/**
	 * 
	 *iv_video_card_head
	 * 
	 * */
	public static final int iv_video_card_head=2131296997;
	/**
	 * 
	 *iv_video_card_img
	 * 
	 * */
	public static final int iv_video_card_img=2131296998;
	/**
	 * 
	 *iv_video_card_load_line
	 * 
	 * */
	public static final int iv_video_card_load_line=2131296999;
	/**
	 * 
	 *iv_video_card_play
	 * 
	 * */
	public static final int iv_video_card_play=2131297000;
	/**
	 * 
	 *iv_video_card_sex
	 * 
	 * */
	public static final int iv_video_card_sex=2131297001;
	/**
	 * 
	 *iv_video_head
	 * 
	 * */
	public static final int iv_video_head=2131297002;
	/**
	 * 
	 *iv_video_refuse
	 * 
	 * */
	public static final int iv_video_refuse=2131297003;
	/**
	 * 
	 *iv_video_switch_camera
	 * 
	 * */
	public static final int iv_video_switch_camera=2131297004;
	/**
	 * 
	 *iv_video_userhead
	 * 
	 * */
	public static final int iv_video_userhead=2131297005;
	/**
	 * 
	 *iv_vip_open_hint_icon
	 * 
	 * */
	public static final int iv_vip_open_hint_icon=2131297006;
	/**
	 * 
	 *iv_vip_renew_dialog_close
	 * 
	 * */
	public static final int iv_vip_renew_dialog_close=2131297007;
	/**
	 * 
	 *iv_visit_head
	 * 
	 * */
	public static final int iv_visit_head=2131297008;
	/**
	 * 
	 *iv_voice_chat_sure_head
	 * 
	 * */
	public static final int iv_voice_chat_sure_head=2131297009;
	/**
	 * 
	 *iv_voice_hf
	 * 
	 * */
	public static final int iv_voice_hf=2131297010;
	/**
	 * 
	 *iv_voice_icon
	 * 
	 * */
	public static final int iv_voice_icon=2131297011;
	/**
	 * 
	 *iv_voice_minimize
	 * 
	 * */
	public static final int iv_voice_minimize=2131297012;
	/**
	 * 
	 *iv_voice_on_line_call_shake
	 * 
	 * */
	public static final int iv_voice_on_line_call_shake=2131297013;
	/**
	 * 
	 *iv_voice_on_line_item_grenn
	 * 
	 * */
	public static final int iv_voice_on_line_item_grenn=2131297014;
	/**
	 * 
	 *iv_voice_on_line_item_head
	 * 
	 * */
	public static final int iv_voice_on_line_item_head=2131297015;
	/**
	 * 
	 *iv_voice_refuse
	 * 
	 * */
	public static final int iv_voice_refuse=2131297016;
	/**
	 * 
	 *iv_voice_strategy_head
	 * 
	 * */
	public static final int iv_voice_strategy_head=2131297017;
	/**
	 * 
	 *iv_window_top
	 * 
	 * */
	public static final int iv_window_top=2131297018;
	/**
	 * 
	 *labeled
	 * 
	 * */
	public static final int labeled=2131297019;
	/**
	 * 
	 *large
	 * 
	 * */
	public static final int large=2131297020;
	/**
	 * 
	 *largeLabel
	 * 
	 * */
	public static final int largeLabel=2131297021;
	/**
	 * 
	 *layout
	 * 
	 * */
	public static final int layout=2131297022;
	/**
	 * 
	 *layout_content
	 * 
	 * */
	public static final int layout_content=2131297023;
	/**
	 * 
	 *left
	 * 
	 * */
	public static final int left=2131297024;
	/**
	 * 
	 *leftButton
	 * 
	 * */
	public static final int leftButton=2131297025;
	/**
	 * 
	 *left_center
	 * 
	 * */
	public static final int left_center=2131297026;
	/**
	 * 
	 *liear
	 * 
	 * */
	public static final int liear=2131297027;
	/**
	 * 
	 *light
	 * 
	 * */
	public static final int light=2131297028;
	/**
	 * 
	 *like_oppisition_item_view
	 * 
	 * */
	public static final int like_oppisition_item_view=2131297029;
	/**
	 * 
	 *lin
	 * 
	 * */
	public static final int lin=2131297030;
	/**
	 * 
	 *lin_ada_item_wd
	 * 
	 * */
	public static final int lin_ada_item_wd=2131297031;
	/**
	 * 
	 *lin_call_end
	 * 
	 * */
	public static final int lin_call_end=2131297032;
	/**
	 * 
	 *lin_gift_send_btn_lin
	 * 
	 * */
	public static final int lin_gift_send_btn_lin=2131297033;
	/**
	 * 
	 *lin_gift_send_lin
	 * 
	 * */
	public static final int lin_gift_send_lin=2131297034;
	/**
	 * 
	 *lin_hint_onlock_love
	 * 
	 * */
	public static final int lin_hint_onlock_love=2131297035;
	/**
	 * 
	 *lin_love_num
	 * 
	 * */
	public static final int lin_love_num=2131297036;
	/**
	 * 
	 *lin_me_inform_hint
	 * 
	 * */
	public static final int lin_me_inform_hint=2131297037;
	/**
	 * 
	 *lin_me_my_bianji
	 * 
	 * */
	public static final int lin_me_my_bianji=2131297038;
	/**
	 * 
	 *lin_me_my_renzheng
	 * 
	 * */
	public static final int lin_me_my_renzheng=2131297039;
	/**
	 * 
	 *lin_me_my_who_love
	 * 
	 * */
	public static final int lin_me_my_who_love=2131297040;
	/**
	 * 
	 *lin_pai
	 * 
	 * */
	public static final int lin_pai=2131297041;
	/**
	 * 
	 *lin_tel_top
	 * 
	 * */
	public static final int lin_tel_top=2131297042;
	/**
	 * 
	 *lin_up_pic
	 * 
	 * */
	public static final int lin_up_pic=2131297043;
	/**
	 * 
	 *line
	 * 
	 * */
	public static final int line=2131297044;
	/**
	 * 
	 *line1
	 * 
	 * */
	public static final int line1=2131297045;
	/**
	 * 
	 *line3
	 * 
	 * */
	public static final int line3=2131297046;
	/**
	 * 
	 *line_1
	 * 
	 * */
	public static final int line_1=2131297047;
	/**
	 * 
	 *line_2
	 * 
	 * */
	public static final int line_2=2131297048;
	/**
	 * 
	 *listMode
	 * 
	 * */
	public static final int listMode=2131297049;
	/**
	 * 
	 *list_dynamic_top_horizontal_head
	 * 
	 * */
	public static final int list_dynamic_top_horizontal_head=2131297050;
	/**
	 * 
	 *list_item
	 * 
	 * */
	public static final int list_item=2131297051;
	/**
	 * 
	 *list_view
	 * 
	 * */
	public static final int list_view=2131297052;
	/**
	 * 
	 *ll
	 * 
	 * */
	public static final int ll=2131297053;
	/**
	 * 
	 *ll_auto_tags
	 * 
	 * */
	public static final int ll_auto_tags=2131297054;
	/**
	 * 
	 *ll_big_frame
	 * 
	 * */
	public static final int ll_big_frame=2131297055;
	/**
	 * 
	 *ll_buy_second_level_select_coda
	 * 
	 * */
	public static final int ll_buy_second_level_select_coda=2131297056;
	/**
	 * 
	 *ll_buy_second_level_select_doky
	 * 
	 * */
	public static final int ll_buy_second_level_select_doky=2131297057;
	/**
	 * 
	 *ll_buy_second_level_select_google
	 * 
	 * */
	public static final int ll_buy_second_level_select_google=2131297058;
	/**
	 * 
	 *ll_buy_second_level_select_payermax
	 * 
	 * */
	public static final int ll_buy_second_level_select_payermax=2131297059;
	/**
	 * 
	 *ll_del
	 * 
	 * */
	public static final int ll_del=2131297060;
	/**
	 * 
	 *ll_des
	 * 
	 * */
	public static final int ll_des=2131297061;
	/**
	 * 
	 *ll_dot_gift
	 * 
	 * */
	public static final int ll_dot_gift=2131297062;
	/**
	 * 
	 *ll_dot_pay_dialog
	 * 
	 * */
	public static final int ll_dot_pay_dialog=2131297063;
	/**
	 * 
	 *ll_dynamic
	 * 
	 * */
	public static final int ll_dynamic=2131297064;
	/**
	 * 
	 *ll_dynamic_info_comment
	 * 
	 * */
	public static final int ll_dynamic_info_comment=2131297065;
	/**
	 * 
	 *ll_dynamic_item_sayhello_1
	 * 
	 * */
	public static final int ll_dynamic_item_sayhello_1=2131297066;
	/**
	 * 
	 *ll_dynamic_item_sayhello_2
	 * 
	 * */
	public static final int ll_dynamic_item_sayhello_2=2131297067;
	/**
	 * 
	 *ll_dynamic_item_voice_1
	 * 
	 * */
	public static final int ll_dynamic_item_voice_1=2131297068;
	/**
	 * 
	 *ll_dynamic_item_voice_2
	 * 
	 * */
	public static final int ll_dynamic_item_voice_2=2131297069;
	/**
	 * 
	 *ll_dynamic_notice
	 * 
	 * */
	public static final int ll_dynamic_notice=2131297070;
	/**
	 * 
	 *ll_dynamic_publish_addphoto
	 * 
	 * */
	public static final int ll_dynamic_publish_addphoto=2131297071;
	/**
	 * 
	 *ll_dynamic_sayhello
	 * 
	 * */
	public static final int ll_dynamic_sayhello=2131297072;
	/**
	 * 
	 *ll_dynamic_top_comment
	 * 
	 * */
	public static final int ll_dynamic_top_comment=2131297073;
	/**
	 * 
	 *ll_dynamic_top_dis
	 * 
	 * */
	public static final int ll_dynamic_top_dis=2131297074;
	/**
	 * 
	 *ll_dynamic_top_info
	 * 
	 * */
	public static final int ll_dynamic_top_info=2131297075;
	/**
	 * 
	 *ll_dynamic_top_zan
	 * 
	 * */
	public static final int ll_dynamic_top_zan=2131297076;
	/**
	 * 
	 *ll_dynamic_topic_item_comment
	 * 
	 * */
	public static final int ll_dynamic_topic_item_comment=2131297077;
	/**
	 * 
	 *ll_dynamic_topic_item_comment_count
	 * 
	 * */
	public static final int ll_dynamic_topic_item_comment_count=2131297078;
	/**
	 * 
	 *ll_dynamic_topic_item_dis
	 * 
	 * */
	public static final int ll_dynamic_topic_item_dis=2131297079;
	/**
	 * 
	 *ll_dynamic_topic_item_info
	 * 
	 * */
	public static final int ll_dynamic_topic_item_info=2131297080;
	/**
	 * 
	 *ll_dynamic_topic_item_zan
	 * 
	 * */
	public static final int ll_dynamic_topic_item_zan=2131297081;
	/**
	 * 
	 *ll_dynamic_topic_more
	 * 
	 * */
	public static final int ll_dynamic_topic_more=2131297082;
	/**
	 * 
	 *ll_float_hot_remind_view
	 * 
	 * */
	public static final int ll_float_hot_remind_view=2131297083;
	/**
	 * 
	 *ll_float_remind_view
	 * 
	 * */
	public static final int ll_float_remind_view=2131297084;
	/**
	 * 
	 *ll_from_enga_icon
	 * 
	 * */
	public static final int ll_from_enga_icon=2131297085;
	/**
	 * 
	 *ll_from_map_icon
	 * 
	 * */
	public static final int ll_from_map_icon=2131297086;
	/**
	 * 
	 *ll_from_match_icon
	 * 
	 * */
	public static final int ll_from_match_icon=2131297087;
	/**
	 * 
	 *ll_from_qa_icon
	 * 
	 * */
	public static final int ll_from_qa_icon=2131297088;
	/**
	 * 
	 *ll_from_voice_icon
	 * 
	 * */
	public static final int ll_from_voice_icon=2131297089;
	/**
	 * 
	 *ll_hot_banner_btn
	 * 
	 * */
	public static final int ll_hot_banner_btn=2131297090;
	/**
	 * 
	 *ll_item_frame
	 * 
	 * */
	public static final int ll_item_frame=2131297091;
	/**
	 * 
	 *ll_lately_vist
	 * 
	 * */
	public static final int ll_lately_vist=2131297092;
	/**
	 * 
	 *ll_match_msg_top_love_head
	 * 
	 * */
	public static final int ll_match_msg_top_love_head=2131297093;
	/**
	 * 
	 *ll_match_success_user
	 * 
	 * */
	public static final int ll_match_success_user=2131297094;
	/**
	 * 
	 *ll_message_chat_content_gift
	 * 
	 * */
	public static final int ll_message_chat_content_gift=2131297095;
	/**
	 * 
	 *ll_msg_chat_match_card_icon
	 * 
	 * */
	public static final int ll_msg_chat_match_card_icon=2131297096;
	/**
	 * 
	 *ll_my_diamond_top
	 * 
	 * */
	public static final int ll_my_diamond_top=2131297097;
	/**
	 * 
	 *ll_my_photo_item_examine
	 * 
	 * */
	public static final int ll_my_photo_item_examine=2131297098;
	/**
	 * 
	 *ll_nearby_batch_hello
	 * 
	 * */
	public static final int ll_nearby_batch_hello=2131297099;
	/**
	 * 
	 *ll_nearby_person_item_dis
	 * 
	 * */
	public static final int ll_nearby_person_item_dis=2131297100;
	/**
	 * 
	 *ll_nearby_person_item_dissss
	 * 
	 * */
	public static final int ll_nearby_person_item_dissss=2131297101;
	/**
	 * 
	 *ll_normal_bottom
	 * 
	 * */
	public static final int ll_normal_bottom=2131297102;
	/**
	 * 
	 *ll_online_play_details_age
	 * 
	 * */
	public static final int ll_online_play_details_age=2131297103;
	/**
	 * 
	 *ll_online_play_details_content
	 * 
	 * */
	public static final int ll_online_play_details_content=2131297104;
	/**
	 * 
	 *ll_online_play_item
	 * 
	 * */
	public static final int ll_online_play_item=2131297105;
	/**
	 * 
	 *ll_online_play_item_address_layout
	 * 
	 * */
	public static final int ll_online_play_item_address_layout=2131297106;
	/**
	 * 
	 *ll_online_play_item_age
	 * 
	 * */
	public static final int ll_online_play_item_age=2131297107;
	/**
	 * 
	 *ll_online_play_item_voice_chat
	 * 
	 * */
	public static final int ll_online_play_item_voice_chat=2131297108;
	/**
	 * 
	 *ll_online_play_name
	 * 
	 * */
	public static final int ll_online_play_name=2131297109;
	/**
	 * 
	 *ll_online_play_star
	 * 
	 * */
	public static final int ll_online_play_star=2131297110;
	/**
	 * 
	 *ll_online_play_tab_dynamic
	 * 
	 * */
	public static final int ll_online_play_tab_dynamic=2131297111;
	/**
	 * 
	 *ll_online_play_tab_private
	 * 
	 * */
	public static final int ll_online_play_tab_private=2131297112;
	/**
	 * 
	 *ll_online_private_video_info_base
	 * 
	 * */
	public static final int ll_online_private_video_info_base=2131297113;
	/**
	 * 
	 *ll_online_private_video_info_bases
	 * 
	 * */
	public static final int ll_online_private_video_info_bases=2131297114;
	/**
	 * 
	 *ll_online_private_video_info_praise
	 * 
	 * */
	public static final int ll_online_private_video_info_praise=2131297115;
	/**
	 * 
	 *ll_online_private_video_info_voice
	 * 
	 * */
	public static final int ll_online_private_video_info_voice=2131297116;
	/**
	 * 
	 *ll_pay_signing
	 * 
	 * */
	public static final int ll_pay_signing=2131297117;
	/**
	 * 
	 *ll_phone_login_body
	 * 
	 * */
	public static final int ll_phone_login_body=2131297118;
	/**
	 * 
	 *ll_pop_msg_info
	 * 
	 * */
	public static final int ll_pop_msg_info=2131297119;
	/**
	 * 
	 *ll_pop_video_info
	 * 
	 * */
	public static final int ll_pop_video_info=2131297120;
	/**
	 * 
	 *ll_pop_video_infos
	 * 
	 * */
	public static final int ll_pop_video_infos=2131297121;
	/**
	 * 
	 *ll_qa_msg_answer_content
	 * 
	 * */
	public static final int ll_qa_msg_answer_content=2131297122;
	/**
	 * 
	 *ll_recharge
	 * 
	 * */
	public static final int ll_recharge=2131297123;
	/**
	 * 
	 *ll_reg_lead_fb
	 * 
	 * */
	public static final int ll_reg_lead_fb=2131297124;
	/**
	 * 
	 *ll_reply_ask_contact
	 * 
	 * */
	public static final int ll_reply_ask_contact=2131297125;
	/**
	 * 
	 *ll_s
	 * 
	 * */
	public static final int ll_s=2131297126;
	/**
	 * 
	 *ll_sayhello_bottom
	 * 
	 * */
	public static final int ll_sayhello_bottom=2131297127;
	/**
	 * 
	 *ll_search_list_item_user_attention
	 * 
	 * */
	public static final int ll_search_list_item_user_attention=2131297128;
	/**
	 * 
	 *ll_search_list_item_user_hello
	 * 
	 * */
	public static final int ll_search_list_item_user_hello=2131297129;
	/**
	 * 
	 *ll_service_privilege_1
	 * 
	 * */
	public static final int ll_service_privilege_1=2131297130;
	/**
	 * 
	 *ll_service_privilege_2
	 * 
	 * */
	public static final int ll_service_privilege_2=2131297131;
	/**
	 * 
	 *ll_service_privilege_3
	 * 
	 * */
	public static final int ll_service_privilege_3=2131297132;
	/**
	 * 
	 *ll_service_privilege_4
	 * 
	 * */
	public static final int ll_service_privilege_4=2131297133;
	/**
	 * 
	 *ll_service_privilege_5
	 * 
	 * */
	public static final int ll_service_privilege_5=2131297134;
	/**
	 * 
	 *ll_service_privilege_6
	 * 
	 * */
	public static final int ll_service_privilege_6=2131297135;
	/**
	 * 
	 *ll_service_privilege_7
	 * 
	 * */
	public static final int ll_service_privilege_7=2131297136;
	/**
	 * 
	 *ll_service_privilege_8
	 * 
	 * */
	public static final int ll_service_privilege_8=2131297137;
	/**
	 * 
	 *ll_super_light_body
	 * 
	 * */
	public static final int ll_super_light_body=2131297138;
	/**
	 * 
	 *ll_super_like_dialog_age
	 * 
	 * */
	public static final int ll_super_like_dialog_age=2131297139;
	/**
	 * 
	 *ll_svip_service_roll
	 * 
	 * */
	public static final int ll_svip_service_roll=2131297140;
	/**
	 * 
	 *ll_tags_user_space_view
	 * 
	 * */
	public static final int ll_tags_user_space_view=2131297141;
	/**
	 * 
	 *ll_title_layout
	 * 
	 * */
	public static final int ll_title_layout=2131297142;
	/**
	 * 
	 *ll_two_map_nearby
	 * 
	 * */
	public static final int ll_two_map_nearby=2131297143;
	/**
	 * 
	 *ll_ui_container
	 * 
	 * */
	public static final int ll_ui_container=2131297144;
	/**
	 * 
	 *ll_user_id_tv
	 * 
	 * */
	public static final int ll_user_id_tv=2131297145;
	/**
	 * 
	 *ll_user_space
	 * 
	 * */
	public static final int ll_user_space=2131297146;
	/**
	 * 
	 *ll_user_space_age
	 * 
	 * */
	public static final int ll_user_space_age=2131297147;
	/**
	 * 
	 *ll_user_space_monologue_view
	 * 
	 * */
	public static final int ll_user_space_monologue_view=2131297148;
	/**
	 * 
	 *ll_user_space_name
	 * 
	 * */
	public static final int ll_user_space_name=2131297149;
	/**
	 * 
	 *ll_user_space_private_photo
	 * 
	 * */
	public static final int ll_user_space_private_photo=2131297150;
	/**
	 * 
	 *ll_user_space_top_title
	 * 
	 * */
	public static final int ll_user_space_top_title=2131297151;
	/**
	 * 
	 *ll_user_space_video
	 * 
	 * */
	public static final int ll_user_space_video=2131297152;
	/**
	 * 
	 *ll_video_back_top
	 * 
	 * */
	public static final int ll_video_back_top=2131297153;
	/**
	 * 
	 *ll_video_bottom_btn
	 * 
	 * */
	public static final int ll_video_bottom_btn=2131297154;
	/**
	 * 
	 *ll_video_card_green
	 * 
	 * */
	public static final int ll_video_card_green=2131297155;
	/**
	 * 
	 *ll_video_play_roll
	 * 
	 * */
	public static final int ll_video_play_roll=2131297156;
	/**
	 * 
	 *ll_video_slide_layout
	 * 
	 * */
	public static final int ll_video_slide_layout=2131297157;
	/**
	 * 
	 *ll_viewpage
	 * 
	 * */
	public static final int ll_viewpage=2131297158;
	/**
	 * 
	 *ll_vip_meal_layout
	 * 
	 * */
	public static final int ll_vip_meal_layout=2131297159;
	/**
	 * 
	 *ll_vip_open_hint_body
	 * 
	 * */
	public static final int ll_vip_open_hint_body=2131297160;
	/**
	 * 
	 *ll_vip_roll
	 * 
	 * */
	public static final int ll_vip_roll=2131297161;
	/**
	 * 
	 *ll_visit_look
	 * 
	 * */
	public static final int ll_visit_look=2131297162;
	/**
	 * 
	 *ll_visit_me_vip
	 * 
	 * */
	public static final int ll_visit_me_vip=2131297163;
	/**
	 * 
	 *ll_voice_audio
	 * 
	 * */
	public static final int ll_voice_audio=2131297164;
	/**
	 * 
	 *ll_voice_hf
	 * 
	 * */
	public static final int ll_voice_hf=2131297165;
	/**
	 * 
	 *ll_voice_on_line
	 * 
	 * */
	public static final int ll_voice_on_line=2131297166;
	/**
	 * 
	 *ll_voice_on_line_chat
	 * 
	 * */
	public static final int ll_voice_on_line_chat=2131297167;
	/**
	 * 
	 *ll_voice_refuse
	 * 
	 * */
	public static final int ll_voice_refuse=2131297168;
	/**
	 * 
	 *ll_who_love_name_desc
	 * 
	 * */
	public static final int ll_who_love_name_desc=2131297169;
	/**
	 * 
	 *ll_window_body
	 * 
	 * */
	public static final int ll_window_body=2131297170;
	/**
	 * 
	 *ll_window_top_body
	 * 
	 * */
	public static final int ll_window_top_body=2131297171;
	/**
	 * 
	 *llt_root
	 * 
	 * */
	public static final int llt_root=2131297172;
	/**
	 * 
	 *load_more_load_complete_view
	 * 
	 * */
	public static final int load_more_load_complete_view=2131297173;
	/**
	 * 
	 *load_more_load_end_view
	 * 
	 * */
	public static final int load_more_load_end_view=2131297174;
	/**
	 * 
	 *load_more_load_fail_view
	 * 
	 * */
	public static final int load_more_load_fail_view=2131297175;
	/**
	 * 
	 *load_more_loading_view
	 * 
	 * */
	public static final int load_more_loading_view=2131297176;
	/**
	 * 
	 *loading
	 * 
	 * */
	public static final int loading=2131297177;
	/**
	 * 
	 *loadingView
	 * 
	 * */
	public static final int loadingView=2131297178;
	/**
	 * 
	 *loading_dialog_complete
	 * 
	 * */
	public static final int loading_dialog_complete=2131297179;
	/**
	 * 
	 *loading_dialog_progressBar
	 * 
	 * */
	public static final int loading_dialog_progressBar=2131297180;
	/**
	 * 
	 *loading_layout
	 * 
	 * */
	public static final int loading_layout=2131297181;
	/**
	 * 
	 *loading_message
	 * 
	 * */
	public static final int loading_message=2131297182;
	/**
	 * 
	 *loading_progress
	 * 
	 * */
	public static final int loading_progress=2131297183;
	/**
	 * 
	 *loading_text
	 * 
	 * */
	public static final int loading_text=2131297184;
	/**
	 * 
	 *local_picture
	 * 
	 * */
	public static final int local_picture=2131297185;
	/**
	 * 
	 *local_video_view_container
	 * 
	 * */
	public static final int local_video_view_container=2131297186;
	/**
	 * 
	 *login_input_area
	 * 
	 * */
	public static final int login_input_area=2131297187;
	/**
	 * 
	 *login_regist_button
	 * 
	 * */
	public static final int login_regist_button=2131297188;
	/**
	 * 
	 *lottie_layer_name
	 * 
	 * */
	public static final int lottie_layer_name=2131297189;
	/**
	 * 
	 *lv_dynamic_comment_list
	 * 
	 * */
	public static final int lv_dynamic_comment_list=2131297190;
	/**
	 * 
	 *lv_gift_send_list
	 * 
	 * */
	public static final int lv_gift_send_list=2131297191;
	/**
	 * 
	 *lv_match_msgbox_list_view
	 * 
	 * */
	public static final int lv_match_msgbox_list_view=2131297192;
	/**
	 * 
	 *lv_nearby_person_list
	 * 
	 * */
	public static final int lv_nearby_person_list=2131297193;
	/**
	 * 
	 *lv_online_play_listview
	 * 
	 * */
	public static final int lv_online_play_listview=2131297194;
	/**
	 * 
	 *lv_red_wrap_list_view
	 * 
	 * */
	public static final int lv_red_wrap_list_view=2131297195;
	/**
	 * 
	 *lv_tag_type_dialog_list
	 * 
	 * */
	public static final int lv_tag_type_dialog_list=2131297196;
	/**
	 * 
	 *lv_topic_list
	 * 
	 * */
	public static final int lv_topic_list=2131297197;
	/**
	 * 
	 *mSurfaceView
	 * 
	 * */
	public static final int mSurfaceView=2131297198;
	/**
	 * 
	 *mail_item_user_country_im
	 * 
	 * */
	public static final int mail_item_user_country_im=2131297199;
	/**
	 * 
	 *main_left
	 * 
	 * */
	public static final int main_left=2131297200;
	/**
	 * 
	 *main_top_view
	 * 
	 * */
	public static final int main_top_view=2131297201;
	/**
	 * 
	 *man_upload_userportrait_cancle
	 * 
	 * */
	public static final int man_upload_userportrait_cancle=2131297202;
	/**
	 * 
	 *man_upload_userportrait_ok
	 * 
	 * */
	public static final int man_upload_userportrait_ok=2131297203;
	/**
	 * 
	 *map_dialog_layout
	 * 
	 * */
	public static final int map_dialog_layout=2131297204;
	/**
	 * 
	 *map_icon
	 * 
	 * */
	public static final int map_icon=2131297205;
	/**
	 * 
	 *map_play_tab_indicator
	 * 
	 * */
	public static final int map_play_tab_indicator=2131297206;
	/**
	 * 
	 *map_tab_menu_view
	 * 
	 * */
	public static final int map_tab_menu_view=2131297207;
	/**
	 * 
	 *map_tab_pager
	 * 
	 * */
	public static final int map_tab_pager=2131297208;
	/**
	 * 
	 *marriage_item_view
	 * 
	 * */
	public static final int marriage_item_view=2131297209;
	/**
	 * 
	 *masked
	 * 
	 * */
	public static final int masked=2131297210;
	/**
	 * 
	 *mbx_contnet
	 * 
	 * */
	public static final int mbx_contnet=2131297211;
	/**
	 * 
	 *media_actions
	 * 
	 * */
	public static final int media_actions=2131297212;
	/**
	 * 
	 *member_map_key
	 * 
	 * */
	public static final int member_map_key=2131297213;
	/**
	 * 
	 *member_obj
	 * 
	 * */
	public static final int member_obj=2131297214;
	/**
	 * 
	 *member_position
	 * 
	 * */
	public static final int member_position=2131297215;
	/**
	 * 
	 *message
	 * 
	 * */
	public static final int message=2131297216;
	/**
	 * 
	 *message_body
	 * 
	 * */
	public static final int message_body=2131297217;
	/**
	 * 
	 *message_chat_content
	 * 
	 * */
	public static final int message_chat_content=2131297218;
	/**
	 * 
	 *message_chat_content_layout
	 * 
	 * */
	public static final int message_chat_content_layout=2131297219;
	/**
	 * 
	 *message_chat_help_answer
	 * 
	 * */
	public static final int message_chat_help_answer=2131297220;
	/**
	 * 
	 *message_chat_hint
	 * 
	 * */
	public static final int message_chat_hint=2131297221;
	/**
	 * 
	 *message_chat_list_action_bar_fragment
	 * 
	 * */
	public static final int message_chat_list_action_bar_fragment=2131297222;
	/**
	 * 
	 *message_chat_send_time
	 * 
	 * */
	public static final int message_chat_send_time=2131297223;
	/**
	 * 
	 *message_chat_send_time_gift
	 * 
	 * */
	public static final int message_chat_send_time_gift=2131297224;
	/**
	 * 
	 *message_chat_tail
	 * 
	 * */
	public static final int message_chat_tail=2131297225;
	/**
	 * 
	 *message_chat_translator_tv
	 * 
	 * */
	public static final int message_chat_translator_tv=2131297226;
	/**
	 * 
	 *message_chat_voice_content
	 * 
	 * */
	public static final int message_chat_voice_content=2131297227;
	/**
	 * 
	 *message_chat_voice_hint
	 * 
	 * */
	public static final int message_chat_voice_hint=2131297228;
	/**
	 * 
	 *message_chat_voice_icon
	 * 
	 * */
	public static final int message_chat_voice_icon=2131297229;
	/**
	 * 
	 *message_chat_voice_time
	 * 
	 * */
	public static final int message_chat_voice_time=2131297230;
	/**
	 * 
	 *message_image
	 * 
	 * */
	public static final int message_image=2131297231;
	/**
	 * 
	 *message_member_image
	 * 
	 * */
	public static final int message_member_image=2131297232;
	/**
	 * 
	 *message_member_image_gift
	 * 
	 * */
	public static final int message_member_image_gift=2131297233;
	/**
	 * 
	 *message_member_name
	 * 
	 * */
	public static final int message_member_name=2131297234;
	/**
	 * 
	 *message_member_name_gift
	 * 
	 * */
	public static final int message_member_name_gift=2131297235;
	/**
	 * 
	 *message_title
	 * 
	 * */
	public static final int message_title=2131297236;
	/**
	 * 
	 *message_voice_back
	 * 
	 * */
	public static final int message_voice_back=2131297237;
	/**
	 * 
	 *messgae_chat_diamonds_tips
	 * 
	 * */
	public static final int messgae_chat_diamonds_tips=2131297238;
	/**
	 * 
	 *microphone
	 * 
	 * */
	public static final int microphone=2131297239;
	/**
	 * 
	 *middle
	 * 
	 * */
	public static final int middle=2131297240;
	/**
	 * 
	 *mini
	 * 
	 * */
	public static final int mini=2131297241;
	/**
	 * 
	 *mini_content_protection
	 * 
	 * */
	public static final int mini_content_protection=2131297242;
	/**
	 * 
	 *modal_content_root
	 * 
	 * */
	public static final int modal_content_root=2131297243;
	/**
	 * 
	 *modal_root
	 * 
	 * */
	public static final int modal_root=2131297244;
	/**
	 * 
	 *modify_button
	 * 
	 * */
	public static final int modify_button=2131297245;
	/**
	 * 
	 *monologue_item_view
	 * 
	 * */
	public static final int monologue_item_view=2131297246;
	/**
	 * 
	 *month_grid
	 * 
	 * */
	public static final int month_grid=2131297247;
	/**
	 * 
	 *month_navigation_bar
	 * 
	 * */
	public static final int month_navigation_bar=2131297248;
	/**
	 * 
	 *month_navigation_fragment_toggle
	 * 
	 * */
	public static final int month_navigation_fragment_toggle=2131297249;
	/**
	 * 
	 *month_navigation_next
	 * 
	 * */
	public static final int month_navigation_next=2131297250;
	/**
	 * 
	 *month_navigation_previous
	 * 
	 * */
	public static final int month_navigation_previous=2131297251;
	/**
	 * 
	 *month_title
	 * 
	 * */
	public static final int month_title=2131297252;
	/**
	 * 
	 *more_head_im
	 * 
	 * */
	public static final int more_head_im=2131297253;
	/**
	 * 
	 *more_name_tv
	 * 
	 * */
	public static final int more_name_tv=2131297254;
	/**
	 * 
	 *more_report_rl
	 * 
	 * */
	public static final int more_report_rl=2131297255;
	/**
	 * 
	 *msg_answer_listview
	 * 
	 * */
	public static final int msg_answer_listview=2131297256;
	/**
	 * 
	 *msg_close
	 * 
	 * */
	public static final int msg_close=2131297257;
	/**
	 * 
	 *msg_empty
	 * 
	 * */
	public static final int msg_empty=2131297258;
	/**
	 * 
	 *msg_qa_container_layout
	 * 
	 * */
	public static final int msg_qa_container_layout=2131297259;
	/**
	 * 
	 *msg_qa_listview
	 * 
	 * */
	public static final int msg_qa_listview=2131297260;
	/**
	 * 
	 *msg_qa_wait_reply_tv
	 * 
	 * */
	public static final int msg_qa_wait_reply_tv=2131297261;
	/**
	 * 
	 *msg_reply_title_tv
	 * 
	 * */
	public static final int msg_reply_title_tv=2131297262;
	/**
	 * 
	 *mtrl_calendar_day_selector_frame
	 * 
	 * */
	public static final int mtrl_calendar_day_selector_frame=2131297263;
	/**
	 * 
	 *mtrl_calendar_days_of_week
	 * 
	 * */
	public static final int mtrl_calendar_days_of_week=2131297264;
	/**
	 * 
	 *mtrl_calendar_frame
	 * 
	 * */
	public static final int mtrl_calendar_frame=2131297265;
	/**
	 * 
	 *mtrl_calendar_main_pane
	 * 
	 * */
	public static final int mtrl_calendar_main_pane=2131297266;
	/**
	 * 
	 *mtrl_calendar_months
	 * 
	 * */
	public static final int mtrl_calendar_months=2131297267;
	/**
	 * 
	 *mtrl_calendar_selection_frame
	 * 
	 * */
	public static final int mtrl_calendar_selection_frame=2131297268;
	/**
	 * 
	 *mtrl_calendar_text_input_frame
	 * 
	 * */
	public static final int mtrl_calendar_text_input_frame=2131297269;
	/**
	 * 
	 *mtrl_calendar_year_selector_frame
	 * 
	 * */
	public static final int mtrl_calendar_year_selector_frame=2131297270;
	/**
	 * 
	 *mtrl_card_checked_layer_id
	 * 
	 * */
	public static final int mtrl_card_checked_layer_id=2131297271;
	/**
	 * 
	 *mtrl_child_content_container
	 * 
	 * */
	public static final int mtrl_child_content_container=2131297272;
	/**
	 * 
	 *mtrl_internal_children_alpha_tag
	 * 
	 * */
	public static final int mtrl_internal_children_alpha_tag=2131297273;
	/**
	 * 
	 *mtrl_picker_fullscreen
	 * 
	 * */
	public static final int mtrl_picker_fullscreen=2131297274;
	/**
	 * 
	 *mtrl_picker_header
	 * 
	 * */
	public static final int mtrl_picker_header=2131297275;
	/**
	 * 
	 *mtrl_picker_header_selection_text
	 * 
	 * */
	public static final int mtrl_picker_header_selection_text=2131297276;
	/**
	 * 
	 *mtrl_picker_header_title_and_selection
	 * 
	 * */
	public static final int mtrl_picker_header_title_and_selection=2131297277;
	/**
	 * 
	 *mtrl_picker_header_toggle
	 * 
	 * */
	public static final int mtrl_picker_header_toggle=2131297278;
	/**
	 * 
	 *mtrl_picker_text_input_date
	 * 
	 * */
	public static final int mtrl_picker_text_input_date=2131297279;
	/**
	 * 
	 *mtrl_picker_text_input_range_end
	 * 
	 * */
	public static final int mtrl_picker_text_input_range_end=2131297280;
	/**
	 * 
	 *mtrl_picker_text_input_range_start
	 * 
	 * */
	public static final int mtrl_picker_text_input_range_start=2131297281;
	/**
	 * 
	 *mtrl_picker_title_text
	 * 
	 * */
	public static final int mtrl_picker_title_text=2131297282;
	/**
	 * 
	 *multiply
	 * 
	 * */
	public static final int multiply=2131297283;
	/**
	 * 
	 *my_imge_manage_layout
	 * 
	 * */
	public static final int my_imge_manage_layout=2131297284;
	/**
	 * 
	 *my_info_advertise_iv
	 * 
	 * */
	public static final int my_info_advertise_iv=2131297285;
	/**
	 * 
	 *my_qa_layout
	 * 
	 * */
	public static final int my_qa_layout=2131297286;
	/**
	 * 
	 *my_space_body_facebook_go_im
	 * 
	 * */
	public static final int my_space_body_facebook_go_im=2131297287;
	/**
	 * 
	 *my_space_body_facebook_im
	 * 
	 * */
	public static final int my_space_body_facebook_im=2131297288;
	/**
	 * 
	 *my_space_body_facebook_name_tv
	 * 
	 * */
	public static final int my_space_body_facebook_name_tv=2131297289;
	/**
	 * 
	 *my_space_body_facebook_rl
	 * 
	 * */
	public static final int my_space_body_facebook_rl=2131297290;
	/**
	 * 
	 *my_space_body_layout
	 * 
	 * */
	public static final int my_space_body_layout=2131297291;
	/**
	 * 
	 *my_space_country_im
	 * 
	 * */
	public static final int my_space_country_im=2131297292;
	/**
	 * 
	 *my_space_head_rl
	 * 
	 * */
	public static final int my_space_head_rl=2131297293;
	/**
	 * 
	 *my_tweet_top_view
	 * 
	 * */
	public static final int my_tweet_top_view=2131297294;
	/**
	 * 
	 *myspace_menu_view
	 * 
	 * */
	public static final int myspace_menu_view=2131297295;
	/**
	 * 
	 *navigation_header_container
	 * 
	 * */
	public static final int navigation_header_container=2131297296;
	/**
	 * 
	 *nearby_top_view
	 * 
	 * */
	public static final int nearby_top_view=2131297297;
	/**
	 * 
	 *neglect_not_read
	 * 
	 * */
	public static final int neglect_not_read=2131297298;
	/**
	 * 
	 *never
	 * 
	 * */
	public static final int never=2131297299;
	/**
	 * 
	 *never_display
	 * 
	 * */
	public static final int never_display=2131297300;
	/**
	 * 
	 *nick
	 * 
	 * */
	public static final int nick=2131297301;
	/**
	 * 
	 *nick_name
	 * 
	 * */
	public static final int nick_name=2131297302;
	/**
	 * 
	 *nick_name_item_view
	 * 
	 * */
	public static final int nick_name_item_view=2131297303;
	/**
	 * 
	 *none
	 * 
	 * */
	public static final int none=2131297305;
	/**
	 * 
	 *normal
	 * 
	 * */
	public static final int normal=2131297306;
	/**
	 * 
	 *notif_relayout
	 * 
	 * */
	public static final int notif_relayout=2131297307;
	/**
	 * 
	 *notificationImage
	 * 
	 * */
	public static final int notificationImage=2131297308;
	/**
	 * 
	 *notificationPercent
	 * 
	 * */
	public static final int notificationPercent=2131297309;
	/**
	 * 
	 *notificationProgress
	 * 
	 * */
	public static final int notificationProgress=2131297310;
	/**
	 * 
	 *notificationTitle
	 * 
	 * */
	public static final int notificationTitle=2131297311;
	/**
	 * 
	 *notification_background
	 * 
	 * */
	public static final int notification_background=2131297312;
	/**
	 * 
	 *notification_main_column
	 * 
	 * */
	public static final int notification_main_column=2131297313;
	/**
	 * 
	 *notification_main_column_container
	 * 
	 * */
	public static final int notification_main_column_container=2131297314;
	/**
	 * 
	 *notifyContent
	 * 
	 * */
	public static final int notifyContent=2131297315;
	/**
	 * 
	 *notifyIcon
	 * 
	 * */
	public static final int notifyIcon=2131297316;
	/**
	 * 
	 *notifyIconFrom
	 * 
	 * */
	public static final int notifyIconFrom=2131297317;
	/**
	 * 
	 *notifyTitle
	 * 
	 * */
	public static final int notifyTitle=2131297318;
	/**
	 * 
	 *np__decrement
	 * 
	 * */
	public static final int np__decrement=2131297319;
	/**
	 * 
	 *np__increment
	 * 
	 * */
	public static final int np__increment=2131297320;
	/**
	 * 
	 *np__numberpicker_input
	 * 
	 * */
	public static final int np__numberpicker_input=2131297321;
	/**
	 * 
	 *num_down_1
	 * 
	 * */
	public static final int num_down_1=2131297322;
	/**
	 * 
	 *num_down_day
	 * 
	 * */
	public static final int num_down_day=2131297323;
	/**
	 * 
	 *num_down_month
	 * 
	 * */
	public static final int num_down_month=2131297324;
	/**
	 * 
	 *num_down_year
	 * 
	 * */
	public static final int num_down_year=2131297325;
	/**
	 * 
	 *num_up_1
	 * 
	 * */
	public static final int num_up_1=2131297326;
	/**
	 * 
	 *num_up_day
	 * 
	 * */
	public static final int num_up_day=2131297327;
	/**
	 * 
	 *num_up_month
	 * 
	 * */
	public static final int num_up_month=2131297328;
	/**
	 * 
	 *num_up_year
	 * 
	 * */
	public static final int num_up_year=2131297329;
	/**
	 * 
	 *number_picker_1
	 * 
	 * */
	public static final int number_picker_1=2131297330;
	/**
	 * 
	 *number_picker_day
	 * 
	 * */
	public static final int number_picker_day=2131297331;
	/**
	 * 
	 *number_picker_month
	 * 
	 * */
	public static final int number_picker_month=2131297332;
	/**
	 * 
	 *number_picker_year
	 * 
	 * */
	public static final int number_picker_year=2131297333;
	/**
	 * 
	 *number_view
	 * 
	 * */
	public static final int number_view=2131297334;
	/**
	 * 
	 *off
	 * 
	 * */
	public static final int off=2131297335;
	/**
	 * 
	 *on
	 * 
	 * */
	public static final int on=2131297336;
	/**
	 * 
	 *online_play_details_comment_other
	 * 
	 * */
	public static final int online_play_details_comment_other=2131297338;
	/**
	 * 
	 *online_play_details_comment_self
	 * 
	 * */
	public static final int online_play_details_comment_self=2131297339;
	/**
	 * 
	 *online_play_tab_indicator
	 * 
	 * */
	public static final int online_play_tab_indicator=2131297340;
	/**
	 * 
	 *online_play_tab_menu_view
	 * 
	 * */
	public static final int online_play_tab_menu_view=2131297341;
	/**
	 * 
	 *online_play_tab_pager
	 * 
	 * */
	public static final int online_play_tab_pager=2131297342;
	/**
	 * 
	 *online_play_top_view
	 * 
	 * */
	public static final int online_play_top_view=2131297343;
	/**
	 * 
	 *online_private_sr_layout
	 * 
	 * */
	public static final int online_private_sr_layout=2131297344;
	/**
	 * 
	 *online_private_video_loadingView
	 * 
	 * */
	public static final int online_private_video_loadingView=2131297345;
	/**
	 * 
	 *open_graph
	 * 
	 * */
	public static final int open_graph=2131297346;
	/**
	 * 
	 *other_space_live_item_view
	 * 
	 * */
	public static final int other_space_live_item_view=2131297347;
	/**
	 * 
	 *outline
	 * 
	 * */
	public static final int outline=2131297348;
	/**
	 * 
	 *packed
	 * 
	 * */
	public static final int packed=2131297349;
	/**
	 * 
	 *page
	 * 
	 * */
	public static final int page=2131297350;
	/**
	 * 
	 *pager
	 * 
	 * */
	public static final int pager=2131297351;
	/**
	 * 
	 *parallax
	 * 
	 * */
	public static final int parallax=2131297352;
	/**
	 * 
	 *parent
	 * 
	 * */
	public static final int parent=2131297353;
	/**
	 * 
	 *parentPanel
	 * 
	 * */
	public static final int parentPanel=2131297354;
	/**
	 * 
	 *parent_matrix
	 * 
	 * */
	public static final int parent_matrix=2131297355;
	/**
	 * 
	 *partent_item_view
	 * 
	 * */
	public static final int partent_item_view=2131297356;
	/**
	 * 
	 *password_toggle
	 * 
	 * */
	public static final int password_toggle=2131297357;
	/**
	 * 
	 *payeco_loading_img
	 * 
	 * */
	public static final int payeco_loading_img=2131297358;
	/**
	 * 
	 *payeco_loading_text
	 * 
	 * */
	public static final int payeco_loading_text=2131297359;
	/**
	 * 
	 *payeco_waitHttpResDialog
	 * 
	 * */
	public static final int payeco_waitHttpResDialog=2131297360;
	/**
	 * 
	 *payermax_im
	 * 
	 * */
	public static final int payermax_im=2131297361;
	/**
	 * 
	 *percent
	 * 
	 * */
	public static final int percent=2131297363;
	/**
	 * 
	 *picture_head
	 * 
	 * */
	public static final int picture_head=2131297364;
	/**
	 * 
	 *pin
	 * 
	 * */
	public static final int pin=2131297365;
	/**
	 * 
	 *popup_top_msg_view
	 * 
	 * */
	public static final int popup_top_msg_view=2131297366;
	/**
	 * 
	 *popup_upload_image_view
	 * 
	 * */
	public static final int popup_upload_image_view=2131297367;
	/**
	 * 
	 *popup_video_view
	 * 
	 * */
	public static final int popup_video_view=2131297368;
	/**
	 * 
	 *primary_button
	 * 
	 * */
	public static final int primary_button=2131297369;
	/**
	 * 
	 *privilege_svip_service_layout
	 * 
	 * */
	public static final int privilege_svip_service_layout=2131297370;
	/**
	 * 
	 *progress
	 * 
	 * */
	public static final int progress=2131297371;
	/**
	 * 
	 *progressBar
	 * 
	 * */
	public static final int progressBar=2131297372;
	/**
	 * 
	 *progress_bar
	 * 
	 * */
	public static final int progress_bar=2131297373;
	/**
	 * 
	 *progress_circular
	 * 
	 * */
	public static final int progress_circular=2131297374;
	/**
	 * 
	 *progress_horizontal
	 * 
	 * */
	public static final int progress_horizontal=2131297375;
	/**
	 * 
	 *progress_video_play
	 * 
	 * */
	public static final int progress_video_play=2131297376;
	/**
	 * 
	 *ptm_im
	 * 
	 * */
	public static final int ptm_im=2131297377;
	/**
	 * 
	 *pv_image_preview_indicator
	 * 
	 * */
	public static final int pv_image_preview_indicator=2131297378;
	/**
	 * 
	 *qa_answer_listview
	 * 
	 * */
	public static final int qa_answer_listview=2131297379;
	/**
	 * 
	 *qa_answers_item_tv
	 * 
	 * */
	public static final int qa_answers_item_tv=2131297380;
	/**
	 * 
	 *qmui_bottom_sheet_cancel
	 * 
	 * */
	public static final int qmui_bottom_sheet_cancel=2131297381;
	/**
	 * 
	 *qmui_bottom_sheet_title
	 * 
	 * */
	public static final int qmui_bottom_sheet_title=2131297382;
	/**
	 * 
	 *qmui_click_debounce_action
	 * 
	 * */
	public static final int qmui_click_debounce_action=2131297383;
	/**
	 * 
	 *qmui_click_timestamp
	 * 
	 * */
	public static final int qmui_click_timestamp=2131297384;
	/**
	 * 
	 *qmui_dialog_content_id
	 * 
	 * */
	public static final int qmui_dialog_content_id=2131297385;
	/**
	 * 
	 *qmui_dialog_edit_input
	 * 
	 * */
	public static final int qmui_dialog_edit_input=2131297386;
	/**
	 * 
	 *qmui_dialog_edit_right_icon
	 * 
	 * */
	public static final int qmui_dialog_edit_right_icon=2131297387;
	/**
	 * 
	 *qmui_dialog_operator_layout_id
	 * 
	 * */
	public static final int qmui_dialog_operator_layout_id=2131297388;
	/**
	 * 
	 *qmui_dialog_title_id
	 * 
	 * */
	public static final int qmui_dialog_title_id=2131297389;
	/**
	 * 
	 *qmui_do_not_intercept_keyboard_inset
	 * 
	 * */
	public static final int qmui_do_not_intercept_keyboard_inset=2131297390;
	/**
	 * 
	 *qmui_popup_close_btn_id
	 * 
	 * */
	public static final int qmui_popup_close_btn_id=2131297391;
	/**
	 * 
	 *qmui_skin_adapter
	 * 
	 * */
	public static final int qmui_skin_adapter=2131297392;
	/**
	 * 
	 *qmui_skin_apply_listener
	 * 
	 * */
	public static final int qmui_skin_apply_listener=2131297393;
	/**
	 * 
	 *qmui_skin_current
	 * 
	 * */
	public static final int qmui_skin_current=2131297394;
	/**
	 * 
	 *qmui_skin_default_attr_provider
	 * 
	 * */
	public static final int qmui_skin_default_attr_provider=2131297395;
	/**
	 * 
	 *qmui_skin_skip_for_maker
	 * 
	 * */
	public static final int qmui_skin_skip_for_maker=2131297396;
	/**
	 * 
	 *qmui_skin_value
	 * 
	 * */
	public static final int qmui_skin_value=2131297397;
	/**
	 * 
	 *qmui_tab_segment_item_id
	 * 
	 * */
	public static final int qmui_tab_segment_item_id=2131297398;
	/**
	 * 
	 *qmui_topbar_item_left_back
	 * 
	 * */
	public static final int qmui_topbar_item_left_back=2131297399;
	/**
	 * 
	 *qmui_view_can_not_cache_tag
	 * 
	 * */
	public static final int qmui_view_can_not_cache_tag=2131297400;
	/**
	 * 
	 *qmui_view_offset_helper
	 * 
	 * */
	public static final int qmui_view_offset_helper=2131297401;
	/**
	 * 
	 *qmui_window_inset_keyboard_area_consumer
	 * 
	 * */
	public static final int qmui_window_inset_keyboard_area_consumer=2131297402;
	/**
	 * 
	 *question_title
	 * 
	 * */
	public static final int question_title=2131297403;
	/**
	 * 
	 *radio
	 * 
	 * */
	public static final int radio=2131297404;
	/**
	 * 
	 *radiobutton_item
	 * 
	 * */
	public static final int radiobutton_item=2131297405;
	/**
	 * 
	 *rb_album_check
	 * 
	 * */
	public static final int rb_album_check=2131297406;
	/**
	 * 
	 *rb_float_remind_ripplr
	 * 
	 * */
	public static final int rb_float_remind_ripplr=2131297407;
	/**
	 * 
	 *rb_mes_ripplr
	 * 
	 * */
	public static final int rb_mes_ripplr=2131297408;
	/**
	 * 
	 *rb_online_play_details_star
	 * 
	 * */
	public static final int rb_online_play_details_star=2131297409;
	/**
	 * 
	 *rb_online_play_item_ripplr
	 * 
	 * */
	public static final int rb_online_play_item_ripplr=2131297410;
	/**
	 * 
	 *rb_online_play_item_star
	 * 
	 * */
	public static final int rb_online_play_item_star=2131297411;
	/**
	 * 
	 *rb_voice_on_line_ripplr
	 * 
	 * */
	public static final int rb_voice_on_line_ripplr=2131297412;
	/**
	 * 
	 *recently_visitor
	 * 
	 * */
	public static final int recently_visitor=2131297413;
	/**
	 * 
	 *recommend_img
	 * 
	 * */
	public static final int recommend_img=2131297414;
	/**
	 * 
	 *recycle_view
	 * 
	 * */
	public static final int recycle_view=2131297415;
	/**
	 * 
	 *recycler
	 * 
	 * */
	public static final int recycler=2131297416;
	/**
	 * 
	 *recycler_video_play
	 * 
	 * */
	public static final int recycler_video_play=2131297417;
	/**
	 * 
	 *red_wrap_View
	 * 
	 * */
	public static final int red_wrap_View=2131297418;
	/**
	 * 
	 *refresh_layout_video_play
	 * 
	 * */
	public static final int refresh_layout_video_play=2131297419;
	/**
	 * 
	 *register_tv
	 * 
	 * */
	public static final int register_tv=2131297420;
	/**
	 * 
	 *relative
	 * 
	 * */
	public static final int relative=2131297421;
	/**
	 * 
	 *remind_View
	 * 
	 * */
	public static final int remind_View=2131297422;
	/**
	 * 
	 *remote_video_view_container
	 * 
	 * */
	public static final int remote_video_view_container=2131297423;
	/**
	 * 
	 *reply_ask_contact_iv
	 * 
	 * */
	public static final int reply_ask_contact_iv=2131297424;
	/**
	 * 
	 *reply_ask_contact_layout
	 * 
	 * */
	public static final int reply_ask_contact_layout=2131297425;
	/**
	 * 
	 *reply_ask_contact_tv
	 * 
	 * */
	public static final int reply_ask_contact_tv=2131297426;
	/**
	 * 
	 *reply_img
	 * 
	 * */
	public static final int reply_img=2131297427;
	/**
	 * 
	 *reply_lin_hint
	 * 
	 * */
	public static final int reply_lin_hint=2131297428;
	/**
	 * 
	 *reply_tv_hint
	 * 
	 * */
	public static final int reply_tv_hint=2131297429;
	/**
	 * 
	 *reportEdit
	 * 
	 * */
	public static final int reportEdit=2131297430;
	/**
	 * 
	 *report_name
	 * 
	 * */
	public static final int report_name=2131297431;
	/**
	 * 
	 *report_prompt
	 * 
	 * */
	public static final int report_prompt=2131297432;
	/**
	 * 
	 *restart
	 * 
	 * */
	public static final int restart=2131297433;
	/**
	 * 
	 *reverse
	 * 
	 * */
	public static final int reverse=2131297434;
	/**
	 * 
	 *right
	 * 
	 * */
	public static final int right=2131297435;
	/**
	 * 
	 *right_arrow
	 * 
	 * */
	public static final int right_arrow=2131297436;
	/**
	 * 
	 *right_divider
	 * 
	 * */
	public static final int right_divider=2131297437;
	/**
	 * 
	 *right_icon
	 * 
	 * */
	public static final int right_icon=2131297438;
	/**
	 * 
	 *right_side
	 * 
	 * */
	public static final int right_side=2131297439;
	/**
	 * 
	 *right_title
	 * 
	 * */
	public static final int right_title=2131297440;
	/**
	 * 
	 *ripplr_map_nearby
	 * 
	 * */
	public static final int ripplr_map_nearby=2131297441;
	/**
	 * 
	 *rl
	 * 
	 * */
	public static final int rl=2131297442;
	/**
	 * 
	 *rl_auto_tags_add
	 * 
	 * */
	public static final int rl_auto_tags_add=2131297443;
	/**
	 * 
	 *rl_head
	 * 
	 * */
	public static final int rl_head=2131297444;
	/**
	 * 
	 *rl_head_top
	 * 
	 * */
	public static final int rl_head_top=2131297445;
	/**
	 * 
	 *rl_left_head
	 * 
	 * */
	public static final int rl_left_head=2131297446;
	/**
	 * 
	 *rl_one_map_nearby
	 * 
	 * */
	public static final int rl_one_map_nearby=2131297447;
	/**
	 * 
	 *rl_pop_msg
	 * 
	 * */
	public static final int rl_pop_msg=2131297448;
	/**
	 * 
	 *rl_renzheng_phone
	 * 
	 * */
	public static final int rl_renzheng_phone=2131297449;
	/**
	 * 
	 *rl_renzheng_shiming
	 * 
	 * */
	public static final int rl_renzheng_shiming=2131297450;
	/**
	 * 
	 *rl_renzheng_video
	 * 
	 * */
	public static final int rl_renzheng_video=2131297451;
	/**
	 * 
	 *rl_rv_item_map_nearby
	 * 
	 * */
	public static final int rl_rv_item_map_nearby=2131297452;
	/**
	 * 
	 *rl_three_map_nearby
	 * 
	 * */
	public static final int rl_three_map_nearby=2131297453;
	/**
	 * 
	 *root_view
	 * 
	 * */
	public static final int root_view=2131297454;
	/**
	 * 
	 *rounded
	 * 
	 * */
	public static final int rounded=2131297455;
	/**
	 * 
	 *rv_about_platform
	 * 
	 * */
	public static final int rv_about_platform=2131297456;
	/**
	 * 
	 *rv_about_private
	 * 
	 * */
	public static final int rv_about_private=2131297457;
	/**
	 * 
	 *rv_about_reg
	 * 
	 * */
	public static final int rv_about_reg=2131297458;
	/**
	 * 
	 *rv_album_list
	 * 
	 * */
	public static final int rv_album_list=2131297459;
	/**
	 * 
	 *rv_buy_second_level_top_card
	 * 
	 * */
	public static final int rv_buy_second_level_top_card=2131297460;
	/**
	 * 
	 *rv_call_end_head
	 * 
	 * */
	public static final int rv_call_end_head=2131297461;
	/**
	 * 
	 *rv_charm
	 * 
	 * */
	public static final int rv_charm=2131297462;
	/**
	 * 
	 *rv_charm_data
	 * 
	 * */
	public static final int rv_charm_data=2131297463;
	/**
	 * 
	 *rv_charm_title
	 * 
	 * */
	public static final int rv_charm_title=2131297464;
	/**
	 * 
	 *rv_diamond_item
	 * 
	 * */
	public static final int rv_diamond_item=2131297465;
	/**
	 * 
	 *rv_discount
	 * 
	 * */
	public static final int rv_discount=2131297466;
	/**
	 * 
	 *rv_dynamic_info_fun
	 * 
	 * */
	public static final int rv_dynamic_info_fun=2131297467;
	/**
	 * 
	 *rv_dynamic_title
	 * 
	 * */
	public static final int rv_dynamic_title=2131297468;
	/**
	 * 
	 *rv_dynamic_top
	 * 
	 * */
	public static final int rv_dynamic_top=2131297469;
	/**
	 * 
	 *rv_dynamic_top_headphoto
	 * 
	 * */
	public static final int rv_dynamic_top_headphoto=2131297470;
	/**
	 * 
	 *rv_dynamic_topic_item_headphoto
	 * 
	 * */
	public static final int rv_dynamic_topic_item_headphoto=2131297471;
	/**
	 * 
	 *rv_evaluate_gift_item
	 * 
	 * */
	public static final int rv_evaluate_gift_item=2131297472;
	/**
	 * 
	 *rv_float_charm_remind_view
	 * 
	 * */
	public static final int rv_float_charm_remind_view=2131297473;
	/**
	 * 
	 *rv_float_red_wrap_view
	 * 
	 * */
	public static final int rv_float_red_wrap_view=2131297474;
	/**
	 * 
	 *rv_gift
	 * 
	 * */
	public static final int rv_gift=2131297475;
	/**
	 * 
	 *rv_gift_activity
	 * 
	 * */
	public static final int rv_gift_activity=2131297476;
	/**
	 * 
	 *rv_girl_wd
	 * 
	 * */
	public static final int rv_girl_wd=2131297477;
	/**
	 * 
	 *rv_head_layout
	 * 
	 * */
	public static final int rv_head_layout=2131297478;
	/**
	 * 
	 *rv_image_select_list
	 * 
	 * */
	public static final int rv_image_select_list=2131297479;
	/**
	 * 
	 *rv_little_helper_inform
	 * 
	 * */
	public static final int rv_little_helper_inform=2131297480;
	/**
	 * 
	 *rv_login
	 * 
	 * */
	public static final int rv_login=2131297481;
	/**
	 * 
	 *rv_map_dialog_layout
	 * 
	 * */
	public static final int rv_map_dialog_layout=2131297482;
	/**
	 * 
	 *rv_map_nearby
	 * 
	 * */
	public static final int rv_map_nearby=2131297483;
	/**
	 * 
	 *rv_match_msg_helper
	 * 
	 * */
	public static final int rv_match_msg_helper=2131297484;
	/**
	 * 
	 *rv_match_msg_love
	 * 
	 * */
	public static final int rv_match_msg_love=2131297485;
	/**
	 * 
	 *rv_match_msgbox_item_layout
	 * 
	 * */
	public static final int rv_match_msgbox_item_layout=2131297486;
	/**
	 * 
	 *rv_match_success_head_one_bg
	 * 
	 * */
	public static final int rv_match_success_head_one_bg=2131297487;
	/**
	 * 
	 *rv_match_success_head_two_bg
	 * 
	 * */
	public static final int rv_match_success_head_two_bg=2131297488;
	/**
	 * 
	 *rv_me_inform
	 * 
	 * */
	public static final int rv_me_inform=2131297489;
	/**
	 * 
	 *rv_membership_service
	 * 
	 * */
	public static final int rv_membership_service=2131297490;
	/**
	 * 
	 *rv_msg_del_dialog_layout
	 * 
	 * */
	public static final int rv_msg_del_dialog_layout=2131297491;
	/**
	 * 
	 *rv_myspace_title
	 * 
	 * */
	public static final int rv_myspace_title=2131297492;
	/**
	 * 
	 *rv_nearby_person_item_headphoto
	 * 
	 * */
	public static final int rv_nearby_person_item_headphoto=2131297493;
	/**
	 * 
	 *rv_nearby_title
	 * 
	 * */
	public static final int rv_nearby_title=2131297494;
	/**
	 * 
	 *rv_online_play_details_comment
	 * 
	 * */
	public static final int rv_online_play_details_comment=2131297495;
	/**
	 * 
	 *rv_online_play_details_head
	 * 
	 * */
	public static final int rv_online_play_details_head=2131297496;
	/**
	 * 
	 *rv_online_play_item_anim
	 * 
	 * */
	public static final int rv_online_play_item_anim=2131297497;
	/**
	 * 
	 *rv_online_play_item_head
	 * 
	 * */
	public static final int rv_online_play_item_head=2131297498;
	/**
	 * 
	 *rv_online_play_name
	 * 
	 * */
	public static final int rv_online_play_name=2131297499;
	/**
	 * 
	 *rv_online_private_item
	 * 
	 * */
	public static final int rv_online_private_item=2131297500;
	/**
	 * 
	 *rv_online_private_video_icon
	 * 
	 * */
	public static final int rv_online_private_video_icon=2131297501;
	/**
	 * 
	 *rv_online_private_video_info_head
	 * 
	 * */
	public static final int rv_online_private_video_info_head=2131297502;
	/**
	 * 
	 *rv_pai_head
	 * 
	 * */
	public static final int rv_pai_head=2131297503;
	/**
	 * 
	 *rv_pay_dialog_viewp_2_head_left
	 * 
	 * */
	public static final int rv_pay_dialog_viewp_2_head_left=2131297504;
	/**
	 * 
	 *rv_pay_dialog_viewp_2_head_right
	 * 
	 * */
	public static final int rv_pay_dialog_viewp_2_head_right=2131297505;
	/**
	 * 
	 *rv_pay_select_dialog
	 * 
	 * */
	public static final int rv_pay_select_dialog=2131297506;
	/**
	 * 
	 *rv_red_wrap_item_amount
	 * 
	 * */
	public static final int rv_red_wrap_item_amount=2131297507;
	/**
	 * 
	 *rv_red_wrap_item_layout
	 * 
	 * */
	public static final int rv_red_wrap_item_layout=2131297508;
	/**
	 * 
	 *rv_red_wrap_item_top
	 * 
	 * */
	public static final int rv_red_wrap_item_top=2131297509;
	/**
	 * 
	 *rv_reg_layout
	 * 
	 * */
	public static final int rv_reg_layout=2131297510;
	/**
	 * 
	 *rv_right_image
	 * 
	 * */
	public static final int rv_right_image=2131297511;
	/**
	 * 
	 *rv_select_list
	 * 
	 * */
	public static final int rv_select_list=2131297512;
	/**
	 * 
	 *rv_service_item
	 * 
	 * */
	public static final int rv_service_item=2131297513;
	/**
	 * 
	 *rv_setting_about
	 * 
	 * */
	public static final int rv_setting_about=2131297514;
	/**
	 * 
	 *rv_setting_feedback_rl
	 * 
	 * */
	public static final int rv_setting_feedback_rl=2131297515;
	/**
	 * 
	 *rv_setting_help
	 * 
	 * */
	public static final int rv_setting_help=2131297516;
	/**
	 * 
	 *rv_setting_online_service
	 * 
	 * */
	public static final int rv_setting_online_service=2131297517;
	/**
	 * 
	 *rv_setting_safety
	 * 
	 * */
	public static final int rv_setting_safety=2131297518;
	/**
	 * 
	 *rv_setting_switch_user
	 * 
	 * */
	public static final int rv_setting_switch_user=2131297519;
	/**
	 * 
	 *rv_setting_userinfo
	 * 
	 * */
	public static final int rv_setting_userinfo=2131297520;
	/**
	 * 
	 *rv_space_photo_item_layout
	 * 
	 * */
	public static final int rv_space_photo_item_layout=2131297521;
	/**
	 * 
	 *rv_super_light_hint_icon
	 * 
	 * */
	public static final int rv_super_light_hint_icon=2131297522;
	/**
	 * 
	 *rv_svip_meal_item
	 * 
	 * */
	public static final int rv_svip_meal_item=2131297523;
	/**
	 * 
	 *rv_test_address
	 * 
	 * */
	public static final int rv_test_address=2131297524;
	/**
	 * 
	 *rv_test_env
	 * 
	 * */
	public static final int rv_test_env=2131297525;
	/**
	 * 
	 *rv_title
	 * 
	 * */
	public static final int rv_title=2131297526;
	/**
	 * 
	 *rv_title_prview
	 * 
	 * */
	public static final int rv_title_prview=2131297527;
	/**
	 * 
	 *rv_video_answer_after
	 * 
	 * */
	public static final int rv_video_answer_after=2131297528;
	/**
	 * 
	 *rv_video_answer_before
	 * 
	 * */
	public static final int rv_video_answer_before=2131297529;
	/**
	 * 
	 *rv_video_card_item_sex
	 * 
	 * */
	public static final int rv_video_card_item_sex=2131297530;
	/**
	 * 
	 *rv_video_play_item
	 * 
	 * */
	public static final int rv_video_play_item=2131297531;
	/**
	 * 
	 *rv_visitor
	 * 
	 * */
	public static final int rv_visitor=2131297532;
	/**
	 * 
	 *rv_voice_on_line_item_in
	 * 
	 * */
	public static final int rv_voice_on_line_item_in=2131297533;
	/**
	 * 
	 *rv_who_love_me
	 * 
	 * */
	public static final int rv_who_love_me=2131297534;
	/**
	 * 
	 *rv_window_top
	 * 
	 * */
	public static final int rv_window_top=2131297535;
	/**
	 * 
	 *save
	 * 
	 * */
	public static final int save=2131297536;
	/**
	 * 
	 *save_non_transition_alpha
	 * 
	 * */
	public static final int save_non_transition_alpha=2131297537;
	/**
	 * 
	 *save_overlay_view
	 * 
	 * */
	public static final int save_overlay_view=2131297538;
	/**
	 * 
	 *say_hello_anim_view
	 * 
	 * */
	public static final int say_hello_anim_view=2131297539;
	/**
	 * 
	 *sayhello
	 * 
	 * */
	public static final int sayhello=2131297540;
	/**
	 * 
	 *scale
	 * 
	 * */
	public static final int scale=2131297541;
	/**
	 * 
	 *scale_button
	 * 
	 * */
	public static final int scale_button=2131297542;
	/**
	 * 
	 *scale_down
	 * 
	 * */
	public static final int scale_down=2131297543;
	/**
	 * 
	 *score_dialog_commit_im
	 * 
	 * */
	public static final int score_dialog_commit_im=2131297544;
	/**
	 * 
	 *score_dialog_commit_tv
	 * 
	 * */
	public static final int score_dialog_commit_tv=2131297545;
	/**
	 * 
	 *score_dialog_starbar
	 * 
	 * */
	public static final int score_dialog_starbar=2131297546;
	/**
	 * 
	 *screen
	 * 
	 * */
	public static final int screen=2131297547;
	/**
	 * 
	 *scroll
	 * 
	 * */
	public static final int scroll=2131297548;
	/**
	 * 
	 *scrollIndicatorDown
	 * 
	 * */
	public static final int scrollIndicatorDown=2131297549;
	/**
	 * 
	 *scrollIndicatorUp
	 * 
	 * */
	public static final int scrollIndicatorUp=2131297550;
	/**
	 * 
	 *scrollView
	 * 
	 * */
	public static final int scrollView=2131297551;
	/**
	 * 
	 *scrollView_my_diamond
	 * 
	 * */
	public static final int scrollView_my_diamond=2131297552;
	/**
	 * 
	 *scroll_buy_service_view
	 * 
	 * */
	public static final int scroll_buy_service_view=2131297553;
	/**
	 * 
	 *scroll_video_play_view
	 * 
	 * */
	public static final int scroll_video_play_view=2131297554;
	/**
	 * 
	 *scroll_view
	 * 
	 * */
	public static final int scroll_view=2131297555;
	/**
	 * 
	 *scroll_view_user_space
	 * 
	 * */
	public static final int scroll_view_user_space=2131297556;
	/**
	 * 
	 *scrollable
	 * 
	 * */
	public static final int scrollable=2131297557;
	/**
	 * 
	 *search_badge
	 * 
	 * */
	public static final int search_badge=2131297558;
	/**
	 * 
	 *search_bar
	 * 
	 * */
	public static final int search_bar=2131297559;
	/**
	 * 
	 *search_button
	 * 
	 * */
	public static final int search_button=2131297560;
	/**
	 * 
	 *search_close_btn
	 * 
	 * */
	public static final int search_close_btn=2131297561;
	/**
	 * 
	 *search_edit_frame
	 * 
	 * */
	public static final int search_edit_frame=2131297562;
	/**
	 * 
	 *search_fragment_layout_result
	 * 
	 * */
	public static final int search_fragment_layout_result=2131297563;
	/**
	 * 
	 *search_fragment_net_error_tv
	 * 
	 * */
	public static final int search_fragment_net_error_tv=2131297564;
	/**
	 * 
	 *search_go_btn
	 * 
	 * */
	public static final int search_go_btn=2131297565;
	/**
	 * 
	 *search_list_item_user_age
	 * 
	 * */
	public static final int search_list_item_user_age=2131297566;
	/**
	 * 
	 *search_list_item_user_area
	 * 
	 * */
	public static final int search_list_item_user_area=2131297567;
	/**
	 * 
	 *search_list_item_user_chracter
	 * 
	 * */
	public static final int search_list_item_user_chracter=2131297568;
	/**
	 * 
	 *search_list_item_user_headphoto
	 * 
	 * */
	public static final int search_list_item_user_headphoto=2131297569;
	/**
	 * 
	 *search_list_item_user_height
	 * 
	 * */
	public static final int search_list_item_user_height=2131297570;
	/**
	 * 
	 *search_list_item_user_hello
	 * 
	 * */
	public static final int search_list_item_user_hello=2131297571;
	/**
	 * 
	 *search_list_item_user_hobby
	 * 
	 * */
	public static final int search_list_item_user_hobby=2131297572;
	/**
	 * 
	 *search_list_item_user_income
	 * 
	 * */
	public static final int search_list_item_user_income=2131297573;
	/**
	 * 
	 *search_list_item_user_nickname
	 * 
	 * */
	public static final int search_list_item_user_nickname=2131297574;
	/**
	 * 
	 *search_list_item_user_photos
	 * 
	 * */
	public static final int search_list_item_user_photos=2131297575;
	/**
	 * 
	 *search_list_item_user_say_hello_text
	 * 
	 * */
	public static final int search_list_item_user_say_hello_text=2131297576;
	/**
	 * 
	 *search_list_item_user_vip
	 * 
	 * */
	public static final int search_list_item_user_vip=2131297577;
	/**
	 * 
	 *search_mag_icon
	 * 
	 * */
	public static final int search_mag_icon=2131297578;
	/**
	 * 
	 *search_plate
	 * 
	 * */
	public static final int search_plate=2131297579;
	/**
	 * 
	 *search_src_text
	 * 
	 * */
	public static final int search_src_text=2131297580;
	/**
	 * 
	 *search_voice_btn
	 * 
	 * */
	public static final int search_voice_btn=2131297581;
	/**
	 * 
	 *secondary_button
	 * 
	 * */
	public static final int secondary_button=2131297582;
	/**
	 * 
	 *seekbar
	 * 
	 * */
	public static final int seekbar=2131297583;
	/**
	 * 
	 *select_dialog_listview
	 * 
	 * */
	public static final int select_dialog_listview=2131297584;
	/**
	 * 
	 *selected
	 * 
	 * */
	public static final int selected=2131297585;
	/**
	 * 
	 *send_btn
	 * 
	 * */
	public static final int send_btn=2131297586;
	/**
	 * 
	 *send_conversation
	 * 
	 * */
	public static final int send_conversation=2131297587;
	/**
	 * 
	 *send_message_progress
	 * 
	 * */
	public static final int send_message_progress=2131297588;
	/**
	 * 
	 *send_message_progress_gift
	 * 
	 * */
	public static final int send_message_progress_gift=2131297589;
	/**
	 * 
	 *setting_item_icon_lock
	 * 
	 * */
	public static final int setting_item_icon_lock=2131297590;
	/**
	 * 
	 *setting_user_info_id
	 * 
	 * */
	public static final int setting_user_info_id=2131297591;
	/**
	 * 
	 *setting_userinfo_hint
	 * 
	 * */
	public static final int setting_userinfo_hint=2131297592;
	/**
	 * 
	 *setting_userinfo_id_layout
	 * 
	 * */
	public static final int setting_userinfo_id_layout=2131297593;
	/**
	 * 
	 *setting_userinfo_passwd
	 * 
	 * */
	public static final int setting_userinfo_passwd=2131297594;
	/**
	 * 
	 *setting_userinfo_passwd_layout
	 * 
	 * */
	public static final int setting_userinfo_passwd_layout=2131297595;
	/**
	 * 
	 *setting_userinfo_username
	 * 
	 * */
	public static final int setting_userinfo_username=2131297596;
	/**
	 * 
	 *setting_userinfo_username_layout
	 * 
	 * */
	public static final int setting_userinfo_username_layout=2131297597;
	/**
	 * 
	 *sex_item_view
	 * 
	 * */
	public static final int sex_item_view=2131297598;
	/**
	 * 
	 *sex_layout
	 * 
	 * */
	public static final int sex_layout=2131297599;
	/**
	 * 
	 *shield_swbutton
	 * 
	 * */
	public static final int shield_swbutton=2131297600;
	/**
	 * 
	 *shortcut
	 * 
	 * */
	public static final int shortcut=2131297601;
	/**
	 * 
	 *showCustom
	 * 
	 * */
	public static final int showCustom=2131297602;
	/**
	 * 
	 *showHome
	 * 
	 * */
	public static final int showHome=2131297603;
	/**
	 * 
	 *showTitle
	 * 
	 * */
	public static final int showTitle=2131297604;
	/**
	 * 
	 *show_time
	 * 
	 * */
	public static final int show_time=2131297605;
	/**
	 * 
	 *size
	 * 
	 * */
	public static final int size=2131297606;
	/**
	 * 
	 *slide
	 * 
	 * */
	public static final int slide=2131297608;
	/**
	 * 
	 *small
	 * 
	 * */
	public static final int small=2131297609;
	/**
	 * 
	 *smallLabel
	 * 
	 * */
	public static final int smallLabel=2131297610;
	/**
	 * 
	 *smiley_view
	 * 
	 * */
	public static final int smiley_view=2131297611;
	/**
	 * 
	 *smiley_view_layout
	 * 
	 * */
	public static final int smiley_view_layout=2131297612;
	/**
	 * 
	 *snackbar_action
	 * 
	 * */
	public static final int snackbar_action=2131297613;
	/**
	 * 
	 *snackbar_text
	 * 
	 * */
	public static final int snackbar_text=2131297614;
	/**
	 * 
	 *snap
	 * 
	 * */
	public static final int snap=2131297615;
	/**
	 * 
	 *socre_te_one
	 * 
	 * */
	public static final int socre_te_one=2131297617;
	/**
	 * 
	 *socre_te_two
	 * 
	 * */
	public static final int socre_te_two=2131297618;
	/**
	 * 
	 *software
	 * 
	 * */
	public static final int software=2131297619;
	/**
	 * 
	 *some_love_move
	 * 
	 * */
	public static final int some_love_move=2131297620;
	/**
	 * 
	 *spacer
	 * 
	 * */
	public static final int spacer=2131297621;
	/**
	 * 
	 *split_action_bar
	 * 
	 * */
	public static final int split_action_bar=2131297622;
	/**
	 * 
	 *spread
	 * 
	 * */
	public static final int spread=2131297623;
	/**
	 * 
	 *spread_inside
	 * 
	 * */
	public static final int spread_inside=2131297624;
	/**
	 * 
	 *spuer_light_View
	 * 
	 * */
	public static final int spuer_light_View=2131297625;
	/**
	 * 
	 *spuer_like_View
	 * 
	 * */
	public static final int spuer_like_View=2131297626;
	/**
	 * 
	 *src_atop
	 * 
	 * */
	public static final int src_atop=2131297627;
	/**
	 * 
	 *src_in
	 * 
	 * */
	public static final int src_in=2131297628;
	/**
	 * 
	 *src_over
	 * 
	 * */
	public static final int src_over=2131297629;
	/**
	 * 
	 *srl_classics_arrow
	 * 
	 * */
	public static final int srl_classics_arrow=2131297630;
	/**
	 * 
	 *srl_classics_center
	 * 
	 * */
	public static final int srl_classics_center=2131297631;
	/**
	 * 
	 *srl_classics_progress
	 * 
	 * */
	public static final int srl_classics_progress=2131297632;
	/**
	 * 
	 *srl_classics_title
	 * 
	 * */
	public static final int srl_classics_title=2131297633;
	/**
	 * 
	 *srl_classics_update
	 * 
	 * */
	public static final int srl_classics_update=2131297634;
	/**
	 * 
	 *srl_me_inform
	 * 
	 * */
	public static final int srl_me_inform=2131297635;
	/**
	 * 
	 *srl_paring_little_helper
	 * 
	 * */
	public static final int srl_paring_little_helper=2131297636;
	/**
	 * 
	 *srl_tag
	 * 
	 * */
	public static final int srl_tag=2131297637;
	/**
	 * 
	 *srl_who_love_me
	 * 
	 * */
	public static final int srl_who_love_me=2131297638;
	/**
	 * 
	 *st_call_end
	 * 
	 * */
	public static final int st_call_end=2131297639;
	/**
	 * 
	 *standard
	 * 
	 * */
	public static final int standard=2131297640;
	/**
	 * 
	 *star01
	 * 
	 * */
	public static final int star01=2131297641;
	/**
	 * 
	 *star02
	 * 
	 * */
	public static final int star02=2131297642;
	/**
	 * 
	 *star03
	 * 
	 * */
	public static final int star03=2131297643;
	/**
	 * 
	 *star04
	 * 
	 * */
	public static final int star04=2131297644;
	/**
	 * 
	 *star05
	 * 
	 * */
	public static final int star05=2131297645;
	/**
	 * 
	 *star_border01
	 * 
	 * */
	public static final int star_border01=2131297646;
	/**
	 * 
	 *star_border02
	 * 
	 * */
	public static final int star_border02=2131297647;
	/**
	 * 
	 *star_border03
	 * 
	 * */
	public static final int star_border03=2131297648;
	/**
	 * 
	 *star_border04
	 * 
	 * */
	public static final int star_border04=2131297649;
	/**
	 * 
	 *star_border05
	 * 
	 * */
	public static final int star_border05=2131297650;
	/**
	 * 
	 *star_container01
	 * 
	 * */
	public static final int star_container01=2131297651;
	/**
	 * 
	 *star_container02
	 * 
	 * */
	public static final int star_container02=2131297652;
	/**
	 * 
	 *star_container03
	 * 
	 * */
	public static final int star_container03=2131297653;
	/**
	 * 
	 *star_container04
	 * 
	 * */
	public static final int star_container04=2131297654;
	/**
	 * 
	 *star_container05
	 * 
	 * */
	public static final int star_container05=2131297655;
	/**
	 * 
	 *start
	 * 
	 * */
	public static final int start=2131297656;
	/**
	 * 
	 *status_bar_latest_event_content
	 * 
	 * */
	public static final int status_bar_latest_event_content=2131297657;
	/**
	 * 
	 *stretch
	 * 
	 * */
	public static final int stretch=2131297658;
	/**
	 * 
	 *strokeRipple
	 * 
	 * */
	public static final int strokeRipple=2131297660;
	/**
	 * 
	 *submenuarrow
	 * 
	 * */
	public static final int submenuarrow=2131297661;
	/**
	 * 
	 *submit_area
	 * 
	 * */
	public static final int submit_area=2131297662;
	/**
	 * 
	 *submit_tv
	 * 
	 * */
	public static final int submit_tv=2131297663;
	/**
	 * 
	 *sure
	 * 
	 * */
	public static final int sure=2131297664;
	/**
	 * 
	 *surface_view
	 * 
	 * */
	public static final int surface_view=2131297665;
	/**
	 * 
	 *swap
	 * 
	 * */
	public static final int swap=2131297666;
	/**
	 * 
	 *switcher
	 * 
	 * */
	public static final int switcher=2131297667;
	/**
	 * 
	 *tabMode
	 * 
	 * */
	public static final int tabMode=2131297668;
	/**
	 * 
	 *tab_bar_fragment
	 * 
	 * */
	public static final int tab_bar_fragment=2131297669;
	/**
	 * 
	 *tab_content_pager
	 * 
	 * */
	public static final int tab_content_pager=2131297670;
	/**
	 * 
	 *tab_extension_layout
	 * 
	 * */
	public static final int tab_extension_layout=2131297671;
	/**
	 * 
	 *tab_hump_layout
	 * 
	 * */
	public static final int tab_hump_layout=2131297672;
	/**
	 * 
	 *tab_index
	 * 
	 * */
	public static final int tab_index=2131297673;
	/**
	 * 
	 *tab_middle_button
	 * 
	 * */
	public static final int tab_middle_button=2131297674;
	/**
	 * 
	 *tab_mode_obj
	 * 
	 * */
	public static final int tab_mode_obj=2131297675;
	/**
	 * 
	 *tab_rb
	 * 
	 * */
	public static final int tab_rb=2131297676;
	/**
	 * 
	 *tab_rb_layout_0
	 * 
	 * */
	public static final int tab_rb_layout_0=2131297677;
	/**
	 * 
	 *tab_rb_layout_1
	 * 
	 * */
	public static final int tab_rb_layout_1=2131297678;
	/**
	 * 
	 *tab_rb_layout_2
	 * 
	 * */
	public static final int tab_rb_layout_2=2131297679;
	/**
	 * 
	 *tab_rb_layout_3
	 * 
	 * */
	public static final int tab_rb_layout_3=2131297680;
	/**
	 * 
	 *tabs_rg
	 * 
	 * */
	public static final int tabs_rg=2131297681;
	/**
	 * 
	 *tag_accessibility_actions
	 * 
	 * */
	public static final int tag_accessibility_actions=2131297682;
	/**
	 * 
	 *tag_accessibility_clickable_spans
	 * 
	 * */
	public static final int tag_accessibility_clickable_spans=2131297683;
	/**
	 * 
	 *tag_accessibility_heading
	 * 
	 * */
	public static final int tag_accessibility_heading=2131297684;
	/**
	 * 
	 *tag_accessibility_pane_title
	 * 
	 * */
	public static final int tag_accessibility_pane_title=2131297685;
	/**
	 * 
	 *tag_is_unread
	 * 
	 * */
	public static final int tag_is_unread=2131297686;
	/**
	 * 
	 *tag_layout
	 * 
	 * */
	public static final int tag_layout=2131297687;
	/**
	 * 
	 *tag_msg_position
	 * 
	 * */
	public static final int tag_msg_position=2131297688;
	/**
	 * 
	 *tag_obj
	 * 
	 * */
	public static final int tag_obj=2131297689;
	/**
	 * 
	 *tag_position
	 * 
	 * */
	public static final int tag_position=2131297690;
	/**
	 * 
	 *tag_position_id
	 * 
	 * */
	public static final int tag_position_id=2131297691;
	/**
	 * 
	 *tag_screen_reader_focusable
	 * 
	 * */
	public static final int tag_screen_reader_focusable=2131297692;
	/**
	 * 
	 *tag_transition_group
	 * 
	 * */
	public static final int tag_transition_group=2131297693;
	/**
	 * 
	 *tag_unhandled_key_event_manager
	 * 
	 * */
	public static final int tag_unhandled_key_event_manager=2131297694;
	/**
	 * 
	 *tag_unhandled_key_listeners
	 * 
	 * */
	public static final int tag_unhandled_key_listeners=2131297695;
	/**
	 * 
	 *tag_unread_view
	 * 
	 * */
	public static final int tag_unread_view=2131297696;
	/**
	 * 
	 *tags_user_space_view
	 * 
	 * */
	public static final int tags_user_space_view=2131297697;
	/**
	 * 
	 *take_picture
	 * 
	 * */
	public static final int take_picture=2131297698;
	/**
	 * 
	 *test_checkbox_android_button_tint
	 * 
	 * */
	public static final int test_checkbox_android_button_tint=2131297699;
	/**
	 * 
	 *test_checkbox_app_button_tint
	 * 
	 * */
	public static final int test_checkbox_app_button_tint=2131297700;
	/**
	 * 
	 *text
	 * 
	 * */
	public static final int text=2131297701;
	/**
	 * 
	 *text2
	 * 
	 * */
	public static final int text2=2131297702;
	/**
	 * 
	 *textSpacerNoButtons
	 * 
	 * */
	public static final int textSpacerNoButtons=2131297704;
	/**
	 * 
	 *textSpacerNoTitle
	 * 
	 * */
	public static final int textSpacerNoTitle=2131297705;
	/**
	 * 
	 *text_input_end_icon
	 * 
	 * */
	public static final int text_input_end_icon=2131297707;
	/**
	 * 
	 *text_input_start_icon
	 * 
	 * */
	public static final int text_input_start_icon=2131297708;
	/**
	 * 
	 *text_view
	 * 
	 * */
	public static final int text_view=2131297709;
	/**
	 * 
	 *text_view_cause
	 * 
	 * */
	public static final int text_view_cause=2131297710;
	/**
	 * 
	 *textinput_counter
	 * 
	 * */
	public static final int textinput_counter=2131297711;
	/**
	 * 
	 *textinput_error
	 * 
	 * */
	public static final int textinput_error=2131297712;
	/**
	 * 
	 *textinput_helper_text
	 * 
	 * */
	public static final int textinput_helper_text=2131297713;
	/**
	 * 
	 *texture_view
	 * 
	 * */
	public static final int texture_view=2131297714;
	/**
	 * 
	 *textview
	 * 
	 * */
	public static final int textview=2131297715;
	/**
	 * 
	 *textview_item
	 * 
	 * */
	public static final int textview_item=2131297716;
	/**
	 * 
	 *thinWorm
	 * 
	 * */
	public static final int thinWorm=2131297717;
	/**
	 * 
	 *time
	 * 
	 * */
	public static final int time=2131297718;
	/**
	 * 
	 *time_text_view
	 * 
	 * */
	public static final int time_text_view=2131297719;
	/**
	 * 
	 *title
	 * 
	 * */
	public static final int title=2131297720;
	/**
	 * 
	 *titleDividerNoCustom
	 * 
	 * */
	public static final int titleDividerNoCustom=2131297721;
	/**
	 * 
	 *title_layout
	 * 
	 * */
	public static final int title_layout=2131297722;
	/**
	 * 
	 *title_name
	 * 
	 * */
	public static final int title_name=2131297723;
	/**
	 * 
	 *title_part
	 * 
	 * */
	public static final int title_part=2131297724;
	/**
	 * 
	 *title_template
	 * 
	 * */
	public static final int title_template=2131297725;
	/**
	 * 
	 *top
	 * 
	 * */
	public static final int top=2131297726;
	/**
	 * 
	 *topPanel
	 * 
	 * */
	public static final int topPanel=2131297727;
	/**
	 * 
	 *top_dynamic_menu_view
	 * 
	 * */
	public static final int top_dynamic_menu_view=2131297728;
	/**
	 * 
	 *topview
	 * 
	 * */
	public static final int topview=2131297729;
	/**
	 * 
	 *touch_outside
	 * 
	 * */
	public static final int touch_outside=2131297730;
	/**
	 * 
	 *transition_current_scene
	 * 
	 * */
	public static final int transition_current_scene=2131297731;
	/**
	 * 
	 *transition_layout_save
	 * 
	 * */
	public static final int transition_layout_save=2131297732;
	/**
	 * 
	 *transition_position
	 * 
	 * */
	public static final int transition_position=2131297733;
	/**
	 * 
	 *transition_scene_layoutid_cache
	 * 
	 * */
	public static final int transition_scene_layoutid_cache=2131297734;
	/**
	 * 
	 *transition_transform
	 * 
	 * */
	public static final int transition_transform=2131297735;
	/**
	 * 
	 *translation_im
	 * 
	 * */
	public static final int translation_im=2131297736;
	/**
	 * 
	 *turn_button
	 * 
	 * */
	public static final int turn_button=2131297737;
	/**
	 * 
	 *tv_album_name
	 * 
	 * */
	public static final int tv_album_name=2131297738;
	/**
	 * 
	 *tv_album_remark
	 * 
	 * */
	public static final int tv_album_remark=2131297739;
	/**
	 * 
	 *tv_area_pai_num
	 * 
	 * */
	public static final int tv_area_pai_num=2131297740;
	/**
	 * 
	 *tv_attention_icon_search
	 * 
	 * */
	public static final int tv_attention_icon_search=2131297741;
	/**
	 * 
	 *tv_auth_identity_no
	 * 
	 * */
	public static final int tv_auth_identity_no=2131297742;
	/**
	 * 
	 *tv_auth_identity_yes
	 * 
	 * */
	public static final int tv_auth_identity_yes=2131297743;
	/**
	 * 
	 *tv_auth_phone_des
	 * 
	 * */
	public static final int tv_auth_phone_des=2131297744;
	/**
	 * 
	 *tv_auth_phone_getcode
	 * 
	 * */
	public static final int tv_auth_phone_getcode=2131297745;
	/**
	 * 
	 *tv_auth_phone_no
	 * 
	 * */
	public static final int tv_auth_phone_no=2131297746;
	/**
	 * 
	 *tv_auth_phone_yes
	 * 
	 * */
	public static final int tv_auth_phone_yes=2131297747;
	/**
	 * 
	 *tv_bubble
	 * 
	 * */
	public static final int tv_bubble=2131297748;
	/**
	 * 
	 *tv_buy_second_level_agreement
	 * 
	 * */
	public static final int tv_buy_second_level_agreement=2131297749;
	/**
	 * 
	 *tv_buy_second_level_card_desc
	 * 
	 * */
	public static final int tv_buy_second_level_card_desc=2131297750;
	/**
	 * 
	 *tv_buy_second_level_card_icon
	 * 
	 * */
	public static final int tv_buy_second_level_card_icon=2131297751;
	/**
	 * 
	 *tv_buy_second_level_card_open_desc
	 * 
	 * */
	public static final int tv_buy_second_level_card_open_desc=2131297752;
	/**
	 * 
	 *tv_buy_second_level_card_service_desc
	 * 
	 * */
	public static final int tv_buy_second_level_card_service_desc=2131297753;
	/**
	 * 
	 *tv_buy_second_level_card_service_title
	 * 
	 * */
	public static final int tv_buy_second_level_card_service_title=2131297754;
	/**
	 * 
	 *tv_buy_second_level_card_title
	 * 
	 * */
	public static final int tv_buy_second_level_card_title=2131297755;
	/**
	 * 
	 *tv_buy_second_level_redwrap_price
	 * 
	 * */
	public static final int tv_buy_second_level_redwrap_price=2131297756;
	/**
	 * 
	 *tv_buy_second_level_select_buy
	 * 
	 * */
	public static final int tv_buy_second_level_select_buy=2131297757;
	/**
	 * 
	 *tv_buy_second_level_total_price
	 * 
	 * */
	public static final int tv_buy_second_level_total_price=2131297758;
	/**
	 * 
	 *tv_buy_service_roll_item_content
	 * 
	 * */
	public static final int tv_buy_service_roll_item_content=2131297759;
	/**
	 * 
	 *tv_buy_who_love
	 * 
	 * */
	public static final int tv_buy_who_love=2131297760;
	/**
	 * 
	 *tv_call_camera_change
	 * 
	 * */
	public static final int tv_call_camera_change=2131297761;
	/**
	 * 
	 *tv_call_camera_close
	 * 
	 * */
	public static final int tv_call_camera_close=2131297762;
	/**
	 * 
	 *tv_call_camera_desc
	 * 
	 * */
	public static final int tv_call_camera_desc=2131297763;
	/**
	 * 
	 *tv_call_camera_name
	 * 
	 * */
	public static final int tv_call_camera_name=2131297764;
	/**
	 * 
	 *tv_call_end_money
	 * 
	 * */
	public static final int tv_call_end_money=2131297765;
	/**
	 * 
	 *tv_call_end_num
	 * 
	 * */
	public static final int tv_call_end_num=2131297766;
	/**
	 * 
	 *tv_call_end_satisfaction
	 * 
	 * */
	public static final int tv_call_end_satisfaction=2131297767;
	/**
	 * 
	 *tv_call_end_yes
	 * 
	 * */
	public static final int tv_call_end_yes=2131297768;
	/**
	 * 
	 *tv_charm_fr_day
	 * 
	 * */
	public static final int tv_charm_fr_day=2131297769;
	/**
	 * 
	 *tv_charm_fr_week
	 * 
	 * */
	public static final int tv_charm_fr_week=2131297770;
	/**
	 * 
	 *tv_charm_hint
	 * 
	 * */
	public static final int tv_charm_hint=2131297771;
	/**
	 * 
	 *tv_charm_rv_f_ranking
	 * 
	 * */
	public static final int tv_charm_rv_f_ranking=2131297772;
	/**
	 * 
	 *tv_chat
	 * 
	 * */
	public static final int tv_chat=2131297773;
	/**
	 * 
	 *tv_chat_float_time
	 * 
	 * */
	public static final int tv_chat_float_time=2131297774;
	/**
	 * 
	 *tv_count_down
	 * 
	 * */
	public static final int tv_count_down=2131297775;
	/**
	 * 
	 *tv_count_gift_send_item
	 * 
	 * */
	public static final int tv_count_gift_send_item=2131297776;
	/**
	 * 
	 *tv_country_tv
	 * 
	 * */
	public static final int tv_country_tv=2131297777;
	/**
	 * 
	 *tv_day_pai_num
	 * 
	 * */
	public static final int tv_day_pai_num=2131297778;
	/**
	 * 
	 *tv_desc
	 * 
	 * */
	public static final int tv_desc=2131297779;
	/**
	 * 
	 *tv_diamond_meal_item_amount
	 * 
	 * */
	public static final int tv_diamond_meal_item_amount=2131297780;
	/**
	 * 
	 *tv_diamond_meal_item_count
	 * 
	 * */
	public static final int tv_diamond_meal_item_count=2131297781;
	/**
	 * 
	 *tv_diamond_meal_item_icon
	 * 
	 * */
	public static final int tv_diamond_meal_item_icon=2131297782;
	/**
	 * 
	 *tv_diamond_meal_item_name
	 * 
	 * */
	public static final int tv_diamond_meal_item_name=2131297783;
	/**
	 * 
	 *tv_diamond_meal_item_phone_bill
	 * 
	 * */
	public static final int tv_diamond_meal_item_phone_bill=2131297784;
	/**
	 * 
	 *tv_diamonds
	 * 
	 * */
	public static final int tv_diamonds=2131297785;
	/**
	 * 
	 *tv_distance
	 * 
	 * */
	public static final int tv_distance=2131297786;
	/**
	 * 
	 *tv_duration
	 * 
	 * */
	public static final int tv_duration=2131297787;
	/**
	 * 
	 *tv_dynamic_comment_item_content
	 * 
	 * */
	public static final int tv_dynamic_comment_item_content=2131297788;
	/**
	 * 
	 *tv_dynamic_comment_item_name
	 * 
	 * */
	public static final int tv_dynamic_comment_item_name=2131297789;
	/**
	 * 
	 *tv_dynamic_comment_item_time
	 * 
	 * */
	public static final int tv_dynamic_comment_item_time=2131297790;
	/**
	 * 
	 *tv_dynamic_info_comment_back
	 * 
	 * */
	public static final int tv_dynamic_info_comment_back=2131297791;
	/**
	 * 
	 *tv_dynamic_info_comment_send
	 * 
	 * */
	public static final int tv_dynamic_info_comment_send=2131297792;
	/**
	 * 
	 *tv_dynamic_item_address_1
	 * 
	 * */
	public static final int tv_dynamic_item_address_1=2131297793;
	/**
	 * 
	 *tv_dynamic_item_address_2
	 * 
	 * */
	public static final int tv_dynamic_item_address_2=2131297794;
	/**
	 * 
	 *tv_dynamic_item_des_1
	 * 
	 * */
	public static final int tv_dynamic_item_des_1=2131297795;
	/**
	 * 
	 *tv_dynamic_item_des_2
	 * 
	 * */
	public static final int tv_dynamic_item_des_2=2131297796;
	/**
	 * 
	 *tv_dynamic_item_name_1
	 * 
	 * */
	public static final int tv_dynamic_item_name_1=2131297797;
	/**
	 * 
	 *tv_dynamic_item_name_2
	 * 
	 * */
	public static final int tv_dynamic_item_name_2=2131297798;
	/**
	 * 
	 *tv_dynamic_item_sayhello_1
	 * 
	 * */
	public static final int tv_dynamic_item_sayhello_1=2131297799;
	/**
	 * 
	 *tv_dynamic_item_sayhello_2
	 * 
	 * */
	public static final int tv_dynamic_item_sayhello_2=2131297800;
	/**
	 * 
	 *tv_dynamic_item_voice_chat_1
	 * 
	 * */
	public static final int tv_dynamic_item_voice_chat_1=2131297801;
	/**
	 * 
	 *tv_dynamic_item_voice_chat_2
	 * 
	 * */
	public static final int tv_dynamic_item_voice_chat_2=2131297802;
	/**
	 * 
	 *tv_dynamic_net_error
	 * 
	 * */
	public static final int tv_dynamic_net_error=2131297803;
	/**
	 * 
	 *tv_dynamic_notice
	 * 
	 * */
	public static final int tv_dynamic_notice=2131297804;
	/**
	 * 
	 *tv_dynamic_sayhello
	 * 
	 * */
	public static final int tv_dynamic_sayhello=2131297805;
	/**
	 * 
	 *tv_dynamic_title
	 * 
	 * */
	public static final int tv_dynamic_title=2131297806;
	/**
	 * 
	 *tv_dynamic_top_address
	 * 
	 * */
	public static final int tv_dynamic_top_address=2131297807;
	/**
	 * 
	 *tv_dynamic_top_addtime
	 * 
	 * */
	public static final int tv_dynamic_top_addtime=2131297808;
	/**
	 * 
	 *tv_dynamic_top_age
	 * 
	 * */
	public static final int tv_dynamic_top_age=2131297809;
	/**
	 * 
	 *tv_dynamic_top_comment_count
	 * 
	 * */
	public static final int tv_dynamic_top_comment_count=2131297810;
	/**
	 * 
	 *tv_dynamic_top_nickname
	 * 
	 * */
	public static final int tv_dynamic_top_nickname=2131297811;
	/**
	 * 
	 *tv_dynamic_top_tag
	 * 
	 * */
	public static final int tv_dynamic_top_tag=2131297812;
	/**
	 * 
	 *tv_dynamic_top_title
	 * 
	 * */
	public static final int tv_dynamic_top_title=2131297813;
	/**
	 * 
	 *tv_dynamic_top_zan_count
	 * 
	 * */
	public static final int tv_dynamic_top_zan_count=2131297814;
	/**
	 * 
	 *tv_dynamic_topic
	 * 
	 * */
	public static final int tv_dynamic_topic=2131297815;
	/**
	 * 
	 *tv_dynamic_topic_des
	 * 
	 * */
	public static final int tv_dynamic_topic_des=2131297816;
	/**
	 * 
	 *tv_dynamic_topic_item_address
	 * 
	 * */
	public static final int tv_dynamic_topic_item_address=2131297817;
	/**
	 * 
	 *tv_dynamic_topic_item_addtime
	 * 
	 * */
	public static final int tv_dynamic_topic_item_addtime=2131297818;
	/**
	 * 
	 *tv_dynamic_topic_item_age
	 * 
	 * */
	public static final int tv_dynamic_topic_item_age=2131297819;
	/**
	 * 
	 *tv_dynamic_topic_item_comment_title
	 * 
	 * */
	public static final int tv_dynamic_topic_item_comment_title=2131297820;
	/**
	 * 
	 *tv_dynamic_topic_item_count
	 * 
	 * */
	public static final int tv_dynamic_topic_item_count=2131297821;
	/**
	 * 
	 *tv_dynamic_topic_item_des
	 * 
	 * */
	public static final int tv_dynamic_topic_item_des=2131297822;
	/**
	 * 
	 *tv_dynamic_topic_item_nickname
	 * 
	 * */
	public static final int tv_dynamic_topic_item_nickname=2131297823;
	/**
	 * 
	 *tv_dynamic_topic_item_tag
	 * 
	 * */
	public static final int tv_dynamic_topic_item_tag=2131297824;
	/**
	 * 
	 *tv_dynamic_topic_item_zan_count
	 * 
	 * */
	public static final int tv_dynamic_topic_item_zan_count=2131297825;
	/**
	 * 
	 *tv_dynamic_topic_title
	 * 
	 * */
	public static final int tv_dynamic_topic_title=2131297826;
	/**
	 * 
	 *tv_float_charm_remind_btn
	 * 
	 * */
	public static final int tv_float_charm_remind_btn=2131297827;
	/**
	 * 
	 *tv_float_charm_remind_content
	 * 
	 * */
	public static final int tv_float_charm_remind_content=2131297828;
	/**
	 * 
	 *tv_float_hot_remind_content
	 * 
	 * */
	public static final int tv_float_hot_remind_content=2131297829;
	/**
	 * 
	 *tv_float_remind_content
	 * 
	 * */
	public static final int tv_float_remind_content=2131297830;
	/**
	 * 
	 *tv_float_super_light_content
	 * 
	 * */
	public static final int tv_float_super_light_content=2131297831;
	/**
	 * 
	 *tv_float_super_like_content
	 * 
	 * */
	public static final int tv_float_super_like_content=2131297832;
	/**
	 * 
	 *tv_float_who_like_content
	 * 
	 * */
	public static final int tv_float_who_like_content=2131297833;
	/**
	 * 
	 *tv_from_super_light_icon
	 * 
	 * */
	public static final int tv_from_super_light_icon=2131297834;
	/**
	 * 
	 *tv_from_super_like_icon
	 * 
	 * */
	public static final int tv_from_super_like_icon=2131297835;
	/**
	 * 
	 *tv_gift_diamonds
	 * 
	 * */
	public static final int tv_gift_diamonds=2131297836;
	/**
	 * 
	 *tv_gift_name
	 * 
	 * */
	public static final int tv_gift_name=2131297837;
	/**
	 * 
	 *tv_gift_send_btn_text
	 * 
	 * */
	public static final int tv_gift_send_btn_text=2131297838;
	/**
	 * 
	 *tv_gift_send_btn_vip
	 * 
	 * */
	public static final int tv_gift_send_btn_vip=2131297839;
	/**
	 * 
	 *tv_gift_send_btn_vip_girl
	 * 
	 * */
	public static final int tv_gift_send_btn_vip_girl=2131297840;
	/**
	 * 
	 *tv_gift_send_count
	 * 
	 * */
	public static final int tv_gift_send_count=2131297841;
	/**
	 * 
	 *tv_gift_send_error
	 * 
	 * */
	public static final int tv_gift_send_error=2131297842;
	/**
	 * 
	 *tv_gift_send_price
	 * 
	 * */
	public static final int tv_gift_send_price=2131297843;
	/**
	 * 
	 *tv_gift_send_title
	 * 
	 * */
	public static final int tv_gift_send_title=2131297844;
	/**
	 * 
	 *tv_gifts_num
	 * 
	 * */
	public static final int tv_gifts_num=2131297845;
	/**
	 * 
	 *tv_girl_ada_desc
	 * 
	 * */
	public static final int tv_girl_ada_desc=2131297846;
	/**
	 * 
	 *tv_girl_ada_dia
	 * 
	 * */
	public static final int tv_girl_ada_dia=2131297847;
	/**
	 * 
	 *tv_girl_ada_money
	 * 
	 * */
	public static final int tv_girl_ada_money=2131297848;
	/**
	 * 
	 *tv_girl_ada_money_extra
	 * 
	 * */
	public static final int tv_girl_ada_money_extra=2131297849;
	/**
	 * 
	 *tv_give
	 * 
	 * */
	public static final int tv_give=2131297850;
	/**
	 * 
	 *tv_grid_item_nick_1
	 * 
	 * */
	public static final int tv_grid_item_nick_1=2131297851;
	/**
	 * 
	 *tv_hangup
	 * 
	 * */
	public static final int tv_hangup=2131297852;
	/**
	 * 
	 *tv_head_commit_yes
	 * 
	 * */
	public static final int tv_head_commit_yes=2131297853;
	/**
	 * 
	 *tv_hi_icon
	 * 
	 * */
	public static final int tv_hi_icon=2131297854;
	/**
	 * 
	 *tv_hi_icon_search
	 * 
	 * */
	public static final int tv_hi_icon_search=2131297855;
	/**
	 * 
	 *tv_hint
	 * 
	 * */
	public static final int tv_hint=2131297856;
	/**
	 * 
	 *tv_hot_banner_desc
	 * 
	 * */
	public static final int tv_hot_banner_desc=2131297857;
	/**
	 * 
	 *tv_hot_banner_dialog_ok
	 * 
	 * */
	public static final int tv_hot_banner_dialog_ok=2131297858;
	/**
	 * 
	 *tv_hot_banner_item_name
	 * 
	 * */
	public static final int tv_hot_banner_item_name=2131297859;
	/**
	 * 
	 *tv_input_text_cancel
	 * 
	 * */
	public static final int tv_input_text_cancel=2131297860;
	/**
	 * 
	 *tv_input_text_ok
	 * 
	 * */
	public static final int tv_input_text_ok=2131297861;
	/**
	 * 
	 *tv_input_text_title
	 * 
	 * */
	public static final int tv_input_text_title=2131297862;
	/**
	 * 
	 *tv_listen
	 * 
	 * */
	public static final int tv_listen=2131297863;
	/**
	 * 
	 *tv_little_helper_date
	 * 
	 * */
	public static final int tv_little_helper_date=2131297864;
	/**
	 * 
	 *tv_login_des_one
	 * 
	 * */
	public static final int tv_login_des_one=2131297865;
	/**
	 * 
	 *tv_login_des_two
	 * 
	 * */
	public static final int tv_login_des_two=2131297866;
	/**
	 * 
	 *tv_look
	 * 
	 * */
	public static final int tv_look=2131297867;
	/**
	 * 
	 *tv_look_contact_dialog_cancel
	 * 
	 * */
	public static final int tv_look_contact_dialog_cancel=2131297868;
	/**
	 * 
	 *tv_look_contact_dialog_content
	 * 
	 * */
	public static final int tv_look_contact_dialog_content=2131297869;
	/**
	 * 
	 *tv_look_contact_dialog_look
	 * 
	 * */
	public static final int tv_look_contact_dialog_look=2131297870;
	/**
	 * 
	 *tv_map_dialog_age
	 * 
	 * */
	public static final int tv_map_dialog_age=2131297871;
	/**
	 * 
	 *tv_map_dialog_distance
	 * 
	 * */
	public static final int tv_map_dialog_distance=2131297872;
	/**
	 * 
	 *tv_map_dialog_name
	 * 
	 * */
	public static final int tv_map_dialog_name=2131297873;
	/**
	 * 
	 *tv_map_dialog_sayhello_desc
	 * 
	 * */
	public static final int tv_map_dialog_sayhello_desc=2131297874;
	/**
	 * 
	 *tv_map_near_rv_address
	 * 
	 * */
	public static final int tv_map_near_rv_address=2131297875;
	/**
	 * 
	 *tv_map_near_rv_name
	 * 
	 * */
	public static final int tv_map_near_rv_name=2131297876;
	/**
	 * 
	 *tv_map_nearby_svip_btn
	 * 
	 * */
	public static final int tv_map_nearby_svip_btn=2131297877;
	/**
	 * 
	 *tv_map_neary_random_one
	 * 
	 * */
	public static final int tv_map_neary_random_one=2131297878;
	/**
	 * 
	 *tv_map_neary_random_two
	 * 
	 * */
	public static final int tv_map_neary_random_two=2131297879;
	/**
	 * 
	 *tv_match_msg_top_helper_content
	 * 
	 * */
	public static final int tv_match_msg_top_helper_content=2131297880;
	/**
	 * 
	 *tv_match_msg_top_love_count
	 * 
	 * */
	public static final int tv_match_msg_top_love_count=2131297881;
	/**
	 * 
	 *tv_match_msgbox_hint
	 * 
	 * */
	public static final int tv_match_msgbox_hint=2131297882;
	/**
	 * 
	 *tv_match_msgbox_item_content
	 * 
	 * */
	public static final int tv_match_msgbox_item_content=2131297883;
	/**
	 * 
	 *tv_match_msgbox_item_name
	 * 
	 * */
	public static final int tv_match_msgbox_item_name=2131297884;
	/**
	 * 
	 *tv_match_msgbox_item_time
	 * 
	 * */
	public static final int tv_match_msgbox_item_time=2131297885;
	/**
	 * 
	 *tv_match_msgbox_item_unread
	 * 
	 * */
	public static final int tv_match_msgbox_item_unread=2131297886;
	/**
	 * 
	 *tv_match_success_chat
	 * 
	 * */
	public static final int tv_match_success_chat=2131297887;
	/**
	 * 
	 *tv_match_success_close
	 * 
	 * */
	public static final int tv_match_success_close=2131297888;
	/**
	 * 
	 *tv_match_success_des
	 * 
	 * */
	public static final int tv_match_success_des=2131297889;
	/**
	 * 
	 *tv_me_inf_ada_content
	 * 
	 * */
	public static final int tv_me_inf_ada_content=2131297890;
	/**
	 * 
	 *tv_me_love_hint
	 * 
	 * */
	public static final int tv_me_love_hint=2131297891;
	/**
	 * 
	 *tv_me_love_num
	 * 
	 * */
	public static final int tv_me_love_num=2131297892;
	/**
	 * 
	 *tv_me_signature
	 * 
	 * */
	public static final int tv_me_signature=2131297893;
	/**
	 * 
	 *tv_message_content_set_reply
	 * 
	 * */
	public static final int tv_message_content_set_reply=2131297894;
	/**
	 * 
	 *tv_message_message
	 * 
	 * */
	public static final int tv_message_message=2131297895;
	/**
	 * 
	 *tv_message_send_success
	 * 
	 * */
	public static final int tv_message_send_success=2131297896;
	/**
	 * 
	 *tv_message_video_back_btn
	 * 
	 * */
	public static final int tv_message_video_back_btn=2131297897;
	/**
	 * 
	 *tv_message_video_back_desc
	 * 
	 * */
	public static final int tv_message_video_back_desc=2131297898;
	/**
	 * 
	 *tv_message_video_back_time
	 * 
	 * */
	public static final int tv_message_video_back_time=2131297899;
	/**
	 * 
	 *tv_msg_chat_content_gift
	 * 
	 * */
	public static final int tv_msg_chat_content_gift=2131297900;
	/**
	 * 
	 *tv_msg_chat_des_gift
	 * 
	 * */
	public static final int tv_msg_chat_des_gift=2131297901;
	/**
	 * 
	 *tv_msg_chat_match_card_desc
	 * 
	 * */
	public static final int tv_msg_chat_match_card_desc=2131297902;
	/**
	 * 
	 *tv_msg_chat_match_card_name
	 * 
	 * */
	public static final int tv_msg_chat_match_card_name=2131297903;
	/**
	 * 
	 *tv_msg_del_dialog_del
	 * 
	 * */
	public static final int tv_msg_del_dialog_del=2131297904;
	/**
	 * 
	 *tv_msg_num_tab
	 * 
	 * */
	public static final int tv_msg_num_tab=2131297905;
	/**
	 * 
	 *tv_msg_text_roll
	 * 
	 * */
	public static final int tv_msg_text_roll=2131297906;
	/**
	 * 
	 *tv_my_diamond_count
	 * 
	 * */
	public static final int tv_my_diamond_count=2131297907;
	/**
	 * 
	 *tv_name_gift_send_item
	 * 
	 * */
	public static final int tv_name_gift_send_item=2131297908;
	/**
	 * 
	 *tv_nearby_person_item_age
	 * 
	 * */
	public static final int tv_nearby_person_item_age=2131297909;
	/**
	 * 
	 *tv_nearby_person_item_distance
	 * 
	 * */
	public static final int tv_nearby_person_item_distance=2131297910;
	/**
	 * 
	 *tv_nearby_person_item_distancesss
	 * 
	 * */
	public static final int tv_nearby_person_item_distancesss=2131297911;
	/**
	 * 
	 *tv_nearby_person_item_height
	 * 
	 * */
	public static final int tv_nearby_person_item_height=2131297912;
	/**
	 * 
	 *tv_nearby_person_item_income
	 * 
	 * */
	public static final int tv_nearby_person_item_income=2131297913;
	/**
	 * 
	 *tv_nearby_person_item_nickname
	 * 
	 * */
	public static final int tv_nearby_person_item_nickname=2131297914;
	/**
	 * 
	 *tv_nearby_title
	 * 
	 * */
	public static final int tv_nearby_title=2131297915;
	/**
	 * 
	 *tv_one_credit
	 * 
	 * */
	public static final int tv_one_credit=2131297916;
	/**
	 * 
	 *tv_one_name
	 * 
	 * */
	public static final int tv_one_name=2131297917;
	/**
	 * 
	 *tv_onkey_hello
	 * 
	 * */
	public static final int tv_onkey_hello=2131297918;
	/**
	 * 
	 *tv_online_play_comment_item_age
	 * 
	 * */
	public static final int tv_online_play_comment_item_age=2131297919;
	/**
	 * 
	 *tv_online_play_comment_item_comment
	 * 
	 * */
	public static final int tv_online_play_comment_item_comment=2131297920;
	/**
	 * 
	 *tv_online_play_comment_item_name
	 * 
	 * */
	public static final int tv_online_play_comment_item_name=2131297921;
	/**
	 * 
	 *tv_online_play_comment_item_time
	 * 
	 * */
	public static final int tv_online_play_comment_item_time=2131297922;
	/**
	 * 
	 *tv_online_play_comment_title
	 * 
	 * */
	public static final int tv_online_play_comment_title=2131297923;
	/**
	 * 
	 *tv_online_play_details_address
	 * 
	 * */
	public static final int tv_online_play_details_address=2131297924;
	/**
	 * 
	 *tv_online_play_details_age
	 * 
	 * */
	public static final int tv_online_play_details_age=2131297925;
	/**
	 * 
	 *tv_online_play_details_comment_send
	 * 
	 * */
	public static final int tv_online_play_details_comment_send=2131297926;
	/**
	 * 
	 *tv_online_play_details_content
	 * 
	 * */
	public static final int tv_online_play_details_content=2131297927;
	/**
	 * 
	 *tv_online_play_details_name
	 * 
	 * */
	public static final int tv_online_play_details_name=2131297928;
	/**
	 * 
	 *tv_online_play_details_praise_count
	 * 
	 * */
	public static final int tv_online_play_details_praise_count=2131297929;
	/**
	 * 
	 *tv_online_play_details_talkrate
	 * 
	 * */
	public static final int tv_online_play_details_talkrate=2131297930;
	/**
	 * 
	 *tv_online_play_details_time
	 * 
	 * */
	public static final int tv_online_play_details_time=2131297931;
	/**
	 * 
	 *tv_online_play_hint
	 * 
	 * */
	public static final int tv_online_play_hint=2131297932;
	/**
	 * 
	 *tv_online_play_item_address
	 * 
	 * */
	public static final int tv_online_play_item_address=2131297933;
	/**
	 * 
	 *tv_online_play_item_age
	 * 
	 * */
	public static final int tv_online_play_item_age=2131297934;
	/**
	 * 
	 *tv_online_play_item_content
	 * 
	 * */
	public static final int tv_online_play_item_content=2131297935;
	/**
	 * 
	 *tv_online_play_item_name
	 * 
	 * */
	public static final int tv_online_play_item_name=2131297936;
	/**
	 * 
	 *tv_online_play_item_online_desc
	 * 
	 * */
	public static final int tv_online_play_item_online_desc=2131297937;
	/**
	 * 
	 *tv_online_play_item_praise_count
	 * 
	 * */
	public static final int tv_online_play_item_praise_count=2131297938;
	/**
	 * 
	 *tv_online_play_item_talkrate
	 * 
	 * */
	public static final int tv_online_play_item_talkrate=2131297939;
	/**
	 * 
	 *tv_online_play_more_dialog_close
	 * 
	 * */
	public static final int tv_online_play_more_dialog_close=2131297940;
	/**
	 * 
	 *tv_online_play_more_dialog_ok
	 * 
	 * */
	public static final int tv_online_play_more_dialog_ok=2131297941;
	/**
	 * 
	 *tv_online_play_tab_dynamic_title
	 * 
	 * */
	public static final int tv_online_play_tab_dynamic_title=2131297942;
	/**
	 * 
	 *tv_online_play_tab_private_title
	 * 
	 * */
	public static final int tv_online_play_tab_private_title=2131297943;
	/**
	 * 
	 *tv_online_private_error
	 * 
	 * */
	public static final int tv_online_private_error=2131297944;
	/**
	 * 
	 *tv_online_private_item_praise_count
	 * 
	 * */
	public static final int tv_online_private_item_praise_count=2131297945;
	/**
	 * 
	 *tv_online_private_video_age
	 * 
	 * */
	public static final int tv_online_private_video_age=2131297946;
	/**
	 * 
	 *tv_online_private_video_name
	 * 
	 * */
	public static final int tv_online_private_video_name=2131297947;
	/**
	 * 
	 *tv_online_private_video_praise_count
	 * 
	 * */
	public static final int tv_online_private_video_praise_count=2131297948;
	/**
	 * 
	 *tv_online_private_video_sign_desc
	 * 
	 * */
	public static final int tv_online_private_video_sign_desc=2131297949;
	/**
	 * 
	 *tv_pai_yes
	 * 
	 * */
	public static final int tv_pai_yes=2131297950;
	/**
	 * 
	 *tv_pay_dialog_viewp_1_des
	 * 
	 * */
	public static final int tv_pay_dialog_viewp_1_des=2131297951;
	/**
	 * 
	 *tv_pay_dialog_viewp_1_title
	 * 
	 * */
	public static final int tv_pay_dialog_viewp_1_title=2131297952;
	/**
	 * 
	 *tv_pay_dialog_viewp_2_des
	 * 
	 * */
	public static final int tv_pay_dialog_viewp_2_des=2131297953;
	/**
	 * 
	 *tv_pay_dialog_viewp_2_title
	 * 
	 * */
	public static final int tv_pay_dialog_viewp_2_title=2131297954;
	/**
	 * 
	 *tv_pay_dialog_viewp_location_des
	 * 
	 * */
	public static final int tv_pay_dialog_viewp_location_des=2131297955;
	/**
	 * 
	 *tv_pay_dialog_viewp_location_title
	 * 
	 * */
	public static final int tv_pay_dialog_viewp_location_title=2131297956;
	/**
	 * 
	 *tv_pay_dialog_viewp_voice_des
	 * 
	 * */
	public static final int tv_pay_dialog_viewp_voice_des=2131297957;
	/**
	 * 
	 *tv_pay_dialog_viewp_voice_title
	 * 
	 * */
	public static final int tv_pay_dialog_viewp_voice_title=2131297958;
	/**
	 * 
	 *tv_pay_dialog_viewpage_sendmsg_des
	 * 
	 * */
	public static final int tv_pay_dialog_viewpage_sendmsg_des=2131297959;
	/**
	 * 
	 *tv_pay_dialog_viewpage_sendmsg_title
	 * 
	 * */
	public static final int tv_pay_dialog_viewpage_sendmsg_title=2131297960;
	/**
	 * 
	 *tv_pay_intercept_dialog_cancel
	 * 
	 * */
	public static final int tv_pay_intercept_dialog_cancel=2131297961;
	/**
	 * 
	 *tv_pay_intercept_dialog_content
	 * 
	 * */
	public static final int tv_pay_intercept_dialog_content=2131297962;
	/**
	 * 
	 *tv_pay_intercept_dialog_sure
	 * 
	 * */
	public static final int tv_pay_intercept_dialog_sure=2131297963;
	/**
	 * 
	 *tv_pay_select_buy
	 * 
	 * */
	public static final int tv_pay_select_buy=2131297964;
	/**
	 * 
	 *tv_pay_signing_desc
	 * 
	 * */
	public static final int tv_pay_signing_desc=2131297965;
	/**
	 * 
	 *tv_pay_voice_name
	 * 
	 * */
	public static final int tv_pay_voice_name=2131297966;
	/**
	 * 
	 *tv_pay_voice_price
	 * 
	 * */
	public static final int tv_pay_voice_price=2131297967;
	/**
	 * 
	 *tv_permission_dialog_cancel
	 * 
	 * */
	public static final int tv_permission_dialog_cancel=2131297968;
	/**
	 * 
	 *tv_permission_dialog_content
	 * 
	 * */
	public static final int tv_permission_dialog_content=2131297969;
	/**
	 * 
	 *tv_permission_dialog_open
	 * 
	 * */
	public static final int tv_permission_dialog_open=2131297970;
	/**
	 * 
	 *tv_permission_dialog_title
	 * 
	 * */
	public static final int tv_permission_dialog_title=2131297971;
	/**
	 * 
	 *tv_person_net_error
	 * 
	 * */
	public static final int tv_person_net_error=2131297972;
	/**
	 * 
	 *tv_phone_login_getcode
	 * 
	 * */
	public static final int tv_phone_login_getcode=2131297973;
	/**
	 * 
	 *tv_play_button
	 * 
	 * */
	public static final int tv_play_button=2131297974;
	/**
	 * 
	 *tv_pop_msg_content
	 * 
	 * */
	public static final int tv_pop_msg_content=2131297975;
	/**
	 * 
	 *tv_pop_msg_name
	 * 
	 * */
	public static final int tv_pop_msg_name=2131297976;
	/**
	 * 
	 *tv_pop_video_age
	 * 
	 * */
	public static final int tv_pop_video_age=2131297977;
	/**
	 * 
	 *tv_pop_video_cons
	 * 
	 * */
	public static final int tv_pop_video_cons=2131297978;
	/**
	 * 
	 *tv_pop_video_height
	 * 
	 * */
	public static final int tv_pop_video_height=2131297979;
	/**
	 * 
	 *tv_pop_video_name
	 * 
	 * */
	public static final int tv_pop_video_name=2131297980;
	/**
	 * 
	 *tv_pop_video_one
	 * 
	 * */
	public static final int tv_pop_video_one=2131297981;
	/**
	 * 
	 *tv_pop_video_two
	 * 
	 * */
	public static final int tv_pop_video_two=2131297982;
	/**
	 * 
	 *tv_pric_num
	 * 
	 * */
	public static final int tv_pric_num=2131297983;
	/**
	 * 
	 *tv_private_info_des
	 * 
	 * */
	public static final int tv_private_info_des=2131297984;
	/**
	 * 
	 *tv_private_info_item_content
	 * 
	 * */
	public static final int tv_private_info_item_content=2131297985;
	/**
	 * 
	 *tv_private_info_title
	 * 
	 * */
	public static final int tv_private_info_title=2131297986;
	/**
	 * 
	 *tv_private_info_title_vice
	 * 
	 * */
	public static final int tv_private_info_title_vice=2131297987;
	/**
	 * 
	 *tv_prompt
	 * 
	 * */
	public static final int tv_prompt=2131297988;
	/**
	 * 
	 *tv_qa_answer_header
	 * 
	 * */
	public static final int tv_qa_answer_header=2131297989;
	/**
	 * 
	 *tv_qa_item_answer
	 * 
	 * */
	public static final int tv_qa_item_answer=2131297990;
	/**
	 * 
	 *tv_qa_item_question
	 * 
	 * */
	public static final int tv_qa_item_question=2131297991;
	/**
	 * 
	 *tv_recall_back_dialog_address
	 * 
	 * */
	public static final int tv_recall_back_dialog_address=2131297992;
	/**
	 * 
	 *tv_recall_back_dialog_age
	 * 
	 * */
	public static final int tv_recall_back_dialog_age=2131297993;
	/**
	 * 
	 *tv_recall_back_dialog_cancel
	 * 
	 * */
	public static final int tv_recall_back_dialog_cancel=2131297994;
	/**
	 * 
	 *tv_recall_back_dialog_content
	 * 
	 * */
	public static final int tv_recall_back_dialog_content=2131297995;
	/**
	 * 
	 *tv_recall_back_dialog_name
	 * 
	 * */
	public static final int tv_recall_back_dialog_name=2131297996;
	/**
	 * 
	 *tv_recall_back_dialog_sure
	 * 
	 * */
	public static final int tv_recall_back_dialog_sure=2131297997;
	/**
	 * 
	 *tv_red_wrap_get_dialog_amount
	 * 
	 * */
	public static final int tv_red_wrap_get_dialog_amount=2131297998;
	/**
	 * 
	 *tv_red_wrap_get_dialog_desc
	 * 
	 * */
	public static final int tv_red_wrap_get_dialog_desc=2131297999;
	/**
	 * 
	 *tv_red_wrap_get_dialog_use
	 * 
	 * */
	public static final int tv_red_wrap_get_dialog_use=2131298000;
	/**
	 * 
	 *tv_red_wrap_hint
	 * 
	 * */
	public static final int tv_red_wrap_hint=2131298001;
	/**
	 * 
	 *tv_red_wrap_item_amount
	 * 
	 * */
	public static final int tv_red_wrap_item_amount=2131298002;
	/**
	 * 
	 *tv_red_wrap_item_amount_desc
	 * 
	 * */
	public static final int tv_red_wrap_item_amount_desc=2131298003;
	/**
	 * 
	 *tv_red_wrap_item_desc
	 * 
	 * */
	public static final int tv_red_wrap_item_desc=2131298004;
	/**
	 * 
	 *tv_red_wrap_item_icon
	 * 
	 * */
	public static final int tv_red_wrap_item_icon=2131298005;
	/**
	 * 
	 *tv_red_wrap_item_line
	 * 
	 * */
	public static final int tv_red_wrap_item_line=2131298006;
	/**
	 * 
	 *tv_red_wrap_item_use
	 * 
	 * */
	public static final int tv_red_wrap_item_use=2131298007;
	/**
	 * 
	 *tv_reg_desc
	 * 
	 * */
	public static final int tv_reg_desc=2131298008;
	/**
	 * 
	 *tv_reg_dialog_birthday
	 * 
	 * */
	public static final int tv_reg_dialog_birthday=2131298009;
	/**
	 * 
	 *tv_reg_dialog_birthday_title
	 * 
	 * */
	public static final int tv_reg_dialog_birthday_title=2131298010;
	/**
	 * 
	 *tv_reg_dialog_change
	 * 
	 * */
	public static final int tv_reg_dialog_change=2131298011;
	/**
	 * 
	 *tv_reg_dialog_nick
	 * 
	 * */
	public static final int tv_reg_dialog_nick=2131298012;
	/**
	 * 
	 *tv_reg_dialog_nickname
	 * 
	 * */
	public static final int tv_reg_dialog_nickname=2131298013;
	/**
	 * 
	 *tv_reg_dialog_sex_boy
	 * 
	 * */
	public static final int tv_reg_dialog_sex_boy=2131298014;
	/**
	 * 
	 *tv_reg_dialog_sex_gril
	 * 
	 * */
	public static final int tv_reg_dialog_sex_gril=2131298015;
	/**
	 * 
	 *tv_reg_lead_privacy
	 * 
	 * */
	public static final int tv_reg_lead_privacy=2131298016;
	/**
	 * 
	 *tv_reg_lead_protocal
	 * 
	 * */
	public static final int tv_reg_lead_protocal=2131298017;
	/**
	 * 
	 *tv_reg_lead_register
	 * 
	 * */
	public static final int tv_reg_lead_register=2131298018;
	/**
	 * 
	 *tv_reg_title
	 * 
	 * */
	public static final int tv_reg_title=2131298019;
	/**
	 * 
	 *tv_rv_day
	 * 
	 * */
	public static final int tv_rv_day=2131298020;
	/**
	 * 
	 *tv_select_checkbox
	 * 
	 * */
	public static final int tv_select_checkbox=2131298021;
	/**
	 * 
	 *tv_select_text
	 * 
	 * */
	public static final int tv_select_text=2131298022;
	/**
	 * 
	 *tv_send_gift_hint
	 * 
	 * */
	public static final int tv_send_gift_hint=2131298023;
	/**
	 * 
	 *tv_service_item_amount
	 * 
	 * */
	public static final int tv_service_item_amount=2131298024;
	/**
	 * 
	 *tv_service_item_des_four
	 * 
	 * */
	public static final int tv_service_item_des_four=2131298025;
	/**
	 * 
	 *tv_service_item_des_one
	 * 
	 * */
	public static final int tv_service_item_des_one=2131298026;
	/**
	 * 
	 *tv_service_item_des_three
	 * 
	 * */
	public static final int tv_service_item_des_three=2131298027;
	/**
	 * 
	 *tv_service_item_des_two
	 * 
	 * */
	public static final int tv_service_item_des_two=2131298028;
	/**
	 * 
	 *tv_service_item_phone_bill
	 * 
	 * */
	public static final int tv_service_item_phone_bill=2131298029;
	/**
	 * 
	 *tv_shiming_no_des
	 * 
	 * */
	public static final int tv_shiming_no_des=2131298030;
	/**
	 * 
	 *tv_small_bell
	 * 
	 * */
	public static final int tv_small_bell=2131298031;
	/**
	 * 
	 *tv_some_love_you_text
	 * 
	 * */
	public static final int tv_some_love_you_text=2131298032;
	/**
	 * 
	 *tv_some_love_you_yes
	 * 
	 * */
	public static final int tv_some_love_you_yes=2131298033;
	/**
	 * 
	 *tv_space_dynamic_count
	 * 
	 * */
	public static final int tv_space_dynamic_count=2131298034;
	/**
	 * 
	 *tv_space_dynamic_time
	 * 
	 * */
	public static final int tv_space_dynamic_time=2131298035;
	/**
	 * 
	 *tv_space_dynamic_title
	 * 
	 * */
	public static final int tv_space_dynamic_title=2131298036;
	/**
	 * 
	 *tv_super_light_hint_close
	 * 
	 * */
	public static final int tv_super_light_hint_close=2131298037;
	/**
	 * 
	 *tv_super_light_hint_content
	 * 
	 * */
	public static final int tv_super_light_hint_content=2131298038;
	/**
	 * 
	 *tv_super_light_hint_ok
	 * 
	 * */
	public static final int tv_super_light_hint_ok=2131298039;
	/**
	 * 
	 *tv_super_like_dialog_address
	 * 
	 * */
	public static final int tv_super_like_dialog_address=2131298040;
	/**
	 * 
	 *tv_super_like_dialog_age
	 * 
	 * */
	public static final int tv_super_like_dialog_age=2131298041;
	/**
	 * 
	 *tv_super_like_dialog_close
	 * 
	 * */
	public static final int tv_super_like_dialog_close=2131298042;
	/**
	 * 
	 *tv_super_like_dialog_name
	 * 
	 * */
	public static final int tv_super_like_dialog_name=2131298043;
	/**
	 * 
	 *tv_super_like_dialog_ok
	 * 
	 * */
	public static final int tv_super_like_dialog_ok=2131298044;
	/**
	 * 
	 *tv_svip_meal_item_desc
	 * 
	 * */
	public static final int tv_svip_meal_item_desc=2131298045;
	/**
	 * 
	 *tv_svip_meal_item_name
	 * 
	 * */
	public static final int tv_svip_meal_item_name=2131298046;
	/**
	 * 
	 *tv_svip_meal_item_off
	 * 
	 * */
	public static final int tv_svip_meal_item_off=2131298047;
	/**
	 * 
	 *tv_svip_meal_item_open
	 * 
	 * */
	public static final int tv_svip_meal_item_open=2131298048;
	/**
	 * 
	 *tv_svip_meal_item_tag
	 * 
	 * */
	public static final int tv_svip_meal_item_tag=2131298049;
	/**
	 * 
	 *tv_tag_type_dialog_cancel
	 * 
	 * */
	public static final int tv_tag_type_dialog_cancel=2131298050;
	/**
	 * 
	 *tv_tag_type_dialog_ok
	 * 
	 * */
	public static final int tv_tag_type_dialog_ok=2131298051;
	/**
	 * 
	 *tv_tag_type_dialog_title
	 * 
	 * */
	public static final int tv_tag_type_dialog_title=2131298052;
	/**
	 * 
	 *tv_tag_type_list_item_name
	 * 
	 * */
	public static final int tv_tag_type_list_item_name=2131298053;
	/**
	 * 
	 *tv_tags_des
	 * 
	 * */
	public static final int tv_tags_des=2131298054;
	/**
	 * 
	 *tv_test_address
	 * 
	 * */
	public static final int tv_test_address=2131298055;
	/**
	 * 
	 *tv_test_env
	 * 
	 * */
	public static final int tv_test_env=2131298056;
	/**
	 * 
	 *tv_text_five
	 * 
	 * */
	public static final int tv_text_five=2131298057;
	/**
	 * 
	 *tv_text_four
	 * 
	 * */
	public static final int tv_text_four=2131298058;
	/**
	 * 
	 *tv_text_one
	 * 
	 * */
	public static final int tv_text_one=2131298059;
	/**
	 * 
	 *tv_text_tag
	 * 
	 * */
	public static final int tv_text_tag=2131298060;
	/**
	 * 
	 *tv_text_three
	 * 
	 * */
	public static final int tv_text_three=2131298061;
	/**
	 * 
	 *tv_text_two
	 * 
	 * */
	public static final int tv_text_two=2131298062;
	/**
	 * 
	 *tv_three_credit
	 * 
	 * */
	public static final int tv_three_credit=2131298063;
	/**
	 * 
	 *tv_three_name
	 * 
	 * */
	public static final int tv_three_name=2131298064;
	/**
	 * 
	 *tv_topic_error
	 * 
	 * */
	public static final int tv_topic_error=2131298065;
	/**
	 * 
	 *tv_topic_item_title
	 * 
	 * */
	public static final int tv_topic_item_title=2131298066;
	/**
	 * 
	 *tv_twenty
	 * 
	 * */
	public static final int tv_twenty=2131298067;
	/**
	 * 
	 *tv_two_credit
	 * 
	 * */
	public static final int tv_two_credit=2131298068;
	/**
	 * 
	 *tv_two_name
	 * 
	 * */
	public static final int tv_two_name=2131298069;
	/**
	 * 
	 *tv_ui_cancel
	 * 
	 * */
	public static final int tv_ui_cancel=2131298070;
	/**
	 * 
	 *tv_ui_confirm
	 * 
	 * */
	public static final int tv_ui_confirm=2131298071;
	/**
	 * 
	 *tv_ui_title
	 * 
	 * */
	public static final int tv_ui_title=2131298072;
	/**
	 * 
	 *tv_up_head_yes
	 * 
	 * */
	public static final int tv_up_head_yes=2131298073;
	/**
	 * 
	 *tv_upload_head_guide_dialog_btn
	 * 
	 * */
	public static final int tv_upload_head_guide_dialog_btn=2131298074;
	/**
	 * 
	 *tv_upload_photo_btn
	 * 
	 * */
	public static final int tv_upload_photo_btn=2131298075;
	/**
	 * 
	 *tv_upload_photo_desc
	 * 
	 * */
	public static final int tv_upload_photo_desc=2131298076;
	/**
	 * 
	 *tv_user_space_age
	 * 
	 * */
	public static final int tv_user_space_age=2131298077;
	/**
	 * 
	 *tv_user_space_const
	 * 
	 * */
	public static final int tv_user_space_const=2131298078;
	/**
	 * 
	 *tv_user_space_credit
	 * 
	 * */
	public static final int tv_user_space_credit=2131298079;
	/**
	 * 
	 *tv_user_space_monologue
	 * 
	 * */
	public static final int tv_user_space_monologue=2131298080;
	/**
	 * 
	 *tv_user_space_name
	 * 
	 * */
	public static final int tv_user_space_name=2131298081;
	/**
	 * 
	 *tv_user_space_photo_count
	 * 
	 * */
	public static final int tv_user_space_photo_count=2131298082;
	/**
	 * 
	 *tv_user_space_photo_permission
	 * 
	 * */
	public static final int tv_user_space_photo_permission=2131298083;
	/**
	 * 
	 *tv_user_space_religion
	 * 
	 * */
	public static final int tv_user_space_religion=2131298084;
	/**
	 * 
	 *tv_user_space_tag
	 * 
	 * */
	public static final int tv_user_space_tag=2131298085;
	/**
	 * 
	 *tv_user_space_title
	 * 
	 * */
	public static final int tv_user_space_title=2131298086;
	/**
	 * 
	 *tv_user_space_work
	 * 
	 * */
	public static final int tv_user_space_work=2131298087;
	/**
	 * 
	 *tv_video_audio_des
	 * 
	 * */
	public static final int tv_video_audio_des=2131298088;
	/**
	 * 
	 *tv_video_cancel_des
	 * 
	 * */
	public static final int tv_video_cancel_des=2131298089;
	/**
	 * 
	 *tv_video_card_age
	 * 
	 * */
	public static final int tv_video_card_age=2131298090;
	/**
	 * 
	 *tv_video_card_content
	 * 
	 * */
	public static final int tv_video_card_content=2131298091;
	/**
	 * 
	 *tv_video_card_name
	 * 
	 * */
	public static final int tv_video_card_name=2131298092;
	/**
	 * 
	 *tv_video_des
	 * 
	 * */
	public static final int tv_video_des=2131298093;
	/**
	 * 
	 *tv_video_desc
	 * 
	 * */
	public static final int tv_video_desc=2131298094;
	/**
	 * 
	 *tv_video_listen
	 * 
	 * */
	public static final int tv_video_listen=2131298095;
	/**
	 * 
	 *tv_video_name
	 * 
	 * */
	public static final int tv_video_name=2131298096;
	/**
	 * 
	 *tv_video_nick_name
	 * 
	 * */
	public static final int tv_video_nick_name=2131298097;
	/**
	 * 
	 *tv_video_play_roll_item_content
	 * 
	 * */
	public static final int tv_video_play_roll_item_content=2131298098;
	/**
	 * 
	 *tv_video_price
	 * 
	 * */
	public static final int tv_video_price=2131298099;
	/**
	 * 
	 *tv_video_refuse
	 * 
	 * */
	public static final int tv_video_refuse=2131298100;
	/**
	 * 
	 *tv_video_refuse_des
	 * 
	 * */
	public static final int tv_video_refuse_des=2131298101;
	/**
	 * 
	 *tv_video_switch_camera_des
	 * 
	 * */
	public static final int tv_video_switch_camera_des=2131298102;
	/**
	 * 
	 *tv_video_time
	 * 
	 * */
	public static final int tv_video_time=2131298103;
	/**
	 * 
	 *tv_video_wait_dialog_cancel
	 * 
	 * */
	public static final int tv_video_wait_dialog_cancel=2131298104;
	/**
	 * 
	 *tv_video_wait_dialog_pay
	 * 
	 * */
	public static final int tv_video_wait_dialog_pay=2131298105;
	/**
	 * 
	 *tv_video_yes
	 * 
	 * */
	public static final int tv_video_yes=2131298106;
	/**
	 * 
	 *tv_vip_end_time
	 * 
	 * */
	public static final int tv_vip_end_time=2131298107;
	/**
	 * 
	 *tv_vip_open_hint_close
	 * 
	 * */
	public static final int tv_vip_open_hint_close=2131298108;
	/**
	 * 
	 *tv_vip_open_hint_content
	 * 
	 * */
	public static final int tv_vip_open_hint_content=2131298109;
	/**
	 * 
	 *tv_vip_open_hint_ok
	 * 
	 * */
	public static final int tv_vip_open_hint_ok=2131298110;
	/**
	 * 
	 *tv_vip_renew_dialog_renew
	 * 
	 * */
	public static final int tv_vip_renew_dialog_renew=2131298111;
	/**
	 * 
	 *tv_visit_me_des
	 * 
	 * */
	public static final int tv_visit_me_des=2131298112;
	/**
	 * 
	 *tv_visit_me_empty
	 * 
	 * */
	public static final int tv_visit_me_empty=2131298113;
	/**
	 * 
	 *tv_visit_me_name
	 * 
	 * */
	public static final int tv_visit_me_name=2131298114;
	/**
	 * 
	 *tv_visitor_num
	 * 
	 * */
	public static final int tv_visitor_num=2131298115;
	/**
	 * 
	 *tv_voice_chat_dialog_cancel
	 * 
	 * */
	public static final int tv_voice_chat_dialog_cancel=2131298116;
	/**
	 * 
	 *tv_voice_chat_dialog_diamonds
	 * 
	 * */
	public static final int tv_voice_chat_dialog_diamonds=2131298117;
	/**
	 * 
	 *tv_voice_chat_dialog_ok
	 * 
	 * */
	public static final int tv_voice_chat_dialog_ok=2131298118;
	/**
	 * 
	 *tv_voice_chat_dialog_pricedes
	 * 
	 * */
	public static final int tv_voice_chat_dialog_pricedes=2131298119;
	/**
	 * 
	 *tv_voice_desc_two
	 * 
	 * */
	public static final int tv_voice_desc_two=2131298120;
	/**
	 * 
	 *tv_voice_dia
	 * 
	 * */
	public static final int tv_voice_dia=2131298121;
	/**
	 * 
	 *tv_voice_diamond_lack_cancel
	 * 
	 * */
	public static final int tv_voice_diamond_lack_cancel=2131298122;
	/**
	 * 
	 *tv_voice_diamond_lack_ok
	 * 
	 * */
	public static final int tv_voice_diamond_lack_ok=2131298123;
	/**
	 * 
	 *tv_voice_end_dialog_cancel
	 * 
	 * */
	public static final int tv_voice_end_dialog_cancel=2131298124;
	/**
	 * 
	 *tv_voice_end_dialog_content
	 * 
	 * */
	public static final int tv_voice_end_dialog_content=2131298125;
	/**
	 * 
	 *tv_voice_end_dialog_open
	 * 
	 * */
	public static final int tv_voice_end_dialog_open=2131298126;
	/**
	 * 
	 *tv_voice_follow
	 * 
	 * */
	public static final int tv_voice_follow=2131298127;
	/**
	 * 
	 *tv_voice_hf_des
	 * 
	 * */
	public static final int tv_voice_hf_des=2131298128;
	/**
	 * 
	 *tv_voice_hint
	 * 
	 * */
	public static final int tv_voice_hint=2131298129;
	/**
	 * 
	 *tv_voice_refuse_des
	 * 
	 * */
	public static final int tv_voice_refuse_des=2131298130;
	/**
	 * 
	 *tv_voice_refuse_tips_ll
	 * 
	 * */
	public static final int tv_voice_refuse_tips_ll=2131298131;
	/**
	 * 
	 *tv_voice_strategy_desc
	 * 
	 * */
	public static final int tv_voice_strategy_desc=2131298132;
	/**
	 * 
	 *tv_voice_strategy_desc_two
	 * 
	 * */
	public static final int tv_voice_strategy_desc_two=2131298133;
	/**
	 * 
	 *tv_voice_strategy_listen
	 * 
	 * */
	public static final int tv_voice_strategy_listen=2131298134;
	/**
	 * 
	 *tv_voice_strategy_name
	 * 
	 * */
	public static final int tv_voice_strategy_name=2131298135;
	/**
	 * 
	 *tv_voice_strategy_refuse
	 * 
	 * */
	public static final int tv_voice_strategy_refuse=2131298136;
	/**
	 * 
	 *tv_waiting_hint
	 * 
	 * */
	public static final int tv_waiting_hint=2131298137;
	/**
	 * 
	 *tv_wd_girl_gift
	 * 
	 * */
	public static final int tv_wd_girl_gift=2131298138;
	/**
	 * 
	 *tv_wd_hint_back
	 * 
	 * */
	public static final int tv_wd_hint_back=2131298139;
	/**
	 * 
	 *tv_who_love_rv_date
	 * 
	 * */
	public static final int tv_who_love_rv_date=2131298140;
	/**
	 * 
	 *tv_who_love_rv_desc
	 * 
	 * */
	public static final int tv_who_love_rv_desc=2131298141;
	/**
	 * 
	 *tv_who_love_rv_name
	 * 
	 * */
	public static final int tv_who_love_rv_name=2131298142;
	/**
	 * 
	 *tv_who_love_rv_pair
	 * 
	 * */
	public static final int tv_who_love_rv_pair=2131298143;
	/**
	 * 
	 *tv_who_love_title
	 * 
	 * */
	public static final int tv_who_love_title=2131298144;
	/**
	 * 
	 *tv_window_app_name
	 * 
	 * */
	public static final int tv_window_app_name=2131298145;
	/**
	 * 
	 *tv_window_close
	 * 
	 * */
	public static final int tv_window_close=2131298146;
	/**
	 * 
	 *tv_window_content
	 * 
	 * */
	public static final int tv_window_content=2131298147;
	/**
	 * 
	 *tv_window_logo
	 * 
	 * */
	public static final int tv_window_logo=2131298148;
	/**
	 * 
	 *tv_window_name
	 * 
	 * */
	public static final int tv_window_name=2131298149;
	/**
	 * 
	 *tv_window_top_age
	 * 
	 * */
	public static final int tv_window_top_age=2131298150;
	/**
	 * 
	 *tv_window_top_close
	 * 
	 * */
	public static final int tv_window_top_close=2131298151;
	/**
	 * 
	 *tv_window_top_height
	 * 
	 * */
	public static final int tv_window_top_height=2131298152;
	/**
	 * 
	 *tv_window_top_look
	 * 
	 * */
	public static final int tv_window_top_look=2131298153;
	/**
	 * 
	 *tv_window_top_name
	 * 
	 * */
	public static final int tv_window_top_name=2131298154;
	/**
	 * 
	 *type_circle
	 * 
	 * */
	public static final int type_circle=2131298155;
	/**
	 * 
	 *type_rect
	 * 
	 * */
	public static final int type_rect=2131298156;
	/**
	 * 
	 *ultraviewpager_page_container
	 * 
	 * */
	public static final int ultraviewpager_page_container=2131298157;
	/**
	 * 
	 *umsgcnt
	 * 
	 * */
	public static final int umsgcnt=2131298158;
	/**
	 * 
	 *unchecked
	 * 
	 * */
	public static final int unchecked=2131298159;
	/**
	 * 
	 *uniform
	 * 
	 * */
	public static final int uniform=2131298160;
	/**
	 * 
	 *unknown
	 * 
	 * */
	public static final int unknown=2131298161;
	/**
	 * 
	 *unlabeled
	 * 
	 * */
	public static final int unlabeled=2131298162;
	/**
	 * 
	 *unread_voice_messages
	 * 
	 * */
	public static final int unread_voice_messages=2131298163;
	/**
	 * 
	 *up
	 * 
	 * */
	public static final int up=2131298164;
	/**
	 * 
	 *up_load_woman_voice_dialog
	 * 
	 * */
	public static final int up_load_woman_voice_dialog=2131298165;
	/**
	 * 
	 *upgraded_members
	 * 
	 * */
	public static final int upgraded_members=2131298166;
	/**
	 * 
	 *upload_photo_img
	 * 
	 * */
	public static final int upload_photo_img=2131298167;
	/**
	 * 
	 *useLogo
	 * 
	 * */
	public static final int useLogo=2131298168;
	/**
	 * 
	 *user_age
	 * 
	 * */
	public static final int user_age=2131298169;
	/**
	 * 
	 *user_height
	 * 
	 * */
	public static final int user_height=2131298170;
	/**
	 * 
	 *user_hi_tv
	 * 
	 * */
	public static final int user_hi_tv=2131298171;
	/**
	 * 
	 *user_icon
	 * 
	 * */
	public static final int user_icon=2131298172;
	/**
	 * 
	 *user_message_hi_rel
	 * 
	 * */
	public static final int user_message_hi_rel=2131298173;
	/**
	 * 
	 *user_message_vedio_rel
	 * 
	 * */
	public static final int user_message_vedio_rel=2131298174;
	/**
	 * 
	 *user_name
	 * 
	 * */
	public static final int user_name=2131298175;
	/**
	 * 
	 *user_name_layout
	 * 
	 * */
	public static final int user_name_layout=2131298176;
	/**
	 * 
	 *user_space_country_im
	 * 
	 * */
	public static final int user_space_country_im=2131298177;
	/**
	 * 
	 *user_space_country_ll
	 * 
	 * */
	public static final int user_space_country_ll=2131298178;
	/**
	 * 
	 *user_space_country_name
	 * 
	 * */
	public static final int user_space_country_name=2131298179;
	/**
	 * 
	 *user_space_photo_line
	 * 
	 * */
	public static final int user_space_photo_line=2131298180;
	/**
	 * 
	 *user_space_private_info_layout
	 * 
	 * */
	public static final int user_space_private_info_layout=2131298181;
	/**
	 * 
	 *user_space_title_line
	 * 
	 * */
	public static final int user_space_title_line=2131298182;
	/**
	 * 
	 *user_space_type_tv
	 * 
	 * */
	public static final int user_space_type_tv=2131298183;
	/**
	 * 
	 *user_space_video_item_layout
	 * 
	 * */
	public static final int user_space_video_item_layout=2131298184;
	/**
	 * 
	 *user_space_video_price_tv
	 * 
	 * */
	public static final int user_space_video_price_tv=2131298185;
	/**
	 * 
	 *user_vedio_price_ll
	 * 
	 * */
	public static final int user_vedio_price_ll=2131298186;
	/**
	 * 
	 *v_dot
	 * 
	 * */
	public static final int v_dot=2131298187;
	/**
	 * 
	 *v_ui_line
	 * 
	 * */
	public static final int v_ui_line=2131298188;
	/**
	 * 
	 *vertical
	 * 
	 * */
	public static final int vertical=2131298189;
	/**
	 * 
	 *video_invi_im
	 * 
	 * */
	public static final int video_invi_im=2131298190;
	/**
	 * 
	 *video_one_rl
	 * 
	 * */
	public static final int video_one_rl=2131298191;
	/**
	 * 
	 *video_play_countrt_im
	 * 
	 * */
	public static final int video_play_countrt_im=2131298192;
	/**
	 * 
	 *video_play_mbx_contnet
	 * 
	 * */
	public static final int video_play_mbx_contnet=2131298193;
	/**
	 * 
	 *video_report_im
	 * 
	 * */
	public static final int video_report_im=2131298194;
	/**
	 * 
	 *videoview_chat
	 * 
	 * */
	public static final int videoview_chat=2131298195;
	/**
	 * 
	 *videoview_video_space
	 * 
	 * */
	public static final int videoview_video_space=2131298196;
	/**
	 * 
	 *view_dynamic
	 * 
	 * */
	public static final int view_dynamic=2131298197;
	/**
	 * 
	 *view_line
	 * 
	 * */
	public static final int view_line=2131298198;
	/**
	 * 
	 *view_middle_button
	 * 
	 * */
	public static final int view_middle_button=2131298199;
	/**
	 * 
	 *view_offset_helper
	 * 
	 * */
	public static final int view_offset_helper=2131298200;
	/**
	 * 
	 *viewpager_user_space_info
	 * 
	 * */
	public static final int viewpager_user_space_info=2131298201;
	/**
	 * 
	 *visible
	 * 
	 * */
	public static final int visible=2131298202;
	/**
	 * 
	 *voice_chart_diam_tv
	 * 
	 * */
	public static final int voice_chart_diam_tv=2131298203;
	/**
	 * 
	 *voice_hint_btn
	 * 
	 * */
	public static final int voice_hint_btn=2131298204;
	/**
	 * 
	 *voice_img
	 * 
	 * */
	public static final int voice_img=2131298205;
	/**
	 * 
	 *vp_gift
	 * 
	 * */
	public static final int vp_gift=2131298206;
	/**
	 * 
	 *vp_image_preview_pager
	 * 
	 * */
	public static final int vp_image_preview_pager=2131298207;
	/**
	 * 
	 *vp_my_diamond_auto_loop_viewpage
	 * 
	 * */
	public static final int vp_my_diamond_auto_loop_viewpage=2131298208;
	/**
	 * 
	 *vp_pay_dialog
	 * 
	 * */
	public static final int vp_pay_dialog=2131298209;
	/**
	 * 
	 *vp_svip_service_auto_loop
	 * 
	 * */
	public static final int vp_svip_service_auto_loop=2131298210;
	/**
	 * 
	 *vw_map_nearby_bg
	 * 
	 * */
	public static final int vw_map_nearby_bg=2131298211;
	/**
	 * 
	 *web_Parent
	 * 
	 * */
	public static final int web_Parent=2131298212;
	/**
	 * 
	 *webview
	 * 
	 * */
	public static final int webview=2131298213;
	/**
	 * 
	 *webview_new
	 * 
	 * */
	public static final int webview_new=2131298214;
	/**
	 * 
	 *weight_item_view
	 * 
	 * */
	public static final int weight_item_view=2131298215;
	/**
	 * 
	 *welcome_bg
	 * 
	 * */
	public static final int welcome_bg=2131298216;
	/**
	 * 
	 *welcome_layout
	 * 
	 * */
	public static final int welcome_layout=2131298217;
	/**
	 * 
	 *wheelView
	 * 
	 * */
	public static final int wheelView=2131298218;
	/**
	 * 
	 *who_like_you_view
	 * 
	 * */
	public static final int who_like_you_view=2131298219;
	/**
	 * 
	 *wide
	 * 
	 * */
	public static final int wide=2131298220;
	/**
	 * 
	 *withText
	 * 
	 * */
	public static final int withText=2131298221;
	/**
	 * 
	 *woman_dialog_content
	 * 
	 * */
	public static final int woman_dialog_content=2131298222;
	/**
	 * 
	 *woman_upload_userportrait_cancle
	 * 
	 * */
	public static final int woman_upload_userportrait_cancle=2131298223;
	/**
	 * 
	 *woman_upload_userportrait_ok
	 * 
	 * */
	public static final int woman_upload_userportrait_ok=2131298224;
	/**
	 * 
	 *woman_voice_upload_dialog
	 * 
	 * */
	public static final int woman_voice_upload_dialog=2131298225;
	/**
	 * 
	 *work_item_view
	 * 
	 * */
	public static final int work_item_view=2131298226;
	/**
	 * 
	 *worm
	 * 
	 * */
	public static final int worm=2131298227;
	/**
	 * 
	 *wrap
	 * 
	 * */
	public static final int wrap=2131298228;
	/**
	 * 
	 *wrap_content
	 * 
	 * */
	public static final int wrap_content=2131298229;
	/**
	 * 
	 *x_imagview
	 * 
	 * */
	public static final int x_imagview=2131298230;
	/**
	 * 
	 *yf_grid_item_age_1
	 * 
	 * */
	public static final int yf_grid_item_age_1=2131298231;
	/**
	 * 
	 *yf_grid_item_chat_1
	 * 
	 * */
	public static final int yf_grid_item_chat_1=2131298232;
	/**
	 * 
	 *yf_grid_item_distance_1
	 * 
	 * */
	public static final int yf_grid_item_distance_1=2131298233;
	/**
	 * 
	 *yf_grid_item_green_1
	 * 
	 * */
	public static final int yf_grid_item_green_1=2131298234;
	/**
	 * 
	 *yf_grid_item_layout_1
	 * 
	 * */
	public static final int yf_grid_item_layout_1=2131298235;
	/**
	 * 
	 *yf_grid_item_ll
	 * 
	 * */
	public static final int yf_grid_item_ll=2131298236;
	/**
	 * 
	 *yf_grid_item_sex_1
	 * 
	 * */
	public static final int yf_grid_item_sex_1=2131298237;
	/**
	 * 
	 *yuanfen_countrt_im
	 * 
	 * */
	public static final int yuanfen_countrt_im=2131298238;
	/**
	 * 
	 *yuanfen_grid_footer_layout
	 * 
	 * */
	public static final int yuanfen_grid_footer_layout=2131298239;
	/**
	 * 
	 *yuanfen_grid_grid_view
	 * 
	 * */
	public static final int yuanfen_grid_grid_view=2131298240;
	/**
	 * 
	 *yuanfen_grid_progressBar
	 * 
	 * */
	public static final int yuanfen_grid_progressBar=2131298241;
	/**
	 * 
	 *yuanfen_grid_sr_layout
	 * 
	 * */
	public static final int yuanfen_grid_sr_layout=2131298242;
	/**
	 * 
	 *yuanfen_hot_banner_layout
	 * 
	 * */
	public static final int yuanfen_hot_banner_layout=2131298243;
	/**
	 * 
	 *yuanfen_menu_view
	 * 
	 * */
	public static final int yuanfen_menu_view=2131298244;
	/**
	 * 
	 *yy_toast_id
	 * 
	 * */
	public static final int yy_toast_id=2131298245;
	/**
	 * 
	 *zoom
	 * 
	 * */
	public static final int zoom=2131298246;
	}
