/*
 * Ten color resource ids kept as static int constants; being abstract with no other members, the
 * class serves only as a namespace and cannot be instantiated directly. Because each is a
 * compile-time constant, using code gets the value inlined, so a change reaches callers only when
 * they are recompiled.
 */
package unnamed;

public abstract class ColorResources2 {

    public static final int default_circle_indicator_fill_color = 2131099749;
    public static final int default_circle_indicator_page_color = 2131099750;
    public static final int default_circle_indicator_stroke_color = 2131099751;
    public static final int notification_action_color_filter = 2131100589;
    public static final int notification_icon_bg_color = 2131100590;
    public static final int notification_material_background_media_default_color = 2131100591;
    public static final int primary_text_default_material_dark = 2131100606;
    public static final int ripple_material_light = 2131100611;
    public static final int secondary_text_default_material_dark = 2131100612;
    public static final int secondary_text_default_material_light = 2131100613;

}
