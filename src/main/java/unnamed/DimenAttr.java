/*
 * Abstract holder of static int identifiers named after fast-scroll and item-touch-helper
 * dimensions; it has no behavior and is read only for its constants.
 */
package unnamed;

public abstract class DimenAttr {

    public static final int fastscroll_default_thickness = 2131166176;

    public static final int fastscroll_margin = 2131166177;

    public static final int fastscroll_minimum_range = 2131166178;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166193;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166194;

    public static final int item_touch_helper_swipe_escape_velocity = 2131166195;
}
