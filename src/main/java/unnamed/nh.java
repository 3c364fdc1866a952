package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Minified name of ContextCompat with its own letter: b = getDrawable. */
public class nh extends ContextCompat {
    public static Drawable b(Context context, int id) {
        return getDrawable(context, id);
    }
}
