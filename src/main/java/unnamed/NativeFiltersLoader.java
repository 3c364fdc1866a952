/*
 * Loads the "native-filters" library through NativeLoader.loadLibrary.
 */
package unnamed;

public abstract class NativeFiltersLoader {
    public static void loadNativeFilters() {
        NativeLoader.loadLibrary("native-filters");
    }
}
