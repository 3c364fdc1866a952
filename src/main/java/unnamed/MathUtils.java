/*
 * Rounds a float up and converts it to int, so 2.1f gives 3 and -2.7f gives -2.
 */
package unnamed;

public abstract class MathUtils {
    public static final int ceilToInt(float f) {
        return (int) ((float) Math.ceil(f));
    }
}
