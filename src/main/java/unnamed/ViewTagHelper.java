package unnamed;

import android.util.SparseArray;
import android.view.View;

public abstract class ViewTagHelper {
    public static final SparseArray tagKeys = new SparseArray();

    /** Stores the new tag under the given key and returns the previous one. */
    public static Object swapTag(View view, Object obj, int i) {
        Object tag = view.getTag(i);
        // The key must be an application resource id, or setTag throws IllegalArgumentException.
        view.setTag(i, obj);
        return tag;
    }
}
