/*
 * Holds only public static final int constants set from literals, so each is a compile-time
 * constant that the Java compiler copies into every class that reads it. A changed value therefore
 * takes effect in other classes only once they are recompiled. Names run in ascending
 * character-code order and the values rise strictly with them, so no two values are equal and any
 * of them can share one switch as case labels. Runs of consecutive values are broken by irregular
 * gaps, so no value can be derived from its neighbours.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new, yet it declares no abstract method; a
 * subclass inherits every constant and can use the names unqualified, while other code reads them
 * as DrawableIds2.name.
 */
public abstract class DrawableIds2 {
    /**
     * Smallest value here is 2131230763 and the last constant holds the largest, 2131231473, so
     * every value lies within a span of 710 and stays positive and well under Integer.MAX_VALUE
     * (2147483647).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;

    public static final int abc_action_bar_item_background_material = 2131230764;

    public static final int abc_btn_borderless_material = 2131230765;

    public static final int abc_btn_check_material = 2131230766;

    /**
     * Sorts after abc_btn_check_material because that name is a prefix of this one, and before the
     * _to_on names because 'm' precedes 't'; the values 2131230766, 2131230767 and 2131230768
     * follow the same order.
     */
    public static final int abc_btn_check_material_anim = 2131230767;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;

    public static final int abc_btn_colored_material = 2131230770;

    public static final int abc_btn_default_mtrl_shape = 2131230771;

    public static final int abc_btn_radio_material = 2131230772;

    public static final int abc_btn_radio_material_anim = 2131230773;

    /**
     * From the first constant through 2131230841 each value is exactly one above the last, 79
     * values without a gap; blank lines between declarations play no part in the numbering.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230775;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230776;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230777;
    public static final int abc_cab_background_internal_bg = 2131230778;
    public static final int abc_cab_background_top_material = 2131230779;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230780;
    public static final int abc_control_background_material = 2131230781;
    public static final int abc_dialog_material_background = 2131230782;
    public static final int abc_edit_text_material = 2131230783;
    public static final int abc_ic_ab_back_material = 2131230784;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230785;
    public static final int abc_ic_clear_material = 2131230786;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230787;
    public static final int abc_ic_go_search_api_material = 2131230788;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230789;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230790;
    public static final int abc_ic_menu_overflow_material = 2131230791;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230792;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230793;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230794;
    public static final int abc_ic_search_api_material = 2131230795;
    public static final int abc_ic_voice_search_api_material = 2131230796;
    public static final int abc_item_background_holo_dark = 2131230797;
    public static final int abc_item_background_holo_light = 2131230798;
    public static final int abc_list_divider_material = 2131230799;
    public static final int abc_list_divider_mtrl_alpha = 2131230800;
    public static final int abc_list_focused_holo = 2131230801;
    public static final int abc_list_longpressed_holo = 2131230802;
    public static final int abc_list_pressed_holo_dark = 2131230803;
    public static final int abc_list_pressed_holo_light = 2131230804;
    /**
     * The selector_background_ names precede selector_disabled_ and selector_holo_ because 'b' is
     * below both 'd' and 'h', which gives them the lower values 2131230805 and 2131230806.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230805;
    public static final int abc_list_selector_background_transition_holo_light = 2131230806;
    public static final int abc_list_selector_disabled_holo_dark = 2131230807;
    public static final int abc_list_selector_disabled_holo_light = 2131230808;
    public static final int abc_list_selector_holo_dark = 2131230809;
    public static final int abc_list_selector_holo_light = 2131230810;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230811;
    public static final int abc_popup_background_mtrl_mult = 2131230812;
    public static final int abc_ratingbar_indicator_material = 2131230813;
    public static final int abc_ratingbar_material = 2131230814;
    public static final int abc_ratingbar_small_material = 2131230815;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230819;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230820;
    public static final int abc_seekbar_thumb_material = 2131230821;
    public static final int abc_seekbar_tick_mark_material = 2131230822;
    public static final int abc_seekbar_track_material = 2131230823;
    public static final int abc_spinner_mtrl_am_alpha = 2131230824;
    public static final int abc_spinner_textfield_background_material = 2131230825;
    public static final int abc_star_black_48dp = 2131230826;
    public static final int abc_star_half_black_48dp = 2131230827;
    public static final int abc_switch_thumb_material = 2131230828;
    public static final int abc_switch_track_mtrl_alpha = 2131230829;
    public static final int abc_tab_indicator_material = 2131230830;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230831;
    /**
     * Precedes the abc_textfield_ names because '_' (code 95) sorts below 'f' (code 102), so
     * abc_text_ comes first, and its value 2131230832 is lower than theirs, which start at
     * 2131230836.
     */
    public static final int abc_text_cursor_material = 2131230832;
    public static final int abc_text_select_handle_left_mtrl = 2131230833;
    public static final int abc_text_select_handle_middle_mtrl = 2131230834;
    public static final int abc_text_select_handle_right_mtrl = 2131230835;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_material = 2131230840;

    /**
     * Ends the first unbroken run; the next constant is 2131230844, three higher, so 2131230842
     * and 2131230843 belong to no name in this class.
     */
    public static final int abc_vector_test = 2131230841;

    public static final int admob_close_button_black_circle_white_cross = 2131230844;

    public static final int admob_close_button_white_circle_black_cross = 2131230845;

    /**
     * Four above the previous value, 2131230845, leaving 2131230846 through 2131230848 unnamed
     * here, so neighbouring names cannot be assumed to hold adjacent integers.
     */
    public static final int avd_hide_password = 2131230849;

    public static final int avd_show_password = 2131230850;

    /**
     * A jump of 20 from 2131230850; gaps of this size recur throughout, which is why a value
     * cannot be reconstructed by counting declarations.
     */
    public static final int baseline_lock_24 = 2131230870;

    public static final int btn_checkbox_checked_mtrl = 2131230881;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230882;

    public static final int btn_checkbox_unchecked_mtrl = 2131230883;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230884;
    /**
     * One value, 2131230885, is skipped between this constant and the previous 2131230884, while
     * the names on either side still sort in order.
     */
    public static final int btn_radio_off_mtrl = 2131230886;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230887;
    public static final int btn_radio_on_mtrl = 2131230888;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230889;
    /**
     * Eleven above 2131230889; the next constant then jumps a further 26, to 2131230926.
     */
    public static final int circular_indicator_selector = 2131230900;

    public static final int common_full_open_on_phone = 2131230926;

    /**
     * Together with the constant above it, this begins a run of 19 consecutive values, 2131230926
     * through 2131230944; a name that is a prefix of another sorts first, so _dark precedes
     * _dark_focused.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230927;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230928;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230929;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230930;

    public static final int common_google_signin_btn_icon_disabled = 2131230931;

    public static final int common_google_signin_btn_icon_light = 2131230932;

    public static final int common_google_signin_btn_icon_light_focused = 2131230933;

    public static final int common_google_signin_btn_icon_light_normal = 2131230934;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230935;

    public static final int common_google_signin_btn_text_dark = 2131230936;

    public static final int common_google_signin_btn_text_dark_focused = 2131230937;

    public static final int common_google_signin_btn_text_dark_normal = 2131230938;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230939;

    public static final int common_google_signin_btn_text_disabled = 2131230940;

    public static final int common_google_signin_btn_text_light = 2131230941;

    public static final int common_google_signin_btn_text_light_focused = 2131230942;

    public static final int common_google_signin_btn_text_light_normal = 2131230943;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230944;

    /**
     * Ten above 2131230944, the end of the preceding run.
     */
    public static final int design_fab_background = 2131230954;

    public static final int design_ic_visibility = 2131230955;

    public static final int design_ic_visibility_off = 2131230956;

    public static final int design_password_eye = 2131230957;

    public static final int design_snackbar_background = 2131230958;

    /**
     * Three above 2131230958; values then climb by one to 2131230964, skip 2131230965, and run on
     * without a gap to 2131231006.
     */
    public static final int dpui_bg_full_rounded_white_rect = 2131230961;

    public static final int dpui_bg_rounded_white_rect = 2131230962;

    public static final int dpui_bg_white_rect = 2131230963;

    /**
     * The digit '1' (code 49) sorts below 'p' (code 112), so this name precedes
     * dpui_button_primary and takes the lower value.
     */
    public static final int dpui_button_10p_black = 2131230964;

    public static final int dpui_button_primary = 2131230966;

    public static final int dpui_button_white = 2131230967;

    public static final int dpui_centered_text_confetti = 2131230968;

    public static final int dpui_circle_grey = 2131230969;

    public static final int dpui_circle_light_grey = 2131230970;

    public static final int dpui_circle_outline = 2131230971;

    public static final int dpui_circle_white = 2131230972;

    public static final int dpui_default_hero_image = 2131230973;

    public static final int dpui_dummy_primary_profile_img = 2131230974;

    public static final int dpui_dummy_secondary_profile_img = 2131230975;

    public static final int dpui_gradient_linear_cerulean = 2131230976;

    public static final int dpui_gradient_profile_header = 2131230977;

    public static final int dpui_hero_card_blur_outline = 2131230978;

    /**
     * The name ending outline_white_transparent precedes the one ending outlined because '_' (code
     * 95) is below 'd' (code 100), giving 2131230979 before 2131230980.
     */
    public static final int dpui_ic_circle_outline_white_transparent = 2131230979;

    public static final int dpui_ic_circle_outlined = 2131230980;

    public static final int dpui_ic_daryl_category = 2131230981;

    public static final int dpui_ic_expand_card = 2131230982;

    public static final int dpui_ic_hero_card_hint = 2131230983;

    /**
     * Placed between ic_hero_card_hint and ic_horn because the letter after h is n, which follows
     * e and precedes o; the value 2131230984 keeps that place.
     */
    public static final int dpui_ic_hnp = 2131230984;

    public static final int dpui_ic_horn = 2131230985;

    public static final int dpui_ic_list_item = 2131230986;

    public static final int dpui_ic_mute = 2131230987;

    public static final int dpui_ic_number_list_item_bg = 2131230988;

    public static final int dpui_ic_pink_circle_white_outline = 2131230989;

    public static final int dpui_ic_play = 2131230990;

    /**
     * The name ending ic_play precedes the ic_profile_ names because 'l' is below 'r', so this
     * first profile_ constant is 2131230991, one above 2131230990.
     */
    public static final int dpui_ic_profile_hero_card_curve = 2131230991;

    public static final int dpui_ic_profile_primary_bkg = 2131230992;

    public static final int dpui_ic_profile_secondary_bkg = 2131230993;

    public static final int dpui_ic_right_chevron = 2131230994;

    public static final int dpui_ic_unmute = 2131230995;

    public static final int dpui_ic_user_avatar = 2131230996;

    public static final int dpui_ic_vertical_separator = 2131230997;

    public static final int dpui_ic_white_bump = 2131230998;

    public static final int dpui_open_button = 2131230999;

    public static final int dpui_overview_gradient = 2131231000;

    public static final int dpui_progress_bar = 2131231001;

    public static final int dpui_ripple_effect = 2131231002;

    public static final int dpui_shape_gradient_alpha = 2131231003;

    public static final int dpui_sticky_background = 2131231004;

    public static final int dpui_transparent_dot = 2131231005;

    public static final int dpui_whitecircle = 2131231006;

    /**
     * Four above 2131231006; from here 79 values run without a gap up to 2131231088, covering
     * every constant whose name begins with this prefix.
     */
    public static final int exo_controls_fastforward = 2131231010;

    public static final int exo_controls_fullscreen_enter = 2131231011;

    public static final int exo_controls_fullscreen_exit = 2131231012;

    public static final int exo_controls_next = 2131231013;

    public static final int exo_controls_pause = 2131231014;

    public static final int exo_controls_play = 2131231015;

    public static final int exo_controls_previous = 2131231016;

    public static final int exo_controls_repeat_all = 2131231017;

    public static final int exo_controls_repeat_off = 2131231018;

    public static final int exo_controls_repeat_one = 2131231019;

    public static final int exo_controls_rewind = 2131231020;

    public static final int exo_controls_shuffle_off = 2131231021;

    public static final int exo_controls_shuffle_on = 2131231022;

    public static final int exo_controls_vr = 2131231023;

    public static final int exo_edit_mode_logo = 2131231024;

    public static final int exo_ic_audiotrack = 2131231025;

    public static final int exo_ic_check = 2131231026;

    public static final int exo_ic_chevron_left = 2131231027;

    public static final int exo_ic_chevron_right = 2131231028;

    public static final int exo_ic_default_album_image = 2131231029;

    public static final int exo_ic_forward = 2131231030;

    public static final int exo_ic_fullscreen_enter = 2131231031;

    public static final int exo_ic_fullscreen_exit = 2131231032;

    public static final int exo_ic_pause_circle_filled = 2131231033;

    public static final int exo_ic_play_circle_filled = 2131231034;

    public static final int exo_ic_rewind = 2131231035;

    public static final int exo_ic_settings = 2131231036;

    public static final int exo_ic_skip_next = 2131231037;

    public static final int exo_ic_skip_previous = 2131231038;

    public static final int exo_ic_speed = 2131231039;

    public static final int exo_ic_subtitle_off = 2131231040;

    public static final int exo_ic_subtitle_on = 2131231041;

    /**
     * Within this prefix the _ic_ names come before the _icon names because '_' (code 95) is below
     * 'o' (code 111), so every value in this group exceeds those of the group above.
     */
    public static final int exo_icon_circular_play = 2131231042;

    public static final int exo_icon_fastforward = 2131231043;

    public static final int exo_icon_fullscreen_enter = 2131231044;

    public static final int exo_icon_fullscreen_exit = 2131231045;

    public static final int exo_icon_next = 2131231046;

    public static final int exo_icon_pause = 2131231047;

    public static final int exo_icon_play = 2131231048;

    public static final int exo_icon_previous = 2131231049;

    public static final int exo_icon_repeat_all = 2131231050;

    public static final int exo_icon_repeat_off = 2131231051;

    public static final int exo_icon_repeat_one = 2131231052;

    public static final int exo_icon_rewind = 2131231053;

    public static final int exo_icon_shuffle_off = 2131231054;

    public static final int exo_icon_shuffle_on = 2131231055;

    public static final int exo_icon_stop = 2131231056;

    public static final int exo_icon_vr = 2131231057;

    /**
     * The eight constants from here to 2131231065 keep the run unbroken, and the next value is
     * 2131231066, exactly one higher.
     */
    public static final int exo_notification_fastforward = 2131231058;

    public static final int exo_notification_next = 2131231059;

    public static final int exo_notification_pause = 2131231060;

    public static final int exo_notification_play = 2131231061;

    public static final int exo_notification_previous = 2131231062;

    public static final int exo_notification_rewind = 2131231063;

    public static final int exo_notification_small_icon = 2131231064;

    public static final int exo_notification_stop = 2131231065;

    public static final int exo_rounded_rectangle = 2131231066;

    public static final int exo_styled_controls_audiotrack = 2131231067;

    public static final int exo_styled_controls_check = 2131231068;

    public static final int exo_styled_controls_fastforward = 2131231069;

    public static final int exo_styled_controls_fullscreen_enter = 2131231070;
    public static final int exo_styled_controls_fullscreen_exit = 2131231071;
    public static final int exo_styled_controls_next = 2131231072;
    /**
     * The overflow_ names fall between next and pause because 'o' lies between 'n' and 'p', so
     * 2131231073 and 2131231074 sit between 2131231072 and 2131231075.
     */
    public static final int exo_styled_controls_overflow_hide = 2131231073;
    public static final int exo_styled_controls_overflow_show = 2131231074;
    public static final int exo_styled_controls_pause = 2131231075;
    public static final int exo_styled_controls_play = 2131231076;
    public static final int exo_styled_controls_previous = 2131231077;
    public static final int exo_styled_controls_repeat_all = 2131231078;
    public static final int exo_styled_controls_repeat_off = 2131231079;
    public static final int exo_styled_controls_repeat_one = 2131231080;
    public static final int exo_styled_controls_rewind = 2131231081;
    public static final int exo_styled_controls_settings = 2131231082;

    public static final int exo_styled_controls_shuffle_off = 2131231083;

    public static final int exo_styled_controls_shuffle_on = 2131231084;

    public static final int exo_styled_controls_speed = 2131231085;

    public static final int exo_styled_controls_subtitle_off = 2131231086;

    public static final int exo_styled_controls_subtitle_on = 2131231087;

    /**
     * Last of the run begun at 2131231010; the next constant skips 2131231089 through 2131231092
     * and resumes at 2131231093.
     */
    public static final int exo_styled_controls_vr = 2131231088;

    public static final int googleg_disabled_color_18 = 2131231093;

    public static final int googleg_standard_color_18 = 2131231094;

    /**
     * Eight above 2131231094; values from here are sparse, with gaps between neighbours ranging
     * from one to 35.
     */
    public static final int ic_arrow_back_black_24 = 2131231102;

    public static final int ic_article = 2131231103;

    public static final int ic_audio_icon = 2131231105;

    /**
     * Six above 2131231105; the bare answer name precedes its _low and _video variants because it
     * is a prefix of them.
     */
    public static final int ic_call_answer = 2131231111;

    public static final int ic_call_answer_low = 2131231112;

    public static final int ic_call_answer_video = 2131231113;

    public static final int ic_call_answer_video_low = 2131231114;

    public static final int ic_call_decline = 2131231115;

    public static final int ic_call_decline_low = 2131231116;

    public static final int ic_clear_black_24 = 2131231122;

    public static final int ic_clock_black_24dp = 2131231123;

    /**
     * The widest gap between neighbours in the class: 35 above 2131231123.
     */
    public static final int ic_expand_more_black_18dp = 2131231158;

    public static final int ic_keyboard_black_24dp = 2131231183;

    /**
     * The ic_m3_ names precede the ic_mtrl_ names because '3' (code 51) is below 't' (code 116),
     * so 2131231199 to 2131231201 come before 2131231210.
     */
    public static final int ic_m3_chip_check = 2131231199;

    public static final int ic_m3_chip_checked_circle = 2131231200;

    public static final int ic_m3_chip_close = 2131231201;

    public static final int ic_mtrl_checked_circle = 2131231210;

    public static final int ic_mtrl_chip_checked_black = 2131231211;

    public static final int ic_mtrl_chip_checked_circle = 2131231212;

    public static final int ic_mtrl_chip_close_circle = 2131231213;

    public static final int ic_play = 2131231228;

    public static final int ic_recipe_icon = 2131231232;

    public static final int ic_search_black_24 = 2131231238;

    /**
     * Thirty above 2131231238, one of the wide gaps that make counting declarations useless for
     * finding a value.
     */
    public static final int ic_video_icon = 2131231268;

    /**
     * The m3_ names sort before the material_ names because '3' (code 51) is below 'a' (code 97),
     * and their values, starting at 2131231290, are accordingly the lower ones.
     */
    public static final int m3_avd_hide_password = 2131231290;

    public static final int m3_avd_show_password = 2131231291;

    /**
     * Skips 2131231292, then starts a run of 18 consecutive values that ends at 2131231310.
     */
    public static final int m3_password_eye = 2131231293;

    public static final int m3_popupmenu_background_overlay = 2131231294;

    public static final int m3_radiobutton_ripple = 2131231295;

    public static final int m3_selection_control_ripple = 2131231296;

    public static final int m3_tabs_background = 2131231297;

    public static final int m3_tabs_line_indicator = 2131231298;

    public static final int m3_tabs_rounded_line_indicator = 2131231299;

    public static final int m3_tabs_transparent_background = 2131231300;

    public static final int material_cursor_drawable = 2131231301;

    public static final int material_ic_calendar_black_24dp = 2131231302;

    public static final int material_ic_clear_black_24dp = 2131231303;
    public static final int material_ic_edit_black_24dp = 2131231304;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231305;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231306;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231307;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231308;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231309;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231310;
    /**
     * Fifteen above 2131231310; met_ falls between material_ and mtrl_ because 'e' lies between
     * 'a' and 't'.
     */
    public static final int met_ic_clear = 2131231325;
    public static final int met_ic_close = 2131231326;
    /**
     * Fourteen above 2131231326; from here 37 values follow one another without a gap up to
     * 2131231376.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231340;

    public static final int mtrl_checkbox_button = 2131231341;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131231342;

    public static final int mtrl_checkbox_button_icon = 2131231343;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231344;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231345;

    /**
     * The indeterminate_ names follow the checked_ ones and precede the unchecked_ ones because
     * 'i' lies between 'c' and 'u', which fixes 2131231346 and 2131231347 between 2131231345 and
     * 2131231348.
     */
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231346;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231347;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231348;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231349;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231350;
    public static final int mtrl_dialog_background = 2131231351;

    public static final int mtrl_dropdown_arrow = 2131231352;

    public static final int mtrl_ic_arrow_drop_down = 2131231353;

    public static final int mtrl_ic_arrow_drop_up = 2131231354;

    public static final int mtrl_ic_cancel = 2131231355;

    public static final int mtrl_ic_check_mark = 2131231356;

    public static final int mtrl_ic_checkbox_checked = 2131231357;

    public static final int mtrl_ic_checkbox_unchecked = 2131231358;

    public static final int mtrl_ic_error = 2131231359;
    public static final int mtrl_ic_indeterminate = 2131231360;
    public static final int mtrl_navigation_bar_item_background = 2131231361;
    public static final int mtrl_popupmenu_background = 2131231362;
    public static final int mtrl_popupmenu_background_overlay = 2131231363;
    public static final int mtrl_switch_thumb = 2131231364;
    /**
     * A name that is a prefix of others precedes them, so thumb_checked (2131231365) comes before
     * thumb_checked_pressed (2131231366) and thumb_checked_unchecked (2131231367).
     */
    public static final int mtrl_switch_thumb_checked = 2131231365;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231366;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231367;
    public static final int mtrl_switch_thumb_pressed = 2131231368;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231369;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231370;
    public static final int mtrl_switch_thumb_unchecked = 2131231371;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231372;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231373;
    public static final int mtrl_switch_track = 2131231374;

    public static final int mtrl_switch_track_decoration = 2131231375;

    public static final int mtrl_tabs_default_indicator = 2131231376;

    /**
     * Four above 2131231376, the end of the preceding run.
     */
    public static final int navigation_empty_icon = 2131231380;

    /**
     * Two above 2131231380; values then climb one at a time to 2131231390, skip 2131231391, and
     * resume at 2131231392.
     */
    public static final int notification_action_background = 2131231382;

    public static final int notification_bg = 2131231383;

    public static final int notification_bg_low = 2131231384;

    public static final int notification_bg_low_normal = 2131231385;

    public static final int notification_bg_low_pressed = 2131231386;

    public static final int notification_bg_normal = 2131231387;

    public static final int notification_bg_normal_pressed = 2131231388;

    public static final int notification_icon_background = 2131231389;

    public static final int notification_oversize_large_icon_bg = 2131231390;

    /**
     * The name ending template_icon_bg precedes the one ending template_icon_low_bg because 'b' is
     * below 'l'; the skipped value 2131231391 sits just before this one.
     */
    public static final int notification_template_icon_bg = 2131231392;

    public static final int notification_template_icon_low_bg = 2131231393;

    public static final int notification_tile_bg = 2131231394;

    /**
     * The notify_ name follows every notification_ name because at the sixth letter 'y' is above
     * 'i'; its value 2131231395 closes the run begun at 2131231392.
     */
    public static final int notify_panel_notification_icon_bg = 2131231395;

    public static final int pregnancy_care_support_header = 2131231402;

    public static final int profile_notificator = 2131231405;

    /**
     * Thirty-one above 2131231405, the second-widest gap after the 35 between 2131231123 and
     * 2131231158.
     */
    public static final int test_level_drawable = 2131231436;

    public static final int tooltip_frame_dark = 2131231447;

    public static final int tooltip_frame_light = 2131231448;

    /**
     * Twenty-three above 2131231448.
     */
    public static final int video_play_icon_locked = 2131231471;

    public static final int video_play_icon_unlocked = 2131231472;

    /**
     * The video_play_icon_ names precede this one because '_' (code 95) is below 'e' (code 101);
     * its value 2131231473 is the largest in the class, so a constant added by name after it keeps
     * the order only with a larger value.
     */
    public static final int video_player_icon_replay = 2131231473;
}
