/*
 * Holds one int constant and declares nothing else.
 */
package unnamed;

public abstract class StartupStringIds {
    public static final int androidx_startup = 2131951936;
}
