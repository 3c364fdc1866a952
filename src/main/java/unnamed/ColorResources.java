/*
 * Table of named int constants held as static finals, so any code can read them without an
 * instance. In listing order each value is larger than the one before, so no two names share a
 * value. Every field given its value in its own declaration is a compile-time constant. The Java
 * compiler copies such constants into each class that reads them, so a changed value only reaches
 * those callers after they are recompiled.
 */
package unnamed;

/**
 * Declared abstract and with no constructor of its own, so it is not instantiated directly; all
 * access goes through the static fields.
 */
abstract public class ColorResources {
    /**
     * Like each field initialised in its declaration here, this is a constant expression, so it
     * can serve as a switch case label or an annotation value.
     */
    final public static int abc_background_cache_hint_selector_material_dark = 2131099652;
    final public static int abc_background_cache_hint_selector_material_light = 2131099653;
    final public static int abc_btn_colored_borderless_text_material = 2131099654;
    final public static int abc_btn_colored_text_material = 2131099655;
    final public static int abc_color_highlight_material = 2131099656;
    final public static int abc_decor_view_status_guard = 2131099657;
    final public static int abc_decor_view_status_guard_light = 2131099658;

    final public static int abc_hint_foreground_material_dark = 2131099659;
    final public static int abc_hint_foreground_material_light = 2131099660;
    final public static int abc_primary_text_disable_only_material_dark = 2131099661;
    final public static int abc_primary_text_disable_only_material_light = 2131099662;
    final public static int abc_primary_text_material_dark = 2131099663;
    final public static int abc_primary_text_material_light = 2131099664;
    final public static int abc_search_url_text = 2131099665;
    final public static int abc_search_url_text_normal = 2131099666;
    final public static int abc_search_url_text_pressed = 2131099667;
    final public static int abc_search_url_text_selected = 2131099668;
    final public static int abc_secondary_text_material_dark = 2131099669;
    final public static int abc_secondary_text_material_light = 2131099670;
    final public static int abc_tint_btn_checkable = 2131099671;
    final public static int abc_tint_default = 2131099672;
    final public static int abc_tint_edittext = 2131099673;
    final public static int abc_tint_seek_thumb = 2131099674;
    final public static int abc_tint_spinner = 2131099675;
    final public static int abc_tint_switch_track = 2131099676;
    final public static int accent_material_dark = 2131099677;
    final public static int accent_material_light = 2131099678;
    final public static int androidx_core_ripple_material_light = 2131099679;
    final public static int androidx_core_secondary_text_default_material_light = 2131099680;
    /**
     * The values are not a dense run: no name here holds 2131099681, which lies between this value
     * and the previous one. A value must therefore never be derived by counting from a neighbour.
     */
    final public static int background_floating_material_dark = 2131099682;
    final public static int background_floating_material_light = 2131099683;
    final public static int background_material_dark = 2131099684;
    final public static int background_material_light = 2131099685;
    /**
     * Blank final with no initializer. Its value comes from the static block below, so it is not a
     * compile-time constant: callers read it when the program runs, and it cannot appear as a
     * switch case label.
     */
    final public static int black;
    final public static int bright_foreground_disabled_material_dark = 2131099696;
    final public static int bright_foreground_disabled_material_light = 2131099697;

    final public static int bright_foreground_inverse_material_dark = 2131099698;
    final public static int bright_foreground_inverse_material_light = 2131099699;
    final public static int bright_foreground_material_dark = 2131099700;
    final public static int bright_foreground_material_light = 2131099701;
    final public static int button_material_dark = 2131099706;
    final public static int button_material_light = 2131099707;
    final public static int colorPrimary = 2131099715;
    final public static int colorPrimaryDark = 2131099716;
    final public static int dim_foreground_disabled_material_dark = 2131099790;
    final public static int dim_foreground_disabled_material_light = 2131099791;
    final public static int dim_foreground_material_dark = 2131099792;
    final public static int dim_foreground_material_light = 2131099793;
    final public static int error_color_material_dark = 2131099845;
    final public static int error_color_material_light = 2131099846;
    final public static int foreground_material_dark = 2131099860;
    final public static int foreground_material_light = 2131099861;
    final public static int gray_40p = 2131099864;
    final public static int highlighted_text_material_dark = 2131099879;
    final public static int highlighted_text_material_light = 2131099880;
    final public static int material_blue_grey_800 = 2131100321;
    final public static int material_blue_grey_900 = 2131100322;
    final public static int material_blue_grey_950 = 2131100323;
    final public static int material_deep_teal_200 = 2131100325;
    final public static int material_deep_teal_500 = 2131100326;
    final public static int material_grey_100 = 2131100401;
    final public static int material_grey_300 = 2131100402;
    final public static int material_grey_50 = 2131100403;
    final public static int material_grey_600 = 2131100404;
    final public static int material_grey_800 = 2131100405;
    final public static int material_grey_850 = 2131100406;
    final public static int material_grey_900 = 2131100407;
    /**
     * Also assigned in the static block, so the same rule as for black applies: read when the
     * program runs, not copied into callers.
     */
    final public static int new_colorPrimary;
    final public static int notification_action_color_filter = 2131100589;
    final public static int notification_icon_bg_color = 2131100590;
    final public static int picker_text_color_selector = 2131100595;
    final public static int primary_dark_material_dark = 2131100602;
    final public static int primary_dark_material_light = 2131100603;
    final public static int primary_material_dark = 2131100604;
    final public static int primary_material_light = 2131100605;
    final public static int primary_text_default_material_dark = 2131100606;
    final public static int primary_text_default_material_light = 2131100607;
    final public static int primary_text_disabled_material_dark = 2131100608;
    final public static int primary_text_disabled_material_light = 2131100609;
    final public static int ripple_material_dark = 2131100610;
    final public static int ripple_material_light = 2131100611;
    final public static int secondary_text_default_material_dark = 2131100612;
    final public static int secondary_text_default_material_light = 2131100613;

    final public static int secondary_text_disabled_material_dark = 2131100614;
    final public static int secondary_text_disabled_material_light = 2131100615;
    final public static int switch_thumb_disabled_material_dark = 2131100621;
    final public static int switch_thumb_disabled_material_light = 2131100622;
    final public static int switch_thumb_material_dark = 2131100623;
    final public static int switch_thumb_material_light = 2131100624;
    final public static int switch_thumb_normal_material_dark = 2131100625;
    final public static int switch_thumb_normal_material_light = 2131100626;
    final public static int tooltip_background_dark = 2131100637;
    final public static int tooltip_background_light = 2131100638;
    final public static int transparent = 2131100640;
    final public static int white = 2131100673;

    static {
        // Each blank final must be assigned exactly once before class initialisation ends, or the
        // class does not compile. Both assignments run the first time the class is initialised.
        black = 2131099686;
        new_colorPrimary = 2131100586;
    }
}
