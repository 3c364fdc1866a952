/*
 * Returns its int argument unchanged, with no conversion or check.
 */
package unnamed;

public abstract class IdentityKt {
    public static int identity(int i) {
        return i;
    }
}
