/*
 * Int dimension resource IDs for compat buttons and notification layouts. Most use constant
 * initializers and are compile-time constants. The two large-icon max size fields are blank finals
 * assigned in the static block instead, so callers read them at run time rather than getting them
 * inlined.
 */
package unnamed;

public abstract class NotificationDimenResources {

    public static final int compat_button_inset_horizontal_material = 2131165988;
    public static final int compat_button_inset_vertical_material = 2131165989;
    public static final int compat_button_padding_horizontal_material = 2131165990;
    public static final int compat_button_padding_vertical_material = 2131165991;
    public static final int compat_control_corner_material = 2131165992;
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = 2131166876;
    public static final int notification_action_text_size = 2131166877;
    public static final int notification_big_circle_margin = 2131166878;
    public static final int notification_content_margin_start = 2131166879;
    public static final int notification_large_icon_height = 2131166880;
    public static final int notification_large_icon_width = 2131166881;
    public static final int notification_main_column_padding_top = 2131166882;
    public static final int notification_media_narrow_margin = 2131166883;
    public static final int notification_right_icon_size = 2131166884;
    public static final int notification_right_side_padding_top = 2131166885;
    public static final int notification_small_icon_background_padding = 2131166887;
    public static final int notification_small_icon_size_as_large = 2131166888;
    public static final int notification_subtext_size = 2131166889;
    public static final int notification_top_pad = 2131166890;
    public static final int notification_top_pad_large_text = 2131166891;

    static {
        // Runs once during class initialization, which happens before any read of these two
        // fields.
        compat_notification_large_icon_max_height = 2131165993;
        compat_notification_large_icon_max_width = 2131165994;
    }
}
