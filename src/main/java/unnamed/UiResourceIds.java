/*
 * Integer constants for UI resources; one is set in the static block, the others inline.
 */
package unnamed;

public abstract class UiResourceIds {
    public static final int cancel_button_image_alpha = 2131427333;

    public static final int default_circle_indicator_orientation;

    public static final int status_bar_notification_info_maxnum = 2131427402;

    static {
        default_circle_indicator_orientation = 2131427335;
    }
}
