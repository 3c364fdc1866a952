package unnamed;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;

/** Resolves a colour given by name, for the screens that style views from text. */
public class ColorResolver {

    /** A colour given by name: "#RRGGBB" (or "#AARRGGBB"), else the name of a colour resource of the app. */
    public static int resolve(Context context, String name) {
        if (name.startsWith("#")) {
            return Color.parseColor(name);
        }
        return ContextCompat.getColor(context, context.getResources().getIdentifier(name, "color", context.getPackageName()));
    }
}
