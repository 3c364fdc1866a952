package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** androidx ContextCompat under the names (readable and minified) the decompiled callers use; hands on to it. */
public class ContextCompat {
    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    public static int c(Context context, int id) {
        return getColor(context, id);
    }
}
