package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

/** ContextCompat (colours, drawables, permission checks) under the name the screens use. */
public class ColorResolver extends ContextCompat {

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Drawable e(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** A colour given by name: "#RRGGBB" (or "#AARRGGBB"), else the name of a colour resource of the app. */
    public static int resolve(Context context, String name) {
        if (name.startsWith("#")) {
            return Color.parseColor(name);
        }
        return ContextCompat.getColor(context, context.getResources().getIdentifier(name, "color", context.getPackageName()));
    }
}
