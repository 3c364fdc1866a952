package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Minified name of AppCompatResources (a = getDrawable); hands on to it. */
public class ju {
    protected ju() {
    }

    public static Drawable a(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
