/*
 * Maps names to fixed int values through public static final fields and nothing else: no methods,
 * no mutable state, no required call order. Callers read a field as StringResources.name and pass
 * the number on. Every field is set by a hexadecimal literal, so each one is a compile-time
 * constant. javac copies the number into any class that reads it, and reading a field never
 * triggers initialization of this class. The class holds no text, only these numbers.
 */
package unnamed;

/**
 * Declared abstract but has no abstract members and no explicit constructor. It therefore cannot
 * be created with new, though a subclass could be. No instance is ever needed because every member
 * is static. A subclass declaring a field with the same name would hide the value here for code
 * that names the subclass, while code naming StringResources keeps seeing this one.
 */
public abstract class StringResources {
    /**
     * Each literal is a positive int. For example, 0x7f1300db is 2,131,951,835, which is below
     * Integer.MAX_VALUE (0x7fffffff), so the sign bit is clear and no value here is negative or
     * needs a long. Every field in the class shares the upper sixteen bits 0x7f13. Here,
     * 0x7f1300db >>> 16 gives 0x7f13 and the low half is 0x00db.
     */
    public static final int abc_action_bar_home_description = 0x7f1300db;
    /**
     * From this first field through abc_toolbar_collapse_description the values climb by exactly
     * one per line, 0x7f1300db up to 0x7f1300f5, which is 27 fields over 0x1a + 1 numbers. The
     * stride does not continue past that block, so no code may compute one of these fields from
     * its neighbour beyond it.
     */
    public static final int abc_action_bar_up_description = 0x7f1300dc;
    public static final int abc_action_menu_overflow_description = 0x7f1300dd;
    public static final int abc_action_mode_done = 0x7f1300de;
    public static final int abc_activity_chooser_view_see_all = 0x7f1300df;
    public static final int abc_activitychooserview_choose_application = 0x7f1300e0;
    public static final int abc_capital_off = 0x7f1300e1;
    public static final int abc_capital_on = 0x7f1300e2;
    public static final int abc_menu_alt_shortcut_label = 0x7f1300e3;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f1300e4;
    public static final int abc_menu_delete_shortcut_label = 0x7f1300e5;
    public static final int abc_menu_enter_shortcut_label = 0x7f1300e6;
    public static final int abc_menu_function_shortcut_label = 0x7f1300e7;
    public static final int abc_menu_meta_shortcut_label = 0x7f1300e8;
    public static final int abc_menu_shift_shortcut_label = 0x7f1300e9;
    public static final int abc_menu_space_shortcut_label = 0x7f1300ea;
    public static final int abc_menu_sym_shortcut_label = 0x7f1300eb;
    public static final int abc_prepend_shortcut_label = 0x7f1300ec;
    public static final int abc_search_hint = 0x7f1300ed;
    public static final int abc_searchview_description_clear = 0x7f1300ee;
    public static final int abc_searchview_description_query = 0x7f1300ef;
    public static final int abc_searchview_description_search = 0x7f1300f0;
    public static final int abc_searchview_description_submit = 0x7f1300f1;
    public static final int abc_searchview_description_voice = 0x7f1300f2;
    public static final int abc_shareactionprovider_share_with = 0x7f1300f3;
    public static final int abc_shareactionprovider_share_with_application = 0x7f1300f4;
    public static final int abc_toolbar_collapse_description = 0x7f1300f5;
    /**
     * The step from abc_toolbar_collapse_description (0x7f1300f5) to this field (0x7f1300fa) is 5,
     * not 1, so the numbers are not a dense index. Adding 1 to the previous value gives
     * 0x7f1300f6, which no field here holds.
     */
    public static final int account_deletion_in_progress_desc = 0x7f1300fa;
    /**
     * The jump into this field is large: 0x7f130135 minus 0x7f1300fa is 0x3b, or 59. A range test
     * over the whole class therefore accepts many numbers that name nothing.
     */
    public static final int all_apps = 0x7f130135;
    public static final int androidx_startup = 0x7f130140;
    public static final int app_name = 0x7f130142;
    /**
     * app_name is 0x7f130142 and this field is 0x7f130143, but the next name, app_name_pregnancy,
     * is 0x7f130145. No field here holds 0x7f130144, so fields with similar names are not
     * guaranteed to be consecutive.
     */
    public static final int app_name_baby = 0x7f130143;
    public static final int app_name_pregnancy = 0x7f130145;
    public static final int appbar_scrolling_view_behavior = 0x7f130146;
    public static final int auth_already_used_error_message = 0x7f130153;
    public static final int baby_born_popup_body_text = 0x7f13015a;
    public static final int bottom_sheet_behavior = 0x7f13017a;
    public static final int bottomsheet_action_collapse = 0x7f13017b;
    public static final int bottomsheet_action_expand = 0x7f13017c;
    public static final int bottomsheet_action_expand_halfway = 0x7f13017d;
    public static final int bottomsheet_drag_handle_clicked = 0x7f13017e;
    public static final int bottomsheet_drag_handle_content_description = 0x7f13017f;
    /**
     * The call_notification_ fields (0x7f130188 to 0x7f13018e) run straight into cancel
     * (0x7f13018f) and the cancel_ fields up to cancelled_login_signup at 0x7f130193. That is
     * twelve values with no gap, so name prefixes do not mark numeric boundaries.
     */
    public static final int call_notification_answer_action = 0x7f130188;
    public static final int call_notification_answer_video_action = 0x7f130189;
    public static final int call_notification_decline_action = 0x7f13018a;
    public static final int call_notification_hang_up_action = 0x7f13018b;
    public static final int call_notification_incoming_text = 0x7f13018c;
    public static final int call_notification_ongoing_text = 0x7f13018d;
    public static final int call_notification_screening_text = 0x7f13018e;
    /**
     * Short names such as cancel, delete, done, off, on and open share one flat namespace with the
     * prefixed groups. Java allows one field per name in a class, so declaring a second cancel is
     * a compile error rather than a silent override.
     */
    public static final int cancel = 0x7f13018f;
    public static final int cancel_account_deletion = 0x7f130190;
    public static final int cancel_account_request_failed_dialog_message = 0x7f130191;
    public static final int cancel_data_request_failed_dialog_message = 0x7f130192;
    public static final int cancelled_login_signup = 0x7f130193;
    /**
     * Because every field is a constant variable, these can be used as case labels in a switch on
     * an int. If two fields ever held the same number, a switch listing both would fail to compile
     * with a duplicate case label, which is one place a clash between names would show.
     */
    public static final int character_counter_content_description = 0x7f1301a2;
    public static final int character_counter_overflowed_content_description = 0x7f1301a3;
    public static final int character_counter_pattern = 0x7f1301a4;
    public static final int clear_text_end_icon_content_description = 0x7f1301ac;
    public static final int close_drawer = 0x7f1301ae;
    public static final int close_sheet = 0x7f1301af;
    /**
     * The com_ prefixed block steps by one from 0x7f1301b2 to 0x7f1301c8, 23 fields. Changing any
     * value in it means recompiling every class that reads it, because javac inlined the old
     * number into their bytecode. Rebuilding only this file leaves those callers using the
     * previous value with no error.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f1301b2;
    public static final int com_facebook_image_download_unknown_error = 0x7f1301b3;
    public static final int com_facebook_internet_permission_error_message = 0x7f1301b4;
    public static final int com_facebook_internet_permission_error_title = 0x7f1301b5;
    public static final int com_facebook_like_button_liked = 0x7f1301b6;
    public static final int com_facebook_like_button_not_liked = 0x7f1301b7;
    public static final int com_facebook_loading = 0x7f1301b8;
    public static final int com_facebook_loginview_cancel_action = 0x7f1301b9;
    public static final int com_facebook_loginview_log_in_button = 0x7f1301ba;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f1301bb;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f1301bc;
    public static final int com_facebook_loginview_log_out_action = 0x7f1301bd;
    public static final int com_facebook_loginview_log_out_button = 0x7f1301be;
    public static final int com_facebook_loginview_logged_in_as = 0x7f1301bf;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1301c0;
    public static final int com_facebook_send_button_text = 0x7f1301c1;
    public static final int com_facebook_share_button_text = 0x7f1301c2;
    public static final int com_facebook_smart_device_instructions = 0x7f1301c3;
    public static final int com_facebook_smart_device_instructions_or = 0x7f1301c4;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1301c5;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1301c6;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f1301c7;
    public static final int com_facebook_tooltip_default = 0x7f1301c8;
    /**
     * The common_ block follows the com_ block after a gap of three (0x7f1301c8 to 0x7f1301cb) and
     * then runs densely to 0x7f1301dc, 18 fields. Code that looks a field up by name with
     * reflection, such as StringResources.class.getField("common_open_on_phone").getInt(null),
     * depends on the exact spelling. A rename still compiles there but throws NoSuchFieldException
     * at run time.
     */
    public static final int common_google_play_services_enable_button = 0x7f1301cb;
    public static final int common_google_play_services_enable_text = 0x7f1301cc;
    public static final int common_google_play_services_enable_title = 0x7f1301cd;
    public static final int common_google_play_services_install_button = 0x7f1301ce;
    public static final int common_google_play_services_install_text = 0x7f1301cf;
    public static final int common_google_play_services_install_title = 0x7f1301d0;
    public static final int common_google_play_services_notification_channel_name = 0x7f1301d1;
    public static final int common_google_play_services_notification_ticker = 0x7f1301d2;
    public static final int common_google_play_services_unknown_issue = 0x7f1301d3;
    public static final int common_google_play_services_unsupported_text = 0x7f1301d4;
    public static final int common_google_play_services_update_button = 0x7f1301d5;
    public static final int common_google_play_services_update_text = 0x7f1301d6;
    public static final int common_google_play_services_update_title = 0x7f1301d7;
    public static final int common_google_play_services_updating_text = 0x7f1301d8;
    public static final int common_google_play_services_wear_update_text = 0x7f1301d9;
    public static final int common_open_on_phone = 0x7f1301da;
    public static final int common_signin_button_text = 0x7f1301db;
    public static final int common_signin_button_text_long = 0x7f1301dc;
    public static final int continue_with_account_deletion = 0x7f1301ec;
    public static final int copy_toast_msg = 0x7f1301ee;
    /**
     * Names keep their mixed case as written, for example data_cancel_CTA1. Java field names are
     * case sensitive, so data_cancel_cta1 would be a different, undeclared field and a compile
     * error at the caller.
     */
    public static final int data_cancel_CTA1 = 0x7f130201;
    public static final int data_cancel_CTA2 = 0x7f130202;
    public static final int data_cancel_screen2_CTA2 = 0x7f130203;
    public static final int data_cancel_screen2_body1 = 0x7f130204;
    public static final int data_cancel_screen2_body2 = 0x7f130205;
    public static final int data_cancel_screen2_title = 0x7f130206;
    public static final int data_cancel_screen2_toggle_text = 0x7f130207;
    public static final int data_management = 0x7f130208;
    /**
     * This is a big jump. 0x7f1302c9 minus 0x7f130208 (data_management) is 0xc1, or 193, so a
     * check like value >= first && value <= last covers a wide band of numbers that match no field
     * here.
     */
    public static final int default_error_message = 0x7f1302c9;
    public static final int default_popup_window_title = 0x7f1302cb;
    public static final int delete = 0x7f1302cd;
    public static final int delete_account_desc1 = 0x7f1302ce;
    public static final int delete_account_desc2 = 0x7f1302cf;
    public static final int delete_account_failed_dialog_message = 0x7f1302d0;
    public static final int delete_account_heading = 0x7f1302d1;
    public static final int delete_account_title = 0x7f1302d2;
    public static final int delete_all_data = 0x7f1302d3;
    public static final int delete_all_data_account = 0x7f1302d4;
    public static final int delete_app_data = 0x7f1302d5;
    public static final int delete_app_data_desc1 = 0x7f1302d6;
    public static final int delete_app_data_desc2 = 0x7f1302d7;
    /**
     * delete_app_data_desc2 is 0x7f1302d7 and this field is 0x7f1302d9, skipping 0x7f1302d8.
     * Within the delete_ names the values rise in declaration order but are not gap-free.
     */
    public static final int delete_bplus_data = 0x7f1302d9;
    public static final int delete_cancel_account_title1 = 0x7f1302da;
    public static final int delete_cancel_body1 = 0x7f1302db;
    public static final int delete_cancel_data_title1 = 0x7f1302dc;
    public static final int delete_data_account = 0x7f1302de;
    public static final int delete_data_failed_dialog_message = 0x7f1302df;
    public static final int delete_data_message1 = 0x7f1302e0;
    public static final int delete_data_message1_for_all_apps = 0x7f1302e1;
    public static final int delete_data_message2 = 0x7f1302e2;
    public static final int delete_data_message3 = 0x7f1302e3;
    public static final int delete_data_message3_for_all_apps = 0x7f1302e4;
    public static final int delete_data_title = 0x7f1302e5;
    public static final int delete_pplus_data = 0x7f1302e8;
    public static final int deletion_in_progrees = 0x7f1302ea;
    public static final int deletion_in_progrees_desc = 0x7f1302eb;
    public static final int deletion_in_progrees_desc_all_apps = 0x7f1302ec;
    public static final int do_not_consent_and_delete_data = 0x7f1302fc;
    public static final int done = 0x7f1302ff;
    public static final int dropdown_menu = 0x7f130304;
    public static final int email_username_already_used_error_message = 0x7f130322;
    /**
     * Like every field, this holds a non-zero int, 0x7f130327, so a test such as id == 0 never
     * matches it. The field is only a number. The class declares no String for it to hold.
     */
    public static final int empty_string = 0x7f130327;
    public static final int error_a11y_label = 0x7f130335;
    public static final int error_icon_content_description = 0x7f130337;
    /**
     * The exo_ block is dense: 54 fields from 0x7f13033e to 0x7f130373, where 0x373 - 0x33e =
     * 0x35, plus one. Its first and last values therefore bound exactly this group, which is not
     * true of groups that have holes.
     */
    public static final int exo_controls_cc_disabled_description = 0x7f13033e;
    public static final int exo_controls_cc_enabled_description = 0x7f13033f;
    public static final int exo_controls_custom_playback_speed = 0x7f130340;
    public static final int exo_controls_fastforward_description = 0x7f130341;
    public static final int exo_controls_fullscreen_enter_description = 0x7f130342;
    public static final int exo_controls_fullscreen_exit_description = 0x7f130343;
    public static final int exo_controls_hide = 0x7f130344;
    public static final int exo_controls_next_description = 0x7f130345;
    public static final int exo_controls_overflow_hide_description = 0x7f130346;
    public static final int exo_controls_overflow_show_description = 0x7f130347;
    public static final int exo_controls_pause_description = 0x7f130348;
    public static final int exo_controls_play_description = 0x7f130349;
    public static final int exo_controls_playback_speed = 0x7f13034a;
    public static final int exo_controls_playback_speed_normal = 0x7f13034b;
    public static final int exo_controls_previous_description = 0x7f13034c;
    public static final int exo_controls_repeat_all_description = 0x7f13034d;
    public static final int exo_controls_repeat_off_description = 0x7f13034e;
    public static final int exo_controls_repeat_one_description = 0x7f13034f;
    public static final int exo_controls_rewind_description = 0x7f130350;
    public static final int exo_controls_seek_bar_description = 0x7f130351;
    public static final int exo_controls_settings_description = 0x7f130352;
    public static final int exo_controls_show = 0x7f130353;
    public static final int exo_controls_shuffle_off_description = 0x7f130354;
    public static final int exo_controls_shuffle_on_description = 0x7f130355;
    public static final int exo_controls_stop_description = 0x7f130356;
    public static final int exo_controls_time_placeholder = 0x7f130357;
    public static final int exo_controls_vr_description = 0x7f130358;
    public static final int exo_download_completed = 0x7f130359;
    public static final int exo_download_description = 0x7f13035a;
    public static final int exo_download_downloading = 0x7f13035b;
    public static final int exo_download_failed = 0x7f13035c;
    public static final int exo_download_notification_channel_name = 0x7f13035d;
    public static final int exo_download_paused = 0x7f13035e;
    public static final int exo_download_paused_for_network = 0x7f13035f;
    public static final int exo_download_paused_for_wifi = 0x7f130360;
    public static final int exo_download_removing = 0x7f130361;
    public static final int exo_item_list = 0x7f130362;
    public static final int exo_track_bitrate = 0x7f130363;
    public static final int exo_track_mono = 0x7f130364;
    public static final int exo_track_resolution = 0x7f130365;
    public static final int exo_track_role_alternate = 0x7f130366;
    public static final int exo_track_role_closed_captions = 0x7f130367;
    public static final int exo_track_role_commentary = 0x7f130368;
    public static final int exo_track_role_supplementary = 0x7f130369;
    public static final int exo_track_selection_auto = 0x7f13036a;
    public static final int exo_track_selection_none = 0x7f13036b;
    public static final int exo_track_selection_title_audio = 0x7f13036c;
    public static final int exo_track_selection_title_text = 0x7f13036d;
    public static final int exo_track_selection_title_video = 0x7f13036e;
    public static final int exo_track_stereo = 0x7f13036f;
    public static final int exo_track_surround = 0x7f130370;
    public static final int exo_track_surround_5_point_1 = 0x7f130371;
    public static final int exo_track_surround_7_point_1 = 0x7f130372;
    public static final int exo_track_unknown = 0x7f130373;
    public static final int exposed_dropdown_menu_content_description = 0x7f130377;
    public static final int fab_transformation_scrim_behavior = 0x7f130379;
    public static final int fab_transformation_sheet_behavior = 0x7f13037a;
    public static final int fallback_menu_item_copy_link = 0x7f130387;
    public static final int fallback_menu_item_open_in_browser = 0x7f130388;
    public static final int fallback_menu_item_share_link = 0x7f130389;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1303f8;
    public static final int icon_content_description = 0x7f130404;
    public static final int in_progress = 0x7f13040a;
    public static final int indeterminate = 0x7f13040c;
    public static final int invalid_response = 0x7f130411;
    public static final int item_view_role_description = 0x7f130413;
    public static final int login_signup_failed = 0x7f13043a;
    /**
     * The m3_ fields end at 0x7f130454 and the m3c_ fields start at 0x7f130455, making one
     * unbroken run of 72 values. A numeric range test therefore cannot tell the two prefixes
     * apart, and a prefix test on names is the only split.
     */
    public static final int m3_exceed_max_badge_text_suffix = 0x7f130445;
    public static final int m3_ref_typeface_brand_medium = 0x7f130446;
    public static final int m3_ref_typeface_brand_regular = 0x7f130447;
    public static final int m3_ref_typeface_plain_medium = 0x7f130448;
    public static final int m3_ref_typeface_plain_regular = 0x7f130449;
    public static final int m3_sys_motion_easing_emphasized = 0x7f13044a;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f13044b;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f13044c;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f13044d;
    public static final int m3_sys_motion_easing_legacy = 0x7f13044e;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f13044f;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f130450;
    public static final int m3_sys_motion_easing_linear = 0x7f130451;
    public static final int m3_sys_motion_easing_standard = 0x7f130452;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f130453;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f130454;
    public static final int m3c_bottom_sheet_collapse_description = 0x7f130455;
    public static final int m3c_bottom_sheet_dismiss_description = 0x7f130456;
    public static final int m3c_bottom_sheet_drag_handle_description = 0x7f130457;
    public static final int m3c_bottom_sheet_expand_description = 0x7f130458;
    public static final int m3c_bottom_sheet_pane_title = 0x7f130459;
    public static final int m3c_date_input_headline = 0x7f13045a;
    public static final int m3c_date_input_headline_description = 0x7f13045b;
    public static final int m3c_date_input_invalid_for_pattern = 0x7f13045c;
    public static final int m3c_date_input_invalid_not_allowed = 0x7f13045d;
    public static final int m3c_date_input_invalid_year_range = 0x7f13045e;
    public static final int m3c_date_input_label = 0x7f13045f;
    public static final int m3c_date_input_no_input_description = 0x7f130460;
    public static final int m3c_date_input_title = 0x7f130461;
    public static final int m3c_date_picker_headline = 0x7f130462;
    public static final int m3c_date_picker_headline_description = 0x7f130463;
    public static final int m3c_date_picker_navigate_to_year_description = 0x7f130464;
    public static final int m3c_date_picker_no_selection_description = 0x7f130465;
    public static final int m3c_date_picker_scroll_to_earlier_years = 0x7f130466;
    public static final int m3c_date_picker_scroll_to_later_years = 0x7f130467;
    public static final int m3c_date_picker_switch_to_calendar_mode = 0x7f130468;
    public static final int m3c_date_picker_switch_to_day_selection = 0x7f130469;
    public static final int m3c_date_picker_switch_to_input_mode = 0x7f13046a;
    public static final int m3c_date_picker_switch_to_next_month = 0x7f13046b;
    public static final int m3c_date_picker_switch_to_previous_month = 0x7f13046c;
    public static final int m3c_date_picker_switch_to_year_selection = 0x7f13046d;
    public static final int m3c_date_picker_title = 0x7f13046e;
    public static final int m3c_date_picker_today_description = 0x7f13046f;
    public static final int m3c_date_picker_year_picker_pane_title = 0x7f130470;
    public static final int m3c_date_range_input_invalid_range_input = 0x7f130471;
    public static final int m3c_date_range_input_title = 0x7f130472;
    public static final int m3c_date_range_picker_day_in_range = 0x7f130473;
    public static final int m3c_date_range_picker_end_headline = 0x7f130474;
    public static final int m3c_date_range_picker_scroll_to_next_month = 0x7f130475;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 0x7f130476;
    public static final int m3c_date_range_picker_start_headline = 0x7f130477;
    public static final int m3c_date_range_picker_title = 0x7f130478;
    public static final int m3c_dialog = 0x7f130479;
    public static final int m3c_dropdown_menu_collapsed = 0x7f13047a;
    public static final int m3c_dropdown_menu_expanded = 0x7f13047b;
    public static final int m3c_search_bar_search = 0x7f13047c;
    public static final int m3c_snackbar_dismiss = 0x7f13047d;
    public static final int m3c_suggestions_available = 0x7f13047e;
    public static final int m3c_time_picker_am = 0x7f13047f;
    public static final int m3c_time_picker_hour = 0x7f130480;
    public static final int m3c_time_picker_hour_24h_suffix = 0x7f130481;
    public static final int m3c_time_picker_hour_selection = 0x7f130482;
    public static final int m3c_time_picker_hour_suffix = 0x7f130483;
    public static final int m3c_time_picker_hour_text_field = 0x7f130484;
    public static final int m3c_time_picker_minute = 0x7f130485;
    public static final int m3c_time_picker_minute_selection = 0x7f130486;
    public static final int m3c_time_picker_minute_suffix = 0x7f130487;
    public static final int m3c_time_picker_minute_text_field = 0x7f130488;
    public static final int m3c_time_picker_period_toggle_description = 0x7f130489;
    public static final int m3c_time_picker_pm = 0x7f13048a;
    public static final int m3c_tooltip_long_press_label = 0x7f13048b;
    public static final int m3c_tooltip_pane_description = 0x7f13048c;
    /**
     * The material_ fields run densely from 0x7f13048f to 0x7f1304a4, 22 fields. The next name,
     * messenger_send_button_text, jumps to 0x7f1304d2, a gap of 0x2e, or 46.
     */
    public static final int material_clock_display_divider = 0x7f13048f;
    public static final int material_clock_toggle_content_description = 0x7f130490;
    public static final int material_hour_24h_suffix = 0x7f130491;
    public static final int material_hour_selection = 0x7f130492;
    public static final int material_hour_suffix = 0x7f130493;
    public static final int material_minute_selection = 0x7f130494;
    public static final int material_minute_suffix = 0x7f130495;
    public static final int material_motion_easing_accelerated = 0x7f130496;
    public static final int material_motion_easing_decelerated = 0x7f130497;
    public static final int material_motion_easing_emphasized = 0x7f130498;
    public static final int material_motion_easing_linear = 0x7f130499;
    public static final int material_motion_easing_standard = 0x7f13049a;
    public static final int material_slider_range_end = 0x7f13049b;
    public static final int material_slider_range_start = 0x7f13049c;
    public static final int material_slider_value = 0x7f13049d;
    public static final int material_timepicker_am = 0x7f13049e;
    public static final int material_timepicker_clock_mode_description = 0x7f13049f;
    public static final int material_timepicker_hour = 0x7f1304a0;
    public static final int material_timepicker_minute = 0x7f1304a1;
    public static final int material_timepicker_pm = 0x7f1304a2;
    public static final int material_timepicker_select_time = 0x7f1304a3;
    public static final int material_timepicker_text_input_mode_description = 0x7f1304a4;
    public static final int messenger_send_button_text = 0x7f1304d2;
    /**
     * The mtrl_ fields form the longest dense run in this part of the class: 62 fields from
     * 0x7f1304f5 to 0x7f130532, where 0x532 - 0x4f5 = 0x3d, plus one.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1304f5;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1304f6;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1304f7;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1304f8;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f1304f9;
    public static final int mtrl_checkbox_button_path_checked = 0x7f1304fa;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f1304fb;
    public static final int mtrl_checkbox_button_path_name = 0x7f1304fc;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f1304fd;
    public static final int mtrl_checkbox_state_description_checked = 0x7f1304fe;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1304ff;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f130500;
    public static final int mtrl_chip_close_icon_content_description = 0x7f130501;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130502;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130503;
    public static final int mtrl_picker_a11y_next_month = 0x7f130504;
    public static final int mtrl_picker_a11y_prev_month = 0x7f130505;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f130506;
    public static final int mtrl_picker_announce_current_selection = 0x7f130507;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f130508;
    public static final int mtrl_picker_cancel = 0x7f130509;
    public static final int mtrl_picker_confirm = 0x7f13050a;
    public static final int mtrl_picker_date_header_selected = 0x7f13050b;
    public static final int mtrl_picker_date_header_title = 0x7f13050c;
    public static final int mtrl_picker_date_header_unselected = 0x7f13050d;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f13050e;
    public static final int mtrl_picker_end_date_description = 0x7f13050f;
    public static final int mtrl_picker_invalid_format = 0x7f130510;
    public static final int mtrl_picker_invalid_format_example = 0x7f130511;
    public static final int mtrl_picker_invalid_format_use = 0x7f130512;
    public static final int mtrl_picker_invalid_range = 0x7f130513;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f130514;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f130515;
    public static final int mtrl_picker_out_of_range = 0x7f130516;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f130517;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f130518;
    public static final int mtrl_picker_range_header_selected = 0x7f130519;
    public static final int mtrl_picker_range_header_title = 0x7f13051a;
    public static final int mtrl_picker_range_header_unselected = 0x7f13051b;
    public static final int mtrl_picker_save = 0x7f13051c;
    public static final int mtrl_picker_start_date_description = 0x7f13051d;
    public static final int mtrl_picker_text_input_date_hint = 0x7f13051e;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f13051f;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130520;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f130521;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f130522;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f130523;
    public static final int mtrl_picker_today_description = 0x7f130524;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130525;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f130526;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130527;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f130528;
    public static final int mtrl_switch_thumb_group_name = 0x7f130529;
    public static final int mtrl_switch_thumb_path_checked = 0x7f13052a;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f13052b;
    public static final int mtrl_switch_thumb_path_name = 0x7f13052c;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f13052d;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f13052e;
    public static final int mtrl_switch_track_decoration_path = 0x7f13052f;
    public static final int mtrl_switch_track_path = 0x7f130530;
    public static final int mtrl_timepicker_cancel = 0x7f130531;
    public static final int mtrl_timepicker_confirm = 0x7f130532;
    /**
     * After mtrl_timepicker_confirm (0x7f130532) the values jump by 16 to 0x7f130542. native_body,
     * native_headline and native_media_view then follow one apart.
     */
    public static final int native_body = 0x7f130542;
    public static final int native_headline = 0x7f130543;
    public static final int native_media_view = 0x7f130544;
    public static final int navigation_menu = 0x7f130545;
    public static final int no_app_found = 0x7f130549;
    public static final int not_selected = 0x7f13055a;
    /**
     * Paired names are not paired numbers. off is 0x7f130568 and on is 0x7f130575, thirteen apart.
     * Adding one to off gives 0x7f130569, which is offline_notification_text, not on, so toggling
     * by arithmetic lands on an unrelated field.
     */
    public static final int off = 0x7f130568;
    public static final int offline_notification_text = 0x7f130569;
    public static final int offline_notification_title = 0x7f13056a;
    public static final int offline_opt_in_confirm = 0x7f13056b;
    public static final int offline_opt_in_confirmation = 0x7f13056c;
    public static final int offline_opt_in_decline = 0x7f13056d;
    public static final int offline_opt_in_message = 0x7f13056e;
    public static final int offline_opt_in_title = 0x7f13056f;
    public static final int on = 0x7f130575;
    public static final int open = 0x7f13057d;
    /**
     * Declaration order does not follow numeric order here. This field comes after open
     * (0x7f13057d) but holds 0x7f130573, which lies between offline_opt_in_title (0x7f13056f) and
     * on (0x7f130575). Code must not treat the textual order as sorted by value. Class.getFields()
     * does not promise any order either.
     */
    public static final int ok_i_understand = 0x7f130573;
    public static final int password_toggle_content_description = 0x7f13059e;
    public static final int path_password_eye = 0x7f1305a0;
    public static final int path_password_eye_mask_strike_through = 0x7f1305a1;
    public static final int path_password_eye_mask_visible = 0x7f1305a2;
    public static final int path_password_strike_through = 0x7f1305a3;
    public static final int processing_message_dialog = 0x7f1305bd;
    public static final int range_end = 0x7f1305c2;
    public static final int range_start = 0x7f1305c3;
    public static final int request_delete_account_description = 0x7f1305d2;
    public static final int request_delete_account_description2 = 0x7f1305d3;
    public static final int request_failed = 0x7f1305d4;
    /**
     * These seven names form a dense run, s1 at 0x7f1305ea through s7 at 0x7f1305f0, so sN equals
     * 0x7f1305e9 + N. For example, s4 = 0x7f1305e9 + 4 = 0x7f1305ed. The relation holds only for N
     * from 1 to 7.
     */
    public static final int s1 = 0x7f1305ea;
    public static final int s2 = 0x7f1305eb;
    public static final int s3 = 0x7f1305ec;
    public static final int s4 = 0x7f1305ed;
    public static final int s5 = 0x7f1305ee;
    public static final int s6 = 0x7f1305ef;
    public static final int s7 = 0x7f1305f0;
    public static final int search_menu_title = 0x7f13060b;
    public static final int searchbar_scrolling_view_behavior = 0x7f13060c;
    public static final int searchview_clear_text_content_description = 0x7f13060d;
    public static final int searchview_navigation_content_description = 0x7f13060e;
    public static final int selected = 0x7f13061d;
    public static final int side_sheet_accessibility_pane_title = 0x7f13062c;
    public static final int side_sheet_behavior = 0x7f13062d;
    /**
     * The fields are public, so code in any package can read them. Because they are final, an
     * assignment such as StringResources.something_went_wrong = 0 fails to compile, and no value
     * can change at run time.
     */
    public static final int something_went_wrong = 0x7f130658;
    public static final int status_bar_notification_info_overflow = 0x7f130669;
    public static final int switch_role = 0x7f130674;
    public static final int tab = 0x7f130678;
    public static final int template_percent = 0x7f130688;
    public static final int tooltip_description = 0x7f13069b;
    public static final int tooltip_label = 0x7f13069c;
    /**
     * The three udi_ fields are consecutive, 0x7f1306be to 0x7f1306c0. The next field,
     * watermark_label_prefix, jumps by 0x35, or 53, to 0x7f1306f5.
     */
    public static final int udi_account_deleted_pop_up_desc = 0x7f1306be;
    public static final int udi_account_deleted_pop_up_title = 0x7f1306bf;
    public static final int udi_cta_ok_continue = 0x7f1306c0;
    public static final int watermark_label_prefix = 0x7f1306f5;
    /**
     * This field holds 0x7f1306f6, the highest value declared, so every field lies between
     * 0x7f1300db and 0x7f1306f6. A new field placed above that keeps the existing numbers apart
     * from it. Reusing a number inside the range would give two names the same value, which is the
     * case the duplicate case label rule would expose.
     */
    public static final int we_wont_delete_your_account = 0x7f1306f6;
}
