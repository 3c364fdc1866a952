/*
 * Static helper that hands a Factory2 to the inflater's setFactory2.
 */
package unnamed;

import android.view.LayoutInflater;

public abstract class LayoutInflaterUtils {
    public static void setFactory(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        inflater.setFactory2(factory);
    }
}
