/*
 * Exposes an object's width, height and depth, plus a way to recycle it.
 */
package unnamed;

public interface Dimensioned {

    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
    }

    Defaults DEFAULT = Defaults.INSTANCE;

    int getWidth();

    int getHeight();

    int getDepth();

    void recycle();
}
