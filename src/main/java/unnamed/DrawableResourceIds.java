package unnamed;

/**
 *  Class containing resource IDs for all drawable resources.
 */
public abstract class DrawableResourceIds {
  /** Resource ID for drawable/abc_ab_share_pack_mtrl_alpha */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;
  /** Resource ID for drawable/abc_action_bar_item_background_material */
  public static final int abc_action_bar_item_background_material = 2131230764;
  /** Resource ID for drawable/abc_btn_borderless_material */
  public static final int abc_btn_borderless_material = 2131230765;
  /** Resource ID for drawable/abc_btn_check_material */
  public static final int abc_btn_check_material = 2131230766;
  /** Resource ID for drawable/abc_btn_check_material_anim */
  public static final int abc_btn_check_material_anim = 2131230767;
  /** Resource ID for drawable/abc_btn_check_to_on_mtrl_000 */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;
  /** Resource ID for drawable/abc_btn_check_to_on_mtrl_015 */
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;
  /** Resource ID for drawable/abc_btn_colored_material */
  public static final int abc_btn_colored_material = 2131230770;
  /** Resource ID for drawable/abc_btn_default_mtrl_shape */
  public static final int abc_btn_default_mtrl_shape = 2131230771;
  /** Resource ID for drawable/abc_btn_radio_material */
  public static final int abc_btn_radio_material = 2131230772;
  /** Resource ID for drawable/abc_btn_radio_material_anim */
  public static final int abc_btn_radio_material_anim = 2131230773;
  /** Resource ID for drawable/abc_btn_radio_to_on_mtrl_000 */
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230774;
  /** Resource ID for drawable/abc_btn_radio_to_on_mtrl_015 */
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230775;
  /** Resource ID for drawable/abc_btn_switch_to_on_mtrl_00001 */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230776;
  /** Resource ID for drawable/abc_btn_switch_to_on_mtrl_00012 */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230777;
  /** Resource ID for drawable/abc_cab_background_internal_bg */
  public static final int abc_cab_background_internal_bg = 2131230778;
  /** Resource ID for drawable/abc_cab_background_top_material */
  public static final int abc_cab_background_top_material = 2131230779;
  /** Resource ID for drawable/abc_cab_background_top_mtrl_alpha */
  public static final int abc_cab_background_top_mtrl_alpha = 2131230780;
  /** Resource ID for drawable/abc_control_background_material */
  public static final int abc_control_background_material = 2131230781;
  /** Resource ID for drawable/abc_dialog_material_background */
  public static final int abc_dialog_material_background = 2131230782;
  /** Resource ID for drawable/abc_edit_text_material */
  public static final int abc_edit_text_material = 2131230783;
  /** Resource ID for drawable/abc_ic_ab_back_material */
  public static final int abc_ic_ab_back_material = 2131230784;
  /** Resource ID for drawable/abc_ic_arrow_drop_right_black_24dp */
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230785;
  /** Resource ID for drawable/abc_ic_clear_material */
  public static final int abc_ic_clear_material = 2131230786;
  /** Resource ID for drawable/abc_ic_commit_search_api_mtrl_alpha */
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230787;
  /** Resource ID for drawable/abc_ic_go_search_api_material */
  public static final int abc_ic_go_search_api_material = 2131230788;
  /** Resource ID for drawable/abc_ic_menu_copy_mtrl_am_alpha */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230789;
  /** Resource ID for drawable/abc_ic_menu_cut_mtrl_alpha */
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230790;
  /** Resource ID for drawable/abc_ic_menu_overflow_material */
  public static final int abc_ic_menu_overflow_material = 2131230791;
  /** Resource ID for drawable/abc_ic_menu_paste_mtrl_am_alpha */
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230792;
  /** Resource ID for drawable/abc_ic_menu_selectall_mtrl_alpha */
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230793;
  /** Resource ID for drawable/abc_ic_menu_share_mtrl_alpha */
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230794;
  /** Resource ID for drawable/abc_ic_search_api_material */
  public static final int abc_ic_search_api_material = 2131230795;
  /** Resource ID for drawable/abc_ic_voice_search_api_material */
  public static final int abc_ic_voice_search_api_material = 2131230796;
  /** Resource ID for drawable/abc_item_background_holo_dark */
  public static final int abc_item_background_holo_dark = 2131230797;
  /** Resource ID for drawable/abc_item_background_holo_light */
  public static final int abc_item_background_holo_light = 2131230798;
  /** Resource ID for drawable/abc_list_divider_material */
  public static final int abc_list_divider_material = 2131230799;
  /** Resource ID for drawable/abc_list_divider_mtrl_alpha */
  public static final int abc_list_divider_mtrl_alpha = 2131230800;
  /** Resource ID for drawable/abc_list_focused_holo */
  public static final int abc_list_focused_holo = 2131230801;
  /** Resource ID for drawable/abc_list_longpressed_holo */
  public static final int abc_list_longpressed_holo = 2131230802;
  /** Resource ID for drawable/abc_list_pressed_holo_dark */
  public static final int abc_list_pressed_holo_dark = 2131230803;
  /** Resource ID for drawable/abc_list_pressed_holo_light */
  public static final int abc_list_pressed_holo_light = 2131230804;
  /** Resource ID for drawable/abc_list_selector_background_transition_holo_dark */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230805;
  /** Resource ID for drawable/abc_list_selector_background_transition_holo_light */
  public static final int abc_list_selector_background_transition_holo_light = 2131230806;
  /** Resource ID for drawable/abc_list_selector_disabled_holo_dark */
  public static final int abc_list_selector_disabled_holo_dark = 2131230807;
  /** Resource ID for drawable/abc_list_selector_disabled_holo_light */
  public static final int abc_list_selector_disabled_holo_light = 2131230808;
  /** Resource ID for drawable/abc_list_selector_holo_dark */
  public static final int abc_list_selector_holo_dark = 2131230809;
  /** Resource ID for drawable/abc_list_selector_holo_light */
  public static final int abc_list_selector_holo_light = 2131230810;
  /** Resource ID for drawable/abc_menu_hardkey_panel_mtrl_mult */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230811;
  /** Resource ID for drawable/abc_popup_background_mtrl_mult */
  public static final int abc_popup_background_mtrl_mult = 2131230812;
  /** Resource ID for drawable/abc_ratingbar_indicator_material */
  public static final int abc_ratingbar_indicator_material = 2131230813;
  /** Resource ID for drawable/abc_ratingbar_material */
  public static final int abc_ratingbar_material = 2131230814;
  /** Resource ID for drawable/abc_ratingbar_small_material */
  public static final int abc_ratingbar_small_material = 2131230815;
  /** Resource ID for drawable/abc_scrubber_control_off_mtrl_alpha */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230816;
  /** Resource ID for drawable/abc_scrubber_control_to_pressed_mtrl_000 */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;
  /** Resource ID for drawable/abc_scrubber_control_to_pressed_mtrl_005 */
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;
  /** Resource ID for drawable/abc_scrubber_primary_mtrl_alpha */
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230819;
  /** Resource ID for drawable/abc_scrubber_track_mtrl_alpha */
  public static final int abc_scrubber_track_mtrl_alpha = 2131230820;
  /** Resource ID for drawable/abc_seekbar_thumb_material */
  public static final int abc_seekbar_thumb_material = 2131230821;
  /** Resource ID for drawable/abc_seekbar_tick_mark_material */
  public static final int abc_seekbar_tick_mark_material = 2131230822;
  /** Resource ID for drawable/abc_seekbar_track_material */
  public static final int abc_seekbar_track_material = 2131230823;
  /** Resource ID for drawable/abc_spinner_mtrl_am_alpha */
  public static final int abc_spinner_mtrl_am_alpha = 2131230824;
  /** Resource ID for drawable/abc_spinner_textfield_background_material */
  public static final int abc_spinner_textfield_background_material = 2131230825;
  /** Resource ID for drawable/abc_star_black_48dp */
  public static final int abc_star_black_48dp = 2131230826;
  /** Resource ID for drawable/abc_star_half_black_48dp */
  public static final int abc_star_half_black_48dp = 2131230827;
  /** Resource ID for drawable/abc_switch_thumb_material */
  public static final int abc_switch_thumb_material = 2131230828;
  /** Resource ID for drawable/abc_switch_track_mtrl_alpha */
  public static final int abc_switch_track_mtrl_alpha = 2131230829;
  /** Resource ID for drawable/abc_tab_indicator_material */
  public static final int abc_tab_indicator_material = 2131230830;
  /** Resource ID for drawable/abc_tab_indicator_mtrl_alpha */
  public static final int abc_tab_indicator_mtrl_alpha = 2131230831;
  /** Resource ID for drawable/abc_text_cursor_material */
  public static final int abc_text_cursor_material = 2131230832;
  /** Resource ID for drawable/abc_text_select_handle_left_mtrl */
  public static final int abc_text_select_handle_left_mtrl = 2131230833;
  /** Resource ID for drawable/abc_text_select_handle_middle_mtrl */
  public static final int abc_text_select_handle_middle_mtrl = 2131230834;
  /** Resource ID for drawable/abc_text_select_handle_right_mtrl */
  public static final int abc_text_select_handle_right_mtrl = 2131230835;
  /** Resource ID for drawable/abc_textfield_activated_mtrl_alpha */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230836;
  /** Resource ID for drawable/abc_textfield_default_mtrl_alpha */
  public static final int abc_textfield_default_mtrl_alpha = 2131230837;
  /** Resource ID for drawable/abc_textfield_search_activated_mtrl_alpha */
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230838;
  /** Resource ID for drawable/abc_textfield_search_default_mtrl_alpha */
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230839;
  /** Resource ID for drawable/abc_textfield_search_material */
  public static final int abc_textfield_search_material = 2131230840;
  /** Resource ID for drawable/abc_vector_test */
  public static final int abc_vector_test = 2131230841;
  /** Resource ID for drawable/admob_close_button_black_circle_white_cross */
  public static final int admob_close_button_black_circle_white_cross = 2131230844;
  /** Resource ID for drawable/admob_close_button_white_circle_black_cross */
  public static final int admob_close_button_white_circle_black_cross = 2131230845;
  /** Resource ID for drawable/avd_hide_password */
  public static final int avd_hide_password = 2131230849;
  /** Resource ID for drawable/avd_show_password */
  public static final int avd_show_password = 2131230850;
  /** Resource ID for drawable/baby_icon */
  public static final int baby_icon;
  /** Resource ID for drawable/baseline_lock_24 */
  public static final int baseline_lock_24 = 2131230870;
  /** Resource ID for drawable/btn_checkbox_checked_mtrl */
  public static final int btn_checkbox_checked_mtrl = 2131230881;
  /** Resource ID for drawable/btn_checkbox_checked_to_unchecked_mtrl_animation */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230882;
  /** Resource ID for drawable/btn_checkbox_unchecked_mtrl */
  public static final int btn_checkbox_unchecked_mtrl = 2131230883;
  /** Resource ID for drawable/btn_checkbox_unchecked_to_checked_mtrl_animation */
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230884;
  /** Resource ID for drawable/btn_radio_off_mtrl */
  public static final int btn_radio_off_mtrl = 2131230886;
  /** Resource ID for drawable/btn_radio_off_to_on_mtrl_animation */
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230887;
  /** Resource ID for drawable/btn_radio_on_mtrl */
  public static final int btn_radio_on_mtrl = 2131230888;
  /** Resource ID for drawable/btn_radio_on_to_off_mtrl_animation */
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230889;
  /** Resource ID for drawable/cancel_confirm_screen */
  public static final int cancel_confirm_screen;
  /** Resource ID for drawable/cancel_screen */
  public static final int cancel_screen;
  /** Resource ID for drawable/circular_indicator_selector */
  public static final int circular_indicator_selector = 2131230900;
  /** Resource ID for drawable/com_facebook_auth_dialog_background */
  public static final int com_facebook_auth_dialog_background = 2131230903;
  /** Resource ID for drawable/com_facebook_auth_dialog_cancel_background */
  public static final int com_facebook_auth_dialog_cancel_background = 2131230904;
  /** Resource ID for drawable/com_facebook_auth_dialog_header_background */
  public static final int com_facebook_auth_dialog_header_background = 2131230905;
  /** Resource ID for drawable/com_facebook_button_background */
  public static final int com_facebook_button_background = 2131230906;
  /** Resource ID for drawable/com_facebook_button_icon */
  public static final int com_facebook_button_icon = 2131230907;
  /** Resource ID for drawable/com_facebook_button_like_background */
  public static final int com_facebook_button_like_background = 2131230908;
  /** Resource ID for drawable/com_facebook_button_like_icon_selected */
  public static final int com_facebook_button_like_icon_selected = 2131230909;
  /** Resource ID for drawable/com_facebook_button_send_background */
  public static final int com_facebook_button_send_background = 2131230910;
  /** Resource ID for drawable/com_facebook_button_send_icon_blue */
  public static final int com_facebook_button_send_icon_blue = 2131230911;
  /** Resource ID for drawable/com_facebook_button_send_icon_white */
  public static final int com_facebook_button_send_icon_white = 2131230912;
  /** Resource ID for drawable/com_facebook_close */
  public static final int com_facebook_close = 2131230913;
  /** Resource ID for drawable/com_facebook_favicon_blue */
  public static final int com_facebook_favicon_blue = 2131230914;
  /** Resource ID for drawable/com_facebook_profile_picture_blank_portrait */
  public static final int com_facebook_profile_picture_blank_portrait = 2131230915;
  /** Resource ID for drawable/com_facebook_profile_picture_blank_square */
  public static final int com_facebook_profile_picture_blank_square = 2131230916;
  /** Resource ID for drawable/com_facebook_send_button_icon */
  public static final int com_facebook_send_button_icon = 2131230917;
  /** Resource ID for drawable/com_facebook_tooltip_black_background */
  public static final int com_facebook_tooltip_black_background = 2131230918;
  /** Resource ID for drawable/com_facebook_tooltip_black_bottomnub */
  public static final int com_facebook_tooltip_black_bottomnub = 2131230919;
  /** Resource ID for drawable/com_facebook_tooltip_black_topnub */
  public static final int com_facebook_tooltip_black_topnub = 2131230920;
  /** Resource ID for drawable/com_facebook_tooltip_black_xout */
  public static final int com_facebook_tooltip_black_xout = 2131230921;
  /** Resource ID for drawable/com_facebook_tooltip_blue_background */
  public static final int com_facebook_tooltip_blue_background = 2131230922;
  /** Resource ID for drawable/com_facebook_tooltip_blue_bottomnub */
  public static final int com_facebook_tooltip_blue_bottomnub = 2131230923;
  /** Resource ID for drawable/com_facebook_tooltip_blue_topnub */
  public static final int com_facebook_tooltip_blue_topnub = 2131230924;
  /** Resource ID for drawable/com_facebook_tooltip_blue_xout */
  public static final int com_facebook_tooltip_blue_xout = 2131230925;
  /** Resource ID for drawable/common_full_open_on_phone */
  public static final int common_full_open_on_phone = 2131230926;
  /** Resource ID for drawable/common_google_signin_btn_icon_dark */
  public static final int common_google_signin_btn_icon_dark = 2131230927;
  /** Resource ID for drawable/common_google_signin_btn_icon_dark_focused */
  public static final int common_google_signin_btn_icon_dark_focused = 2131230928;
  /** Resource ID for drawable/common_google_signin_btn_icon_dark_normal */
  public static final int common_google_signin_btn_icon_dark_normal = 2131230929;
  /** Resource ID for drawable/common_google_signin_btn_icon_dark_normal_background */
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230930;
  /** Resource ID for drawable/common_google_signin_btn_icon_disabled */
  public static final int common_google_signin_btn_icon_disabled = 2131230931;
  /** Resource ID for drawable/common_google_signin_btn_icon_light */
  public static final int common_google_signin_btn_icon_light = 2131230932;
  /** Resource ID for drawable/common_google_signin_btn_icon_light_focused */
  public static final int common_google_signin_btn_icon_light_focused = 2131230933;
  /** Resource ID for drawable/common_google_signin_btn_icon_light_normal */
  public static final int common_google_signin_btn_icon_light_normal = 2131230934;
  /** Resource ID for drawable/common_google_signin_btn_icon_light_normal_background */
  public static final int common_google_signin_btn_icon_light_normal_background = 2131230935;
  /** Resource ID for drawable/common_google_signin_btn_text_dark */
  public static final int common_google_signin_btn_text_dark = 2131230936;
  /** Resource ID for drawable/common_google_signin_btn_text_dark_focused */
  public static final int common_google_signin_btn_text_dark_focused = 2131230937;
  /** Resource ID for drawable/common_google_signin_btn_text_dark_normal */
  public static final int common_google_signin_btn_text_dark_normal = 2131230938;
  /** Resource ID for drawable/common_google_signin_btn_text_dark_normal_background */
  public static final int common_google_signin_btn_text_dark_normal_background = 2131230939;
  /** Resource ID for drawable/common_google_signin_btn_text_disabled */
  public static final int common_google_signin_btn_text_disabled = 2131230940;
  /** Resource ID for drawable/common_google_signin_btn_text_light */
  public static final int common_google_signin_btn_text_light = 2131230941;
  /** Resource ID for drawable/common_google_signin_btn_text_light_focused */
  public static final int common_google_signin_btn_text_light_focused = 2131230942;
  /** Resource ID for drawable/common_google_signin_btn_text_light_normal */
  public static final int common_google_signin_btn_text_light_normal = 2131230943;
  /** Resource ID for drawable/common_google_signin_btn_text_light_normal_background */
  public static final int common_google_signin_btn_text_light_normal_background = 2131230944;
  /** Resource ID for drawable/design_fab_background */
  public static final int design_fab_background = 2131230954;
  /** Resource ID for drawable/design_ic_visibility */
  public static final int design_ic_visibility = 2131230955;
  /** Resource ID for drawable/design_ic_visibility_off */
  public static final int design_ic_visibility_off = 2131230956;
  /** Resource ID for drawable/design_password_eye */
  public static final int design_password_eye = 2131230957;
  /** Resource ID for drawable/design_snackbar_background */
  public static final int design_snackbar_background = 2131230958;
  /** Resource ID for drawable/dpui_bg_full_rounded_white_rect */
  public static final int dpui_bg_full_rounded_white_rect = 2131230961;
  /** Resource ID for drawable/dpui_bg_rounded_white_rect */
  public static final int dpui_bg_rounded_white_rect = 2131230962;
  /** Resource ID for drawable/dpui_bg_white_rect */
  public static final int dpui_bg_white_rect = 2131230963;
  /** Resource ID for drawable/dpui_button_10p_black */
  public static final int dpui_button_10p_black = 2131230964;
  /** Resource ID for drawable/dpui_button_disabled */
  public static final int dpui_button_disabled;
  /** Resource ID for drawable/dpui_button_primary */
  public static final int dpui_button_primary = 2131230966;
  /** Resource ID for drawable/dpui_button_white */
  public static final int dpui_button_white = 2131230967;
  /** Resource ID for drawable/dpui_centered_text_confetti */
  public static final int dpui_centered_text_confetti = 2131230968;
  /** Resource ID for drawable/dpui_circle_grey */
  public static final int dpui_circle_grey = 2131230969;
  /** Resource ID for drawable/dpui_circle_light_grey */
  public static final int dpui_circle_light_grey = 2131230970;
  /** Resource ID for drawable/dpui_circle_outline */
  public static final int dpui_circle_outline = 2131230971;
  /** Resource ID for drawable/dpui_circle_white */
  public static final int dpui_circle_white = 2131230972;
  /** Resource ID for drawable/dpui_default_hero_image */
  public static final int dpui_default_hero_image = 2131230973;
  /** Resource ID for drawable/dpui_dummy_primary_profile_img */
  public static final int dpui_dummy_primary_profile_img = 2131230974;
  /** Resource ID for drawable/dpui_dummy_secondary_profile_img */
  public static final int dpui_dummy_secondary_profile_img = 2131230975;
  /** Resource ID for drawable/dpui_gradient_linear_cerulean */
  public static final int dpui_gradient_linear_cerulean = 2131230976;
  /** Resource ID for drawable/dpui_gradient_profile_header */
  public static final int dpui_gradient_profile_header = 2131230977;
  /** Resource ID for drawable/dpui_hero_card_blur_outline */
  public static final int dpui_hero_card_blur_outline = 2131230978;
  /** Resource ID for drawable/dpui_ic_circle_outline_white_transparent */
  public static final int dpui_ic_circle_outline_white_transparent = 2131230979;
  /** Resource ID for drawable/dpui_ic_circle_outlined */
  public static final int dpui_ic_circle_outlined = 2131230980;
  /** Resource ID for drawable/dpui_ic_daryl_category */
  public static final int dpui_ic_daryl_category = 2131230981;
  /** Resource ID for drawable/dpui_ic_expand_card */
  public static final int dpui_ic_expand_card = 2131230982;
  /** Resource ID for drawable/dpui_ic_hero_card_hint */
  public static final int dpui_ic_hero_card_hint = 2131230983;
  /** Resource ID for drawable/dpui_ic_hnp */
  public static final int dpui_ic_hnp = 2131230984;
  /** Resource ID for drawable/dpui_ic_horn */
  public static final int dpui_ic_horn = 2131230985;
  /** Resource ID for drawable/dpui_ic_list_item */
  public static final int dpui_ic_list_item = 2131230986;
  /** Resource ID for drawable/dpui_ic_mute */
  public static final int dpui_ic_mute = 2131230987;
  /** Resource ID for drawable/dpui_ic_number_list_item_bg */
  public static final int dpui_ic_number_list_item_bg = 2131230988;
  /** Resource ID for drawable/dpui_ic_pink_circle_white_outline */
  public static final int dpui_ic_pink_circle_white_outline = 2131230989;
  /** Resource ID for drawable/dpui_ic_play */
  public static final int dpui_ic_play = 2131230990;
  /** Resource ID for drawable/dpui_ic_profile_hero_card_curve */
  public static final int dpui_ic_profile_hero_card_curve = 2131230991;
  /** Resource ID for drawable/dpui_ic_profile_primary_bkg */
  public static final int dpui_ic_profile_primary_bkg = 2131230992;
  /** Resource ID for drawable/dpui_ic_profile_secondary_bkg */
  public static final int dpui_ic_profile_secondary_bkg = 2131230993;
  /** Resource ID for drawable/dpui_ic_right_chevron */
  public static final int dpui_ic_right_chevron = 2131230994;
  /** Resource ID for drawable/dpui_ic_unmute */
  public static final int dpui_ic_unmute = 2131230995;
  /** Resource ID for drawable/dpui_ic_user_avatar */
  public static final int dpui_ic_user_avatar = 2131230996;
  /** Resource ID for drawable/dpui_ic_vertical_separator */
  public static final int dpui_ic_vertical_separator = 2131230997;
  /** Resource ID for drawable/dpui_ic_white_bump */
  public static final int dpui_ic_white_bump = 2131230998;
  /** Resource ID for drawable/dpui_open_button */
  public static final int dpui_open_button = 2131230999;
  /** Resource ID for drawable/dpui_overview_gradient */
  public static final int dpui_overview_gradient = 2131231000;
  /** Resource ID for drawable/dpui_progress_bar */
  public static final int dpui_progress_bar = 2131231001;
  /** Resource ID for drawable/dpui_ripple_effect */
  public static final int dpui_ripple_effect = 2131231002;
  /** Resource ID for drawable/dpui_shape_gradient_alpha */
  public static final int dpui_shape_gradient_alpha = 2131231003;
  /** Resource ID for drawable/dpui_sticky_background */
  public static final int dpui_sticky_background = 2131231004;
  /** Resource ID for drawable/dpui_transparent_dot */
  public static final int dpui_transparent_dot = 2131231005;
  /** Resource ID for drawable/dpui_whitecircle */
  public static final int dpui_whitecircle = 2131231006;
  /** Resource ID for drawable/exo_controls_fastforward */
  public static final int exo_controls_fastforward = 2131231010;
  /** Resource ID for drawable/exo_controls_fullscreen_enter */
  public static final int exo_controls_fullscreen_enter = 2131231011;
  /** Resource ID for drawable/exo_controls_fullscreen_exit */
  public static final int exo_controls_fullscreen_exit = 2131231012;
  /** Resource ID for drawable/exo_controls_next */
  public static final int exo_controls_next = 2131231013;
  /** Resource ID for drawable/exo_controls_pause */
  public static final int exo_controls_pause = 2131231014;
  /** Resource ID for drawable/exo_controls_play */
  public static final int exo_controls_play = 2131231015;
  /** Resource ID for drawable/exo_controls_previous */
  public static final int exo_controls_previous = 2131231016;
  /** Resource ID for drawable/exo_controls_repeat_all */
  public static final int exo_controls_repeat_all = 2131231017;
  /** Resource ID for drawable/exo_controls_repeat_off */
  public static final int exo_controls_repeat_off = 2131231018;
  /** Resource ID for drawable/exo_controls_repeat_one */
  public static final int exo_controls_repeat_one = 2131231019;
  /** Resource ID for drawable/exo_controls_rewind */
  public static final int exo_controls_rewind = 2131231020;
  /** Resource ID for drawable/exo_controls_shuffle_off */
  public static final int exo_controls_shuffle_off = 2131231021;
  /** Resource ID for drawable/exo_controls_shuffle_on */
  public static final int exo_controls_shuffle_on = 2131231022;
  /** Resource ID for drawable/exo_controls_vr */
  public static final int exo_controls_vr = 2131231023;
  /** Resource ID for drawable/exo_edit_mode_logo */
  public static final int exo_edit_mode_logo = 2131231024;
  /** Resource ID for drawable/exo_ic_audiotrack */
  public static final int exo_ic_audiotrack = 2131231025;
  /** Resource ID for drawable/exo_ic_check */
  public static final int exo_ic_check = 2131231026;
  /** Resource ID for drawable/exo_ic_chevron_left */
  public static final int exo_ic_chevron_left = 2131231027;
  /** Resource ID for drawable/exo_ic_chevron_right */
  public static final int exo_ic_chevron_right = 2131231028;
  /** Resource ID for drawable/exo_ic_default_album_image */
  public static final int exo_ic_default_album_image = 2131231029;
  /** Resource ID for drawable/exo_ic_forward */
  public static final int exo_ic_forward = 2131231030;
  /** Resource ID for drawable/exo_ic_fullscreen_enter */
  public static final int exo_ic_fullscreen_enter = 2131231031;
  /** Resource ID for drawable/exo_ic_fullscreen_exit */
  public static final int exo_ic_fullscreen_exit = 2131231032;
  /** Resource ID for drawable/exo_ic_pause_circle_filled */
  public static final int exo_ic_pause_circle_filled = 2131231033;
  /** Resource ID for drawable/exo_ic_play_circle_filled */
  public static final int exo_ic_play_circle_filled = 2131231034;
  /** Resource ID for drawable/exo_ic_rewind */
  public static final int exo_ic_rewind = 2131231035;
  /** Resource ID for drawable/exo_ic_settings */
  public static final int exo_ic_settings = 2131231036;
  /** Resource ID for drawable/exo_ic_skip_next */
  public static final int exo_ic_skip_next = 2131231037;
  /** Resource ID for drawable/exo_ic_skip_previous */
  public static final int exo_ic_skip_previous = 2131231038;
  /** Resource ID for drawable/exo_ic_speed */
  public static final int exo_ic_speed = 2131231039;
  /** Resource ID for drawable/exo_ic_subtitle_off */
  public static final int exo_ic_subtitle_off = 2131231040;
  /** Resource ID for drawable/exo_ic_subtitle_on */
  public static final int exo_ic_subtitle_on = 2131231041;
  /** Resource ID for drawable/exo_icon_circular_play */
  public static final int exo_icon_circular_play = 2131231042;
  /** Resource ID for drawable/exo_icon_fastforward */
  public static final int exo_icon_fastforward = 2131231043;
  /** Resource ID for drawable/exo_icon_fullscreen_enter */
  public static final int exo_icon_fullscreen_enter = 2131231044;
  /** Resource ID for drawable/exo_icon_fullscreen_exit */
  public static final int exo_icon_fullscreen_exit = 2131231045;
  /** Resource ID for drawable/exo_icon_next */
  public static final int exo_icon_next = 2131231046;
  /** Resource ID for drawable/exo_icon_pause */
  public static final int exo_icon_pause = 2131231047;
  /** Resource ID for drawable/exo_icon_play */
  public static final int exo_icon_play = 2131231048;
  /** Resource ID for drawable/exo_icon_previous */
  public static final int exo_icon_previous = 2131231049;
  /** Resource ID for drawable/exo_icon_repeat_all */
  public static final int exo_icon_repeat_all = 2131231050;
  /** Resource ID for drawable/exo_icon_repeat_off */
  public static final int exo_icon_repeat_off = 2131231051;
  /** Resource ID for drawable/exo_icon_repeat_one */
  public static final int exo_icon_repeat_one = 2131231052;
  /** Resource ID for drawable/exo_icon_rewind */
  public static final int exo_icon_rewind = 2131231053;
  /** Resource ID for drawable/exo_icon_shuffle_off */
  public static final int exo_icon_shuffle_off = 2131231054;
  /** Resource ID for drawable/exo_icon_shuffle_on */
  public static final int exo_icon_shuffle_on = 2131231055;
  /** Resource ID for drawable/exo_icon_stop */
  public static final int exo_icon_stop = 2131231056;
  /** Resource ID for drawable/exo_icon_vr */
  public static final int exo_icon_vr = 2131231057;
  /** Resource ID for drawable/exo_notification_fastforward */
  public static final int exo_notification_fastforward = 2131231058;
  /** Resource ID for drawable/exo_notification_next */
  public static final int exo_notification_next = 2131231059;
  /** Resource ID for drawable/exo_notification_pause */
  public static final int exo_notification_pause = 2131231060;
  /** Resource ID for drawable/exo_notification_play */
  public static final int exo_notification_play = 2131231061;
  /** Resource ID for drawable/exo_notification_previous */
  public static final int exo_notification_previous = 2131231062;
  /** Resource ID for drawable/exo_notification_rewind */
  public static final int exo_notification_rewind = 2131231063;
  /** Resource ID for drawable/exo_notification_small_icon */
  public static final int exo_notification_small_icon = 2131231064;
  /** Resource ID for drawable/exo_notification_stop */
  public static final int exo_notification_stop = 2131231065;
  /** Resource ID for drawable/exo_rounded_rectangle */
  public static final int exo_rounded_rectangle = 2131231066;
  /** Resource ID for drawable/exo_styled_controls_audiotrack */
  public static final int exo_styled_controls_audiotrack = 2131231067;
  /** Resource ID for drawable/exo_styled_controls_check */
  public static final int exo_styled_controls_check = 2131231068;
  /** Resource ID for drawable/exo_styled_controls_fastforward */
  public static final int exo_styled_controls_fastforward = 2131231069;
  /** Resource ID for drawable/exo_styled_controls_fullscreen_enter */
  public static final int exo_styled_controls_fullscreen_enter = 2131231070;
  /** Resource ID for drawable/exo_styled_controls_fullscreen_exit */
  public static final int exo_styled_controls_fullscreen_exit = 2131231071;
  /** Resource ID for drawable/exo_styled_controls_next */
  public static final int exo_styled_controls_next = 2131231072;
  /** Resource ID for drawable/exo_styled_controls_overflow_hide */
  public static final int exo_styled_controls_overflow_hide = 2131231073;
  /** Resource ID for drawable/exo_styled_controls_overflow_show */
  public static final int exo_styled_controls_overflow_show = 2131231074;
  /** Resource ID for drawable/exo_styled_controls_pause */
  public static final int exo_styled_controls_pause = 2131231075;
  /** Resource ID for drawable/exo_styled_controls_play */
  public static final int exo_styled_controls_play = 2131231076;
  /** Resource ID for drawable/exo_styled_controls_previous */
  public static final int exo_styled_controls_previous = 2131231077;
  /** Resource ID for drawable/exo_styled_controls_repeat_all */
  public static final int exo_styled_controls_repeat_all = 2131231078;
  /** Resource ID for drawable/exo_styled_controls_repeat_off */
  public static final int exo_styled_controls_repeat_off = 2131231079;
  /** Resource ID for drawable/exo_styled_controls_repeat_one */
  public static final int exo_styled_controls_repeat_one = 2131231080;
  /** Resource ID for drawable/exo_styled_controls_rewind */
  public static final int exo_styled_controls_rewind = 2131231081;
  /** Resource ID for drawable/exo_styled_controls_settings */
  public static final int exo_styled_controls_settings = 2131231082;
  /** Resource ID for drawable/exo_styled_controls_shuffle_off */
  public static final int exo_styled_controls_shuffle_off = 2131231083;
  /** Resource ID for drawable/exo_styled_controls_shuffle_on */
  public static final int exo_styled_controls_shuffle_on = 2131231084;
  /** Resource ID for drawable/exo_styled_controls_speed */
  public static final int exo_styled_controls_speed = 2131231085;
  /** Resource ID for drawable/exo_styled_controls_subtitle_off */
  public static final int exo_styled_controls_subtitle_off = 2131231086;
  /** Resource ID for drawable/exo_styled_controls_subtitle_on */
  public static final int exo_styled_controls_subtitle_on = 2131231087;
  /** Resource ID for drawable/exo_styled_controls_vr */
  public static final int exo_styled_controls_vr = 2131231088;
  /** Resource ID for drawable/googleg_disabled_color_18 */
  public static final int googleg_disabled_color_18 = 2131231093;
  /** Resource ID for drawable/googleg_standard_color_18 */
  public static final int googleg_standard_color_18 = 2131231094;
  /** Resource ID for drawable/ic_arrow_back_black_24 */
  public static final int ic_arrow_back_black_24 = 2131231102;
  /** Resource ID for drawable/ic_article */
  public static final int ic_article = 2131231103;
  /** Resource ID for drawable/ic_audio_icon */
  public static final int ic_audio_icon = 2131231105;
  /** Resource ID for drawable/ic_call_answer */
  public static final int ic_call_answer = 2131231111;
  /** Resource ID for drawable/ic_call_answer_low */
  public static final int ic_call_answer_low = 2131231112;
  /** Resource ID for drawable/ic_call_answer_video */
  public static final int ic_call_answer_video = 2131231113;
  /** Resource ID for drawable/ic_call_answer_video_low */
  public static final int ic_call_answer_video_low = 2131231114;
  /** Resource ID for drawable/ic_call_decline */
  public static final int ic_call_decline = 2131231115;
  /** Resource ID for drawable/ic_call_decline_low */
  public static final int ic_call_decline_low = 2131231116;
  /** Resource ID for drawable/ic_clear_black_24 */
  public static final int ic_clear_black_24 = 2131231122;
  /** Resource ID for drawable/ic_clock_black_24dp */
  public static final int ic_clock_black_24dp = 2131231123;
  /** Resource ID for drawable/ic_email */
  public static final int ic_email = 2131231148;
  /** Resource ID for drawable/ic_expand_more_black_18dp */
  public static final int ic_expand_more_black_18dp = 2131231158;
  /** Resource ID for drawable/ic_h_p_bleen */
  public static final int ic_h_p_bleen;
  /** Resource ID for drawable/ic_keyboard_black_24dp */
  public static final int ic_keyboard_black_24dp = 2131231183;
  /** Resource ID for drawable/ic_m3_chip_check */
  public static final int ic_m3_chip_check = 2131231199;
  /** Resource ID for drawable/ic_m3_chip_checked_circle */
  public static final int ic_m3_chip_checked_circle = 2131231200;
  /** Resource ID for drawable/ic_m3_chip_close */
  public static final int ic_m3_chip_close = 2131231201;
  /** Resource ID for drawable/ic_mtrl_checked_circle */
  public static final int ic_mtrl_checked_circle = 2131231210;
  /** Resource ID for drawable/ic_mtrl_chip_checked_black */
  public static final int ic_mtrl_chip_checked_black = 2131231211;
  /** Resource ID for drawable/ic_mtrl_chip_checked_circle */
  public static final int ic_mtrl_chip_checked_circle = 2131231212;
  /** Resource ID for drawable/ic_mtrl_chip_close_circle */
  public static final int ic_mtrl_chip_close_circle = 2131231213;
  /** Resource ID for drawable/ic_play */
  public static final int ic_play = 2131231228;
  /** Resource ID for drawable/ic_recipe_icon */
  public static final int ic_recipe_icon = 2131231232;
  /** Resource ID for drawable/ic_search_black_24 */
  public static final int ic_search_black_24 = 2131231238;
  /** Resource ID for drawable/ic_video_icon */
  public static final int ic_video_icon = 2131231268;
  /** Resource ID for drawable/indeterminate_static */
  public static final int indeterminate_static = 2131231286;
  /** Resource ID for drawable/m3_avd_hide_password */
  public static final int m3_avd_hide_password = 2131231290;
  /** Resource ID for drawable/m3_avd_show_password */
  public static final int m3_avd_show_password = 2131231291;
  /** Resource ID for drawable/m3_bottom_sheet_drag_handle */
  public static final int m3_bottom_sheet_drag_handle = 2131231292;
  /** Resource ID for drawable/m3_password_eye */
  public static final int m3_password_eye = 2131231293;
  /** Resource ID for drawable/m3_popupmenu_background_overlay */
  public static final int m3_popupmenu_background_overlay = 2131231294;
  /** Resource ID for drawable/m3_radiobutton_ripple */
  public static final int m3_radiobutton_ripple = 2131231295;
  /** Resource ID for drawable/m3_selection_control_ripple */
  public static final int m3_selection_control_ripple = 2131231296;
  /** Resource ID for drawable/m3_tabs_background */
  public static final int m3_tabs_background = 2131231297;
  /** Resource ID for drawable/m3_tabs_line_indicator */
  public static final int m3_tabs_line_indicator = 2131231298;
  /** Resource ID for drawable/m3_tabs_rounded_line_indicator */
  public static final int m3_tabs_rounded_line_indicator = 2131231299;
  /** Resource ID for drawable/m3_tabs_transparent_background */
  public static final int m3_tabs_transparent_background = 2131231300;
  /** Resource ID for drawable/material_cursor_drawable */
  public static final int material_cursor_drawable = 2131231301;
  /** Resource ID for drawable/material_ic_calendar_black_24dp */
  public static final int material_ic_calendar_black_24dp = 2131231302;
  /** Resource ID for drawable/material_ic_clear_black_24dp */
  public static final int material_ic_clear_black_24dp = 2131231303;
  /** Resource ID for drawable/material_ic_edit_black_24dp */
  public static final int material_ic_edit_black_24dp = 2131231304;
  /** Resource ID for drawable/material_ic_keyboard_arrow_left_black_24dp */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231305;
  /** Resource ID for drawable/material_ic_keyboard_arrow_next_black_24dp */
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231306;
  /** Resource ID for drawable/material_ic_keyboard_arrow_previous_black_24dp */
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231307;
  /** Resource ID for drawable/material_ic_keyboard_arrow_right_black_24dp */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231308;
  /** Resource ID for drawable/material_ic_menu_arrow_down_black_24dp */
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231309;
  /** Resource ID for drawable/material_ic_menu_arrow_up_black_24dp */
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231310;
  /** Resource ID for drawable/messenger_bubble_large_blue */
  public static final int messenger_bubble_large_blue = 2131231316;
  /** Resource ID for drawable/messenger_bubble_large_white */
  public static final int messenger_bubble_large_white = 2131231317;
  /** Resource ID for drawable/messenger_bubble_small_blue */
  public static final int messenger_bubble_small_blue = 2131231318;
  /** Resource ID for drawable/messenger_bubble_small_white */
  public static final int messenger_bubble_small_white = 2131231319;
  /** Resource ID for drawable/messenger_button_blue_bg_round */
  public static final int messenger_button_blue_bg_round = 2131231320;
  /** Resource ID for drawable/messenger_button_blue_bg_selector */
  public static final int messenger_button_blue_bg_selector = 2131231321;
  /** Resource ID for drawable/messenger_button_send_round_shadow */
  public static final int messenger_button_send_round_shadow = 2131231322;
  /** Resource ID for drawable/messenger_button_white_bg_round */
  public static final int messenger_button_white_bg_round = 2131231323;
  /** Resource ID for drawable/messenger_button_white_bg_selector */
  public static final int messenger_button_white_bg_selector = 2131231324;
  /** Resource ID for drawable/met_ic_clear */
  public static final int met_ic_clear = 2131231325;
  /** Resource ID for drawable/met_ic_close */
  public static final int met_ic_close = 2131231326;
  /** Resource ID for drawable/mtrl_bottomsheet_drag_handle */
  public static final int mtrl_bottomsheet_drag_handle = 2131231340;
  /** Resource ID for drawable/mtrl_checkbox_button */
  public static final int mtrl_checkbox_button = 2131231341;
  /** Resource ID for drawable/mtrl_checkbox_button_checked_unchecked */
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231342;
  /** Resource ID for drawable/mtrl_checkbox_button_icon */
  public static final int mtrl_checkbox_button_icon = 2131231343;
  /** Resource ID for drawable/mtrl_checkbox_button_icon_checked_indeterminate */
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231344;
  /** Resource ID for drawable/mtrl_checkbox_button_icon_checked_unchecked */
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231345;
  /** Resource ID for drawable/mtrl_checkbox_button_icon_indeterminate_checked */
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231346;
  /** Resource ID for drawable/mtrl_checkbox_button_icon_indeterminate_unchecked */
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231347;
  /** Resource ID for drawable/mtrl_checkbox_button_icon_unchecked_checked */
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231348;
  /** Resource ID for drawable/mtrl_checkbox_button_icon_unchecked_indeterminate */
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231349;
  /** Resource ID for drawable/mtrl_checkbox_button_unchecked_checked */
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231350;
  /** Resource ID for drawable/mtrl_dialog_background */
  public static final int mtrl_dialog_background = 2131231351;
  /** Resource ID for drawable/mtrl_dropdown_arrow */
  public static final int mtrl_dropdown_arrow = 2131231352;
  /** Resource ID for drawable/mtrl_ic_arrow_drop_down */
  public static final int mtrl_ic_arrow_drop_down = 2131231353;
  /** Resource ID for drawable/mtrl_ic_arrow_drop_up */
  public static final int mtrl_ic_arrow_drop_up = 2131231354;
  /** Resource ID for drawable/mtrl_ic_cancel */
  public static final int mtrl_ic_cancel = 2131231355;
  /** Resource ID for drawable/mtrl_ic_check_mark */
  public static final int mtrl_ic_check_mark = 2131231356;
  /** Resource ID for drawable/mtrl_ic_checkbox_checked */
  public static final int mtrl_ic_checkbox_checked = 2131231357;
  /** Resource ID for drawable/mtrl_ic_checkbox_unchecked */
  public static final int mtrl_ic_checkbox_unchecked = 2131231358;
  /** Resource ID for drawable/mtrl_ic_error */
  public static final int mtrl_ic_error = 2131231359;
  /** Resource ID for drawable/mtrl_ic_indeterminate */
  public static final int mtrl_ic_indeterminate = 2131231360;
  /** Resource ID for drawable/mtrl_navigation_bar_item_background */
  public static final int mtrl_navigation_bar_item_background = 2131231361;
  /** Resource ID for drawable/mtrl_popupmenu_background */
  public static final int mtrl_popupmenu_background = 2131231362;
  /** Resource ID for drawable/mtrl_popupmenu_background_overlay */
  public static final int mtrl_popupmenu_background_overlay = 2131231363;
  /** Resource ID for drawable/mtrl_switch_thumb */
  public static final int mtrl_switch_thumb = 2131231364;
  /** Resource ID for drawable/mtrl_switch_thumb_checked */
  public static final int mtrl_switch_thumb_checked = 2131231365;
  /** Resource ID for drawable/mtrl_switch_thumb_checked_pressed */
  public static final int mtrl_switch_thumb_checked_pressed = 2131231366;
  /** Resource ID for drawable/mtrl_switch_thumb_checked_unchecked */
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231367;
  /** Resource ID for drawable/mtrl_switch_thumb_pressed */
  public static final int mtrl_switch_thumb_pressed = 2131231368;
  /** Resource ID for drawable/mtrl_switch_thumb_pressed_checked */
  public static final int mtrl_switch_thumb_pressed_checked = 2131231369;
  /** Resource ID for drawable/mtrl_switch_thumb_pressed_unchecked */
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231370;
  /** Resource ID for drawable/mtrl_switch_thumb_unchecked */
  public static final int mtrl_switch_thumb_unchecked = 2131231371;
  /** Resource ID for drawable/mtrl_switch_thumb_unchecked_checked */
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231372;
  /** Resource ID for drawable/mtrl_switch_thumb_unchecked_pressed */
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231373;
  /** Resource ID for drawable/mtrl_switch_track */
  public static final int mtrl_switch_track = 2131231374;
  /** Resource ID for drawable/mtrl_switch_track_decoration */
  public static final int mtrl_switch_track_decoration = 2131231375;
  /** Resource ID for drawable/mtrl_tabs_default_indicator */
  public static final int mtrl_tabs_default_indicator = 2131231376;
  /** Resource ID for drawable/navigation_empty_icon */
  public static final int navigation_empty_icon = 2131231380;
  /** Resource ID for drawable/notification_action_background */
  public static final int notification_action_background = 2131231382;
  /** Resource ID for drawable/notification_bg */
  public static final int notification_bg = 2131231383;
  /** Resource ID for drawable/notification_bg_low */
  public static final int notification_bg_low = 2131231384;
  /** Resource ID for drawable/notification_bg_low_normal */
  public static final int notification_bg_low_normal = 2131231385;
  /** Resource ID for drawable/notification_bg_low_pressed */
  public static final int notification_bg_low_pressed = 2131231386;
  /** Resource ID for drawable/notification_bg_normal */
  public static final int notification_bg_normal = 2131231387;
  /** Resource ID for drawable/notification_bg_normal_pressed */
  public static final int notification_bg_normal_pressed = 2131231388;
  /** Resource ID for drawable/notification_icon_background */
  public static final int notification_icon_background = 2131231389;
  /** Resource ID for drawable/notification_oversize_large_icon_bg */
  public static final int notification_oversize_large_icon_bg = 2131231390;
  /** Resource ID for drawable/notification_template_icon_bg */
  public static final int notification_template_icon_bg = 2131231392;
  /** Resource ID for drawable/notification_template_icon_low_bg */
  public static final int notification_template_icon_low_bg = 2131231393;
  /** Resource ID for drawable/notification_tile_bg */
  public static final int notification_tile_bg = 2131231394;
  /** Resource ID for drawable/notify_panel_notification_icon_bg */
  public static final int notify_panel_notification_icon_bg = 2131231395;
  /** Resource ID for drawable/pregnancy */
  public static final int pregnancy;
  /** Resource ID for drawable/pregnancy_care_support_header */
  public static final int pregnancy_care_support_header = 2131231402;
  /** Resource ID for drawable/profile_notificator */
  public static final int profile_notificator = 2131231405;
  /** Resource ID for drawable/test_level_drawable */
  public static final int test_level_drawable = 2131231436;
  /** Resource ID for drawable/tooltip_frame_dark */
  public static final int tooltip_frame_dark = 2131231447;
  /** Resource ID for drawable/tooltip_frame_light */
  public static final int tooltip_frame_light = 2131231448;
  /** Resource ID for drawable/video_play_icon_locked */
  public static final int video_play_icon_locked = 2131231471;
  /** Resource ID for drawable/video_play_icon_unlocked */
  public static final int video_play_icon_unlocked = 2131231472;
  /** Resource ID for drawable/video_player_icon_replay */
  public static final int video_player_icon_replay = 2131231473;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each of these six blank finals must be assigned exactly once in this block; deleting or
    // repeating an assignment is a compile error. Because each value comes from this block and not
    // from a constant expression, it cannot be used as a switch case label or an annotation value.
    // Other classes read it as a field at run time instead of copying the number into their own
    // code, and that first read runs this static initializer. Example: 2131230852 is 0x7F080084.
    // Its upper 16 bits, 0x7F08, are the same as those of every other ID in this class, and only
    // the low 16 bits differ. The number falls in the gap between avd_show_password (2131230850)
    // and baseline_lock_24 (2131230870), and no other field in this class holds it.
    baby_icon = 2131230852;
    // 2131230893 and cancel_screen's 2131230894 are consecutive. Together they sit between
    // btn_radio_on_to_off_mtrl_animation (2131230889) and circular_indicator_selector
    // (2131230900). The two names must keep different numbers, because one shared number would
    // make both names point to the same drawable.
    cancel_confirm_screen = 2131230893;
    // 2131230894 is one more than cancel_confirm_screen above. Changing either value independently
    // must not make it equal to the other or to any ID declared above.
    cancel_screen = 2131230894;
    // 2131230965 fills the one-number gap between dpui_button_10p_black (2131230964) and
    // dpui_button_primary (2131230966). With it, the dpui_button IDs run without a break from
    // 2131230964 to 2131230967, although only this one is set at run time.
    dpui_button_disabled = 2131230965;
    // 2131231177 is 0x7F0801C9 and lies between ic_expand_more_black_18dp (2131231158) and
    // ic_keyboard_black_24dp (2131231183). No constant in this class has that number, so the value
    // stays unique as long as it is not moved into either neighbour's slot.
    ic_h_p_bleen = 2131231177;
    // pregnancy (2131231401, or 0x7F0802A9) comes right before pregnancy_care_support_header
    // (2131231402), which has a constant initializer. Code that switches over both can list only
    // the header as a case and must compare pregnancy with an if. The same split applies to
    // dpui_button_disabled and its neighbours.
    pregnancy = 2131231401;
  }
}
