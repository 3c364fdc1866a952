/*
 * Holds fixed int values under descriptive names, so other code can refer to each one by name
 * instead of by its number. Most are assigned where they are declared. Four are blank finals that
 * receive their values in the static initializer.
 */
package unnamed;

public abstract class DimenResources {

    /**
     * Each field initialized in its declaration is a compile-time constant, which javac copies
     * into any class that uses it. Changing one of these values therefore means recompiling those
     * users.
     */
    public static final int default_padding_bottom = 2131165998;
    public static final int default_padding_top = 2131165999;

    /**
     * Within the abc_ group, the values rise in the same order as the declarations.
     */
    public static final int abc_action_bar_default_height_material = 2131165872;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165876;

    public static final int abc_action_bar_stacked_max_height = 2131165879;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165880;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165881;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165882;

    public static final int abc_action_button_min_height_material = 2131165883;

    public static final int abc_action_button_min_width_material = 2131165884;

    public static final int abc_action_button_min_width_overflow_material = 2131165885;

    public static final int abc_config_prefDialogWidth = 2131165893;

    public static final int abc_control_inset_material = 2131165895;

    public static final int abc_control_padding_material = 2131165896;

    public static final int abc_dropdownitem_icon_width = 2131165911;

    public static final int abc_dropdownitem_text_padding_left = 2131165912;

    public static final int abc_dropdownitem_text_padding_right = 2131165913;

    public static final int abc_panel_menu_list_width = 2131165922;

    public static final int abc_search_view_preferred_width = 2131165925;

    public static final int abc_text_size_body_1_material = 2131165933;

    public static final int abc_text_size_body_2_material = 2131165934;

    public static final int abc_text_size_button_material = 2131165935;

    public static final int abc_text_size_caption_material = 2131165936;

    public static final int abc_text_size_display_1_material = 2131165937;

    public static final int abc_text_size_display_2_material = 2131165938;

    public static final int abc_text_size_display_3_material = 2131165939;

    public static final int abc_text_size_display_4_material = 2131165940;

    public static final int abc_text_size_headline_material = 2131165941;

    public static final int abc_text_size_large_material = 2131165942;

    public static final int abc_text_size_medium_material = 2131165943;

    public static final int abc_text_size_menu_material = 2131165945;

    public static final int abc_text_size_small_material = 2131165946;

    public static final int abc_text_size_subhead_material = 2131165947;

    public static final int abc_text_size_subtitle_material_toolbar = 2131165948;

    public static final int abc_text_size_title_material = 2131165949;

    public static final int abc_text_size_title_material_toolbar = 2131165950;

    /**
     * These blank finals are not constant expressions, so javac does not inline them into other
     * classes. Readers see the values set when the class is initialized.
     */
    public static final int inner_components_spacing;
    public static final int inner_padding_right = 2131166192;
    public static final int inner_padding_left = 2131166191;
    public static final int floating_label_text_size;
    public static final int disabled_alpha_material_light = 2131166051;
    public static final int disabled_alpha_material_dark = 2131166050;
    public static final int bottom_text_size;
    public static final int bottom_ellipsis_height;

    static {
        // Each blank final above must be assigned exactly once here, or the class does not
        // compile. The order of these assignments does not matter because none of them reads
        // another.
        bottom_ellipsis_height = 2131165957;
        bottom_text_size = 2131165958;
        floating_label_text_size = 2131166179;
        inner_components_spacing = 2131166190;
    }
}
