/*
 * Holds public final int constants named after layouts, with values that rise in the same order as
 * the declarations. Some fields get their value on the declaration. The others are left blank and
 * assigned in the static block, so the two groups behave differently for code that reads them.
 */
package unnamed;

public abstract class LayoutResources2 {

    static {
        abc_action_bar_title_item = 2131558400;
        abc_action_menu_item_layout = 2131558402;
        abc_action_menu_layout = 2131558403;
        abc_action_mode_close_item_material = 2131558405;
        abc_activity_chooser_view = 2131558406;
        abc_activity_chooser_view_list_item = 2131558407;
        abc_cascading_menu_item_layout = 2131558411;
        abc_dialog_title_material = 2131558412;
        abc_expanded_menu_layout = 2131558413;
        abc_list_menu_item_checkbox = 2131558414;
        abc_list_menu_item_icon = 2131558415;
        abc_list_menu_item_layout = 2131558416;
        abc_list_menu_item_radio = 2131558417;
        abc_popup_menu_header_item_layout = 2131558418;
        abc_popup_menu_item_layout = 2131558419;
        abc_screen_simple = 2131558421;
        abc_screen_simple_overlay_action_mode = 2131558422;
        abc_screen_toolbar = 2131558423;
        abc_search_dropdown_item_icons_2line = 2131558424;
        abc_search_view = 2131558425;
        support_simple_spinner_dropdown_item = 2131558764;
    }






    /**
     * Blank finals are not compile-time constants, so other classes read them at run time after
     * class initialisation, and they cannot serve as switch case labels, unlike inline-initialised
     * fields such as abc_action_bar_up_container.
     */
    public static final int abc_action_bar_title_item;
    /**
     * A constant expression, so compilers copy its value straight into the code that uses it.
     */
    public static final int abc_action_bar_up_container = 2131558401;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2131558404;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = 2131558408;
    public static final int abc_alert_dialog_material = 2131558409;
    public static final int abc_alert_dialog_title_material = 2131558410;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2131558420;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 2131558426;
    public static final int abc_tooltip = 2131558427;
    public static final int select_dialog_item_material = 2131558759;
    public static final int select_dialog_multichoice_material = 2131558760;
    public static final int select_dialog_singlechoice_material = 2131558761;
    public static final int support_simple_spinner_dropdown_item;
}
