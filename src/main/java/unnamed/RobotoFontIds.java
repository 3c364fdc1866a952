/*
 * Integer resource constants for Roboto font variants; three are set in the static block, one
 * inline.
 */
package unnamed;

public abstract class RobotoFontIds {
    public static final int dpui_roboto_bold;

    public static final int dpui_roboto_medium;

    public static final int dpui_roboto_regular;

    public static final int roboto_medium_numbers = 2131296265;

    static {
        dpui_roboto_bold = 2131296260;
        dpui_roboto_medium = 2131296261;
        dpui_roboto_regular = 2131296262;
    }
}
