/*
 * Holds drawable resource ids as named int constants, mostly as literal numbers and in two cases
 * read from R.drawable.
 */
package unnamed;

import com.hp.babyapp.R;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and works
 * purely as a namespace for the ids.
 */
public abstract class DrawableIds {
    /**
     * Each literal is a compile-time constant, so javac copies its value into every class that
     * reads it; a change here reaches callers only once they are recompiled. Each value must equal
     * the id the resource build assigns to the same name, because Android looks drawables up by
     * this number, not by the field name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;
    public static final int abc_action_bar_item_background_material = 2131230764;
    public static final int abc_btn_borderless_material = 2131230765;
    public static final int abc_btn_check_material = 2131230766;
    public static final int abc_btn_check_material_anim = 2131230767;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;
    public static final int abc_btn_colored_material = 2131230770;
    public static final int abc_btn_default_mtrl_shape = 2131230771;
    public static final int abc_btn_radio_material = 2131230772;
    public static final int abc_btn_radio_material_anim = 2131230773;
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
    /**
     * Values skip numbers even inside a group: abc_spinner_textfield_background_material is
     * 2131230825 and this entry is 2131230828. An id therefore cannot be derived by counting from
     * a neighbour.
     */
    public static final int abc_switch_thumb_material = 2131230828;
    public static final int abc_switch_track_mtrl_alpha = 2131230829;
    public static final int abc_tab_indicator_material = 2131230830;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230831;
    public static final int abc_text_cursor_material = 2131230832;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_material = 2131230840;
    public static final int abc_vector_test = 2131230841;
    /**
     * The btn_ entries continue the ascending order of the values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230881;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230882;
    public static final int btn_checkbox_unchecked_mtrl = 2131230883;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230884;
    public static final int btn_radio_off_mtrl = 2131230886;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230887;
    public static final int btn_radio_on_mtrl = 2131230888;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230889;
    /**
     * Entries for the Facebook dialog, button, profile picture and tooltip drawables; all but two
     * are literals.
     */
    public static final int com_facebook_auth_dialog_background = 2131230903;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230904;
    public static final int com_facebook_auth_dialog_header_background = 2131230905;
    public static final int com_facebook_button_background = 2131230906;
    /**
     * Reads the id from R.drawable instead of a literal, so it follows whatever value the resource
     * build generates for this name.
     */
    public static final int com_facebook_button_icon = R.drawable.com_facebook_button_icon;
    public static final int com_facebook_button_like_background = 2131230908;
    public static final int com_facebook_button_like_icon_selected = 2131230909;
    /**
     * Like com_facebook_button_icon, taken from R.drawable rather than written as a number.
     */
    public static final int com_facebook_close = R.drawable.com_facebook_close;
    public static final int com_facebook_favicon_blue = 2131230914;
    public static final int com_facebook_profile_picture_blank_portrait = 2131230915;
    public static final int com_facebook_profile_picture_blank_square = 2131230916;
    public static final int com_facebook_tooltip_black_background = 2131230918;
    public static final int com_facebook_tooltip_black_bottomnub = 2131230919;
    public static final int com_facebook_tooltip_black_topnub = 2131230920;
    public static final int com_facebook_tooltip_black_xout = 2131230921;
    public static final int com_facebook_tooltip_blue_background = 2131230922;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131230923;
    public static final int com_facebook_tooltip_blue_topnub = 2131230924;
    public static final int com_facebook_tooltip_blue_xout = 2131230925;
    /**
     * Notification backgrounds and template icons follow, still in ascending numeric order.
     */
    public static final int notification_action_background = 2131231382;
    public static final int notification_bg = 2131231383;
    public static final int notification_bg_low = 2131231384;
    public static final int notification_bg_low_normal = 2131231385;
    public static final int notification_bg_low_pressed = 2131231386;
    public static final int notification_bg_normal = 2131231387;
    public static final int notification_bg_normal_pressed = 2131231388;
    public static final int notification_icon_background = 2131231389;
    public static final int notification_template_icon_bg = 2131231392;
    public static final int notification_template_icon_low_bg = 2131231393;
    public static final int notification_tile_bg = 2131231394;
    public static final int notify_panel_notification_icon_bg = 2131231395;
    /**
     * The two tooltip frames have the largest values in the table and close it.
     */
    public static final int tooltip_frame_dark = 2131231447;
    public static final int tooltip_frame_light = 2131231448;
}
