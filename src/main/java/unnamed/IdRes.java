/*
 * Three int resource ID constants kept as static fields of an abstract holder class.
 */
package unnamed;

public abstract class IdRes {

    public static final int onAttachStateChangeListener = 0x7f0a0428;
    public static final int onDateChanged = 0x7f0a0429;
    public static final int textWatcher = 0x7f0a055b;
}
