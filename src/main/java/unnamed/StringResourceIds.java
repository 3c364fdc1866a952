/*
 * Holds int resource identifiers for strings. Some are compile-time constants set inline and
 * others are blank finals assigned in the static block.
 */
package unnamed;

public abstract class StringResourceIds {
    /**
     * Inline literal constants are copied into reading classes at compile time, so changing one
     * needs those readers rebuilt.
     */
    public static final int abc_action_bar_home_description = 2131951835;
    /**
     * Blank at declaration, this field is not a constant expression, so readers fetch its value
     * from the field after the static block runs.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131951837;
    public static final int abc_action_mode_done = 2131951838;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = 2131951840;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131951853;
    public static final int abc_searchview_description_clear = 2131951854;
    public static final int abc_searchview_description_query = 2131951855;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131951857;
    public static final int abc_searchview_description_voice = 2131951858;
    public static final int abc_shareactionprovider_share_with = 2131951859;
    public static final int abc_shareactionprovider_share_with_application = 2131951860;
    public static final int abc_toolbar_collapse_description = 2131951861;
    public static final int search_menu_title = 2131953163;

    static {
        // Each blank final above must be assigned exactly once here, or the class does not
        // compile.
        abc_action_bar_up_description = 2131951836;
        abc_activity_chooser_view_see_all = 2131951839;
        abc_capital_off = 2131951841;
        abc_capital_on = 2131951842;
        abc_menu_alt_shortcut_label = 2131951843;
        abc_menu_ctrl_shortcut_label = 2131951844;
        abc_menu_delete_shortcut_label = 2131951845;
        abc_menu_enter_shortcut_label = 2131951846;
        abc_menu_function_shortcut_label = 2131951847;
        abc_menu_meta_shortcut_label = 2131951848;
        abc_menu_shift_shortcut_label = 2131951849;
        abc_menu_space_shortcut_label = 2131951850;
        abc_menu_sym_shortcut_label = 2131951851;
        abc_prepend_shortcut_label = 2131951852;
        abc_searchview_description_search = 2131951856;
    }
}
