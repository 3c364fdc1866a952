/*
 * Holds drawable resource IDs as int constants, one field per drawable name, in an abstract class
 * used only as a namespace. Each field is a compile-time constant, so code that reads it has the
 * value copied in when it is compiled. Changing a number here therefore does not reach already
 * compiled callers until they are rebuilt. The values must equal the IDs the resource table
 * assigns, or lookups with them would find a different resource or none.
 */
package unnamed;

public abstract class DrawableIds4 {

    /**
     * Values rise in declaration order but with gaps, so the IDs are not a contiguous range and
     * one cannot be derived from another by offset.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002b;
    public static final int abc_btn_borderless_material = 0x7f08002d;
    public static final int abc_btn_check_material = 0x7f08002e;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080030;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080031;
    public static final int abc_btn_default_mtrl_shape = 0x7f080033;
    public static final int abc_btn_radio_material = 0x7f080034;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080036;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080037;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080038;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080039;
    public static final int abc_cab_background_internal_bg = 0x7f08003a;
    public static final int abc_cab_background_top_material = 0x7f08003b;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003c;
    public static final int abc_edit_text_material = 0x7f08003f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080043;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080045;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080046;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080048;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080049;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004a;
    public static final int abc_item_background_holo_dark = 0x7f08004d;
    public static final int abc_item_background_holo_light = 0x7f08004e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080050;
    public static final int abc_list_focused_holo = 0x7f080051;
    public static final int abc_list_longpressed_holo = 0x7f080052;
    public static final int abc_list_pressed_holo_dark = 0x7f080053;
    public static final int abc_list_pressed_holo_light = 0x7f080054;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080055;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080056;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080057;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080058;
    public static final int abc_list_selector_holo_dark = 0x7f080059;
    public static final int abc_list_selector_holo_light = 0x7f08005a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005c;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080068;
    public static final int abc_spinner_textfield_background_material = 0x7f080069;
    public static final int abc_switch_thumb_material = 0x7f08006c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006d;
    public static final int abc_tab_indicator_material = 0x7f08006e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080074;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080076;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080077;
    public static final int abc_textfield_search_material = 0x7f080078;
    /**
     * The last three fields continue the ascending order after a large jump from the preceding
     * block.
     */
    public static final int ic_expand_more_black_18dp = 0x7f0801b6;
    public static final int met_ic_clear = 0x7f08025d;
    public static final int met_ic_close = 0x7f08025e;
}
