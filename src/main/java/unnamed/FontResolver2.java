package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;

/** androidx ResourcesCompat under the names the decompiled callers use; hands on to it. */
public class FontResolver2 {
    protected FontResolver2() {
    }

    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(res, id, theme);
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Typeface h(Context context, int id) {
        return getFont(context, id);
    }
}
