/*
 * Holds one compile-time int constant, roboto_bold, which javac inlines at each use.
 */
package unnamed;

public abstract class FontIds {
    public static final int roboto_bold = 2131296263;
}
