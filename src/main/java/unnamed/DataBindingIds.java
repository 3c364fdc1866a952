/*
 * Holds one int resource identifier for the data binding view, assigned in the static initializer
 * rather than inline.
 */
package unnamed;

public abstract class DataBindingIds {
    public static final int dataBinding;

    static {
        dataBinding = 2131362193;
    }
}
