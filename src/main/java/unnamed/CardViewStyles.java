/*
 * Holds four card view style resource IDs as compile-time int constants.
 */
package unnamed;

public abstract class CardViewStyles {

    public static final int Base_CardView = 0x7f130019;
    public static final int CardView = 0x7f13013e;
    public static final int CardView_Dark = 0x7f13013f;
    public static final int CardView_Light = 0x7f130140;
}
