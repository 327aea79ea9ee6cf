/*
 * Maps each string-resource name to a fixed int ID, so code can refer to a string by a
 * compile-time constant instead of by its text. Every value shares the high bits 0x7f0e and
 * differs only in its low 16 bits. Those bits count up by one per line, from 0x0000 at the first
 * entry to 0x00de at the last, giving 223 IDs with no gaps or repeats. Entries are ordered by a
 * byte-wise comparison of their names, so the low bits of an ID are that name's position in this
 * sorted list.
 */
package com.talvinex.bumanman;

/**
 * The class holds only static final ints with constant initializers, so there is no state to set
 * up and no call order to keep. Java inlines such constants into every class that reads them, so a
 * value changed here does not reach code compiled against the old value until that code is
 * compiled again.
 */
public final class R$string {
  /**
   * Index 0, since no name here sorts before it. Inserting a new name shifts every entry that
   * sorts after it up by one; for example, one new name placed before app_name would move app_name
   * from 0x7f0e001d to 0x7f0e001e.
   */
  public static final int abc_action_bar_home_description = 0x7f0e0000;
  public static final int abc_action_bar_up_description = 0x7f0e0001;
  public static final int abc_action_menu_overflow_description = 0x7f0e0002;
  public static final int abc_action_mode_done = 0x7f0e0003;
  public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
  /**
   * Sorts after abc_activity_chooser_view_see_all because at the first differing character '_'
   * (0x5F) is lower than 'c' (0x63), so the underscored name gets 0x04 and this one 0x05.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
  public static final int abc_capital_off = 0x7f0e0006;
  public static final int abc_capital_on = 0x7f0e0007;
  public static final int abc_menu_alt_shortcut_label = 0x7f0e0008;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
  public static final int abc_menu_delete_shortcut_label = 0x7f0e000a;
  public static final int abc_menu_enter_shortcut_label = 0x7f0e000b;
  public static final int abc_menu_function_shortcut_label = 0x7f0e000c;
  public static final int abc_menu_meta_shortcut_label = 0x7f0e000d;
  public static final int abc_menu_shift_shortcut_label = 0x7f0e000e;
  public static final int abc_menu_space_shortcut_label = 0x7f0e000f;
  public static final int abc_menu_sym_shortcut_label = 0x7f0e0010;
  public static final int abc_prepend_shortcut_label = 0x7f0e0011;
  public static final int abc_search_hint = 0x7f0e0012;
  public static final int abc_searchview_description_clear = 0x7f0e0013;
  public static final int abc_searchview_description_query = 0x7f0e0014;
  public static final int abc_searchview_description_search = 0x7f0e0015;
  public static final int abc_searchview_description_submit = 0x7f0e0016;
  public static final int abc_searchview_description_voice = 0x7f0e0017;
  public static final int abc_shareactionprovider_share_with = 0x7f0e0018;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;
  public static final int abc_toolbar_collapse_description = 0x7f0e001a;
  /**
   * This is the first name outside the abc_ prefix, and 0x1b is 27, matching the 27 abc_ entries
   * at indices 0 through 26.
   */
  public static final int alert_login_up_3000_detail = 0x7f0e001b;
  public static final int alert_login_up_8000_detail = 0x7f0e001c;
  /**
   * 0x1d is 29. app_name comes before appbar_scrolling_view_behavior because '_' (0x5F) sorts
   * below 'b' (0x62).
   */
  public static final int app_name = 0x7f0e001d;
  public static final int appbar_scrolling_view_behavior = 0x7f0e001e;
  /**
   * The appdownloader_ entries run from here at 0x1f (31) to appdownloader_wifi_required_title at
   * 0x45 (69), so this prefix holds 39 consecutive IDs.
   */
  public static final int appdownloader_button_cancel_download = 0x7f0e001f;
  public static final int appdownloader_button_queue_for_wifi = 0x7f0e0020;
  public static final int appdownloader_button_start_now = 0x7f0e0021;
  public static final int appdownloader_download_percent = 0x7f0e0022;
  public static final int appdownloader_download_remaining = 0x7f0e0023;
  public static final int appdownloader_download_unknown_title = 0x7f0e0024;
  public static final int appdownloader_duration_hours = 0x7f0e0025;
  public static final int appdownloader_duration_minutes = 0x7f0e0026;
  public static final int appdownloader_duration_seconds = 0x7f0e0027;
  public static final int appdownloader_jump_unknown_source = 0x7f0e0028;
  public static final int appdownloader_label_cancel = 0x7f0e0029;
  public static final int appdownloader_label_ok = 0x7f0e002a;
  public static final int appdownloader_notification_download = 0x7f0e002b;
  public static final int appdownloader_notification_download_complete_open = 0x7f0e002c;
  public static final int appdownloader_notification_download_complete_with_install = 0x7f0e002d;
  /**
   * with_install sorts before without_install because '_' is lower than 'o', so these two IDs are
   * 0x2d and 0x2e.
   */
  public static final int appdownloader_notification_download_complete_without_install = 0x7f0e002e;
  public static final int appdownloader_notification_download_delete = 0x7f0e002f;
  public static final int appdownloader_notification_download_failed = 0x7f0e0030;
  public static final int appdownloader_notification_download_install = 0x7f0e0031;
  public static final int appdownloader_notification_download_open = 0x7f0e0032;
  public static final int appdownloader_notification_download_pause = 0x7f0e0033;
  public static final int appdownloader_notification_download_restart = 0x7f0e0034;
  public static final int appdownloader_notification_download_resume = 0x7f0e0035;
  public static final int appdownloader_notification_download_space_failed = 0x7f0e0036;
  public static final int appdownloader_notification_download_waiting_net = 0x7f0e0037;
  public static final int appdownloader_notification_download_waiting_wifi = 0x7f0e0038;
  /**
   * Lands after every appdownloader_notification_download_ entry because, after the shared prefix,
   * 'i' (0x69) sorts above '_' (0x5F); its ID 0x39 follows the last of them, 0x38.
   */
  public static final int appdownloader_notification_downloading = 0x7f0e0039;
  public static final int appdownloader_notification_need_wifi_for_size = 0x7f0e003a;
  public static final int appdownloader_notification_paused_in_background = 0x7f0e003b;
  public static final int appdownloader_notification_prepare = 0x7f0e003c;
  public static final int appdownloader_notification_request_btn_no = 0x7f0e003d;
  public static final int appdownloader_notification_request_btn_yes = 0x7f0e003e;
  public static final int appdownloader_notification_request_message = 0x7f0e003f;
  public static final int appdownloader_notification_request_title = 0x7f0e0040;
  public static final int appdownloader_tip = 0x7f0e0041;
  /**
   * The wifi_recommended_ pair precedes the wifi_required_ pair because after "re" 'c' (0x63)
   * sorts below 'q' (0x71), giving 0x42 and 0x43 before 0x44 and 0x45.
   */
  public static final int appdownloader_wifi_recommended_body = 0x7f0e0042;
  public static final int appdownloader_wifi_recommended_title = 0x7f0e0043;
  public static final int appdownloader_wifi_required_body = 0x7f0e0044;
  public static final int appdownloader_wifi_required_title = 0x7f0e0045;
  public static final int bottom_sheet_behavior = 0x7f0e0046;
  public static final int character_counter_content_description = 0x7f0e0047;
  public static final int character_counter_pattern = 0x7f0e0048;
  /**
   * The cmgame_sdk_ entries span 0x49 (73) to 0x5f (95), 23 IDs in a row; a name added inside this
   * block renumbers it and every entry below it.
   */
  public static final int cmgame_sdk_app_name = 0x7f0e0049;
  public static final int cmgame_sdk_business_interstitial_countdown_pattern = 0x7f0e004a;
  public static final int cmgame_sdk_business_interstitial_countdown_pattern2 = 0x7f0e004b;
  public static final int cmgame_sdk_data_fail_btn_text = 0x7f0e004c;
  public static final int cmgame_sdk_data_fail_text = 0x7f0e004d;
  public static final int cmgame_sdk_format_online_num = 0x7f0e004e;
  public static final int cmgame_sdk_game_load_fail_hit_bottom_txt = 0x7f0e004f;
  public static final int cmgame_sdk_go_to_detail_settings = 0x7f0e0050;
  public static final int cmgame_sdk_item_feedback = 0x7f0e0051;
  public static final int cmgame_sdk_item_refresh = 0x7f0e0052;
  public static final int cmgame_sdk_label_cancel = 0x7f0e0053;
  public static final int cmgame_sdk_label_confirm_quit_game = 0x7f0e0054;
  public static final int cmgame_sdk_label_game_recommend = 0x7f0e0055;
  public static final int cmgame_sdk_label_go_to_play = 0x7f0e0056;
  public static final int cmgame_sdk_label_home_new = 0x7f0e0057;
  public static final int cmgame_sdk_label_quit_confirm = 0x7f0e0058;
  /**
   * Sits between cmgame_sdk_label_quit_confirm and cmgame_sdk_lacked_imei_permission_tips because
   * 'e' < 'l' after "lab" and 'b' < 'c' after "la", which gives it 0x59.
   */
  public static final int cmgame_sdk_lable_start = 0x7f0e0059;
  public static final int cmgame_sdk_lacked_imei_permission_tips = 0x7f0e005a;
  public static final int cmgame_sdk_lacked_storage_permission_tips = 0x7f0e005b;
  public static final int cmgame_sdk_loading = 0x7f0e005c;
  public static final int cmgame_sdk_net_error_text = 0x7f0e005d;
  public static final int cmgame_sdk_pan_ad_button_download = 0x7f0e005e;
  public static final int cmgame_sdk_unopened_function = 0x7f0e005f;
  /**
   * 0x60 is 96. count_walk_rules follows the cmgame_sdk_ block because 'm' < 'o' at the second
   * character, and it precedes count_walk_title because 'r' < 't'.
   */
  public static final int count_walk_rules = 0x7f0e0060;
  public static final int count_walk_title = 0x7f0e0061;
  public static final int current_coin = 0x7f0e0062;
  public static final int earn_coin = 0x7f0e0063;
  public static final int fab_transformation_scrim_behavior = 0x7f0e0064;
  public static final int fab_transformation_sheet_behavior = 0x7f0e0065;
  public static final int guide = 0x7f0e0066;
  public static final int health_age = 0x7f0e0067;
  public static final int health_bmi = 0x7f0e0068;
  public static final int health_data = 0x7f0e0069;
  public static final int health_gender = 0x7f0e006a;
  public static final int health_heart_prompt = 0x7f0e006b;
  public static final int health_height = 0x7f0e006c;
  public static final int health_status_detail = 0x7f0e006d;
  public static final int health_target = 0x7f0e006e;
  public static final int health_test_detail = 0x7f0e006f;
  public static final int health_weight = 0x7f0e0070;
  public static final int heart_rate_tag = 0x7f0e0071;
  public static final int heart_rate_test = 0x7f0e0072;
  /**
   * heat sorts after heart_rate_test ('r' < 't' at the fourth character) and before hello ('a' <
   * 'l' at the third), so it holds 0x73.
   */
  public static final int heat = 0x7f0e0073;
  public static final int hello = 0x7f0e0074;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0e0075;
  public static final int hot_ops = 0x7f0e0076;
  public static final int invite_friends = 0x7f0e0077;
  /**
   * login (0x78) precedes login_subtitle (0x79) because a name that is a prefix of another sorts
   * first.
   */
  public static final int login = 0x7f0e0078;
  public static final int login_subtitle = 0x7f0e0079;
  public static final int login_up_at_once = 0x7f0e007a;
  public static final int login_up_complete = 0x7f0e007b;
  public static final int login_up_ing = 0x7f0e007c;
  public static final int login_up_next = 0x7f0e007d;
  public static final int login_up_no = 0x7f0e007e;
  public static final int login_up_success = 0x7f0e007f;
  public static final int look = 0x7f0e0080;
  public static final int mileage = 0x7f0e0081;
  public static final int mtrl_chip_close_icon_content_description = 0x7f0e0082;
  public static final int my_body_data = 0x7f0e0083;
  public static final int my_current_coin = 0x7f0e0084;
  public static final int my_current_money = 0x7f0e0085;
  public static final int my_earn = 0x7f0e0086;
  public static final int my_faq = 0x7f0e0087;
  public static final int my_invite = 0x7f0e0088;
  public static final int my_setting = 0x7f0e0089;
  /**
   * password_toggle_content_description precedes the path_ entries because 's' < 't' at the third
   * character, so it is 0x8a and they follow at 0x8b through 0x8e.
   */
  public static final int password_toggle_content_description = 0x7f0e008a;
  public static final int path_password_eye = 0x7f0e008b;
  public static final int path_password_eye_mask_strike_through = 0x7f0e008c;
  public static final int path_password_eye_mask_visible = 0x7f0e008d;
  public static final int path_password_strike_through = 0x7f0e008e;
  public static final int permission_camera_denied_msg = 0x7f0e008f;
  public static final int permission_camera_dialog_msg_scanner = 0x7f0e0090;
  public static final int permission_camera_dialog_title = 0x7f0e0091;
  public static final int permission_camera_never_ask_again = 0x7f0e0092;
  /**
   * permissions_allow comes after the permission_camera_ entries because at the eleventh character
   * '_' (0x5F) sorts below 's' (0x73).
   */
  public static final int permissions_allow = 0x7f0e0093;
  public static final int permissions_deny = 0x7f0e0094;
  public static final int pickerview_cancel = 0x7f0e0095;
  public static final int pickerview_day = 0x7f0e0096;
  public static final int pickerview_hours = 0x7f0e0097;
  public static final int pickerview_minutes = 0x7f0e0098;
  public static final int pickerview_month = 0x7f0e0099;
  public static final int pickerview_seconds = 0x7f0e009a;
  public static final int pickerview_submit = 0x7f0e009b;
  public static final int pickerview_year = 0x7f0e009c;
  public static final int search_menu_title = 0x7f0e009d;
  /**
   * setting at 0x9e is a prefix of the four setting_ names that follow at 0x9f to 0xa2, so it
   * sorts ahead of them.
   */
  public static final int setting = 0x7f0e009e;
  public static final int setting_about = 0x7f0e009f;
  public static final int setting_check_in_alarm = 0x7f0e00a0;
  public static final int setting_clean_cache = 0x7f0e00a1;
  public static final int setting_logout = 0x7f0e00a2;
  public static final int skip = 0x7f0e00a3;
  public static final int stat_today = 0x7f0e00a4;
  /**
   * At 0xa5 this name sorts after stat_today at 0xa4 because '_' is lower than 'u' at the fifth
   * character.
   */
  public static final int status_bar_notification_info_overflow = 0x7f0e00a5;
  public static final int step_unit = 0x7f0e00a6;
  public static final int tab_earn = 0x7f0e00a7;
  public static final int tab_health = 0x7f0e00a8;
  public static final int tab_look = 0x7f0e00a9;
  public static final int tab_my = 0x7f0e00aa;
  public static final int tab_walk = 0x7f0e00ab;
  public static final int tab_wanwan = 0x7f0e00ac;
  /**
   * The tt_ block starts here at 0xad (173) and ends with tt_will_play at 0xd2 (210), which is 38
   * IDs. tt_00_00 comes first in it because the digit '0' (0x30) is below every lowercase letter.
   */
  public static final int tt_00_00 = 0x7f0e00ad;
  public static final int tt_ad = 0x7f0e00ae;
  public static final int tt_ad_logo_txt = 0x7f0e00af;
  public static final int tt_app_name = 0x7f0e00b0;
  public static final int tt_auto_play_cancel_text = 0x7f0e00b1;
  public static final int tt_cancel = 0x7f0e00b2;
  public static final int tt_comment_num = 0x7f0e00b3;
  /**
   * tt_comment_num, tt_comment_num_backup and tt_comment_score take 0xb3, 0xb4 and 0xb5. The
   * shorter prefix name comes first, and 'n' < 's' places score last.
   */
  public static final int tt_comment_num_backup = 0x7f0e00b4;
  public static final int tt_comment_score = 0x7f0e00b5;
  public static final int tt_confirm_download = 0x7f0e00b6;
  public static final int tt_confirm_download_have_app_name = 0x7f0e00b7;
  public static final int tt_dislike_header_tv_back = 0x7f0e00b8;
  public static final int tt_dislike_header_tv_title = 0x7f0e00b9;
  public static final int tt_full_screen_skip_tx = 0x7f0e00ba;
  public static final int tt_label_cancel = 0x7f0e00bb;
  public static final int tt_label_ok = 0x7f0e00bc;
  public static final int tt_no_network = 0x7f0e00bd;
  public static final int tt_permission_denied = 0x7f0e00be;
  public static final int tt_playable_btn_play = 0x7f0e00bf;
  public static final int tt_request_permission_descript_external_storage = 0x7f0e00c0;
  public static final int tt_request_permission_descript_location = 0x7f0e00c1;
  public static final int tt_request_permission_descript_read_phone_state = 0x7f0e00c2;
  public static final int tt_reward_feedback = 0x7f0e00c3;
  public static final int tt_reward_screen_skip_tx = 0x7f0e00c4;
  public static final int tt_splash_skip_tv_text = 0x7f0e00c5;
  public static final int tt_tip = 0x7f0e00c6;
  public static final int tt_unlike = 0x7f0e00c7;
  public static final int tt_video_bytesize = 0x7f0e00c8;
  public static final int tt_video_bytesize_M = 0x7f0e00c9;
  /**
   * A prefix sorts first, and uppercase letters compare by their byte values, so
   * tt_video_bytesize, tt_video_bytesize_M and this entry take 0xc8, 0xc9 and 0xca.
   */
  public static final int tt_video_bytesize_MB = 0x7f0e00ca;
  public static final int tt_video_continue_play = 0x7f0e00cb;
  public static final int tt_video_dial_phone = 0x7f0e00cc;
  public static final int tt_video_download_apk = 0x7f0e00cd;
  public static final int tt_video_mobile_go_detail = 0x7f0e00ce;
  public static final int tt_video_retry_des_txt = 0x7f0e00cf;
  public static final int tt_video_without_wifi_tips = 0x7f0e00d0;
  public static final int tt_web_title_default = 0x7f0e00d1;
  public static final int tt_will_play = 0x7f0e00d2;
  /**
   * tv_back_img follows the whole tt_ block because 't' < 'v' at the second character, so it takes
   * 0xd3 right after 0xd2.
   */
  public static final int tv_back_img = 0x7f0e00d3;
  public static final int walk_match_3000 = 0x7f0e00d4;
  public static final int walk_match_8000 = 0x7f0e00d5;
  public static final int walk_time = 0x7f0e00d6;
  public static final int work_up_tag = 0x7f0e00d7;
  public static final int wx_login = 0x7f0e00d8;
  /**
   * The six xlistview_ entries occupy 0xd9 through 0xde, and footer sorts before header because
   * 'f' < 'h'.
   */
  public static final int xlistview_footer_hint_normal = 0x7f0e00d9;
  public static final int xlistview_footer_hint_ready = 0x7f0e00da;
  public static final int xlistview_header_hint_loading = 0x7f0e00db;
  public static final int xlistview_header_hint_normal = 0x7f0e00dc;
  public static final int xlistview_header_hint_ready = 0x7f0e00dd;
  /**
   * This is the last entry. 0xde is 222, so the class defines 223 IDs from 0x7f0e0000 to
   * 0x7f0e00de; a new name sorting after this one would take 0x7f0e00df without shifting any
   * existing value.
   */
  public static final int xlistview_header_last_time = 0x7f0e00de;
}
