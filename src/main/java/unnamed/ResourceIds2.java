/*
 * Integer resource ids for string resources, one constant per name. Every value is distinct and
 * rises down the list. The abc_ entries are consecutive, 2131951835 through 2131951861, one step
 * per name.
 */
package unnamed;

public abstract class ResourceIds2 {
    /**
     * These initializers are compile-time constants, so javac copies their values into any class
     * that reads them. Changing one here takes effect elsewhere only after those classes are
     * recompiled.
     */
    public static final int abc_action_bar_home_description = 2131951835;
    public static final int abc_action_bar_up_description = 2131951836;
    public static final int abc_action_menu_overflow_description = 2131951837;
    public static final int abc_action_mode_done = 2131951838;
    public static final int abc_activity_chooser_view_see_all = 2131951839;
    public static final int abc_activitychooserview_choose_application = 2131951840;
    public static final int abc_capital_off = 2131951841;
    public static final int abc_capital_on = 2131951842;
    public static final int abc_menu_alt_shortcut_label = 2131951843;
    public static final int abc_menu_ctrl_shortcut_label = 2131951844;
    public static final int abc_menu_delete_shortcut_label = 2131951845;
    public static final int abc_menu_enter_shortcut_label = 2131951846;
    public static final int abc_menu_function_shortcut_label = 2131951847;
    public static final int abc_menu_meta_shortcut_label = 2131951848;
    public static final int abc_menu_shift_shortcut_label = 2131951849;
    public static final int abc_menu_space_shortcut_label = 2131951850;
    public static final int abc_menu_sym_shortcut_label = 2131951851;
    public static final int abc_prepend_shortcut_label = 2131951852;
    public static final int abc_search_hint = 2131951853;
    public static final int abc_searchview_description_clear = 2131951854;
    public static final int abc_searchview_description_query = 2131951855;
    public static final int abc_searchview_description_search = 2131951856;
    public static final int abc_searchview_description_submit = 2131951857;
    public static final int abc_searchview_description_voice = 2131951858;
    public static final int abc_shareactionprovider_share_with = 2131951859;
    public static final int abc_shareactionprovider_share_with_application = 2131951860;
    public static final int abc_toolbar_collapse_description = 2131951861;
    public static final int androidx_startup = 2131951936;
    public static final int app_name = 2131951938;
    public static final int created_by_with_hyper_Link = 2131952116;
    public static final int day = 2131952142;
    /**
     * Declared without an initializer and assigned in the static block, so it is not a
     * compile-time constant. Readers load it at run time, which runs this class's static
     * initializer first.
     */
    public static final int empty_string;
    public static final int search_menu_title = 2131953163;
    public static final int status_bar_notification_info_overflow = 2131953257;

    static {
        empty_string = 2131952423;
    }
}
