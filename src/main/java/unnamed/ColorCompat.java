package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** ContextCompat under the name the views use, and a drawable tinted with a colour resource. */
public class ColorCompat extends ContextCompat {

    public static Drawable getGradientDrawable(Context context, int tintRes, int drawableRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tintRes));
        return drawable;
    }

    public static Drawable f(Context context, int tintRes, int drawableRes) {
        return getGradientDrawable(context, tintRes, drawableRes);
    }

    /** Tints the image with the app's primary colour. */
    public static void tint(Context context, ImageView imageView) {
        imageView.setColorFilter(ContextCompat.getColor(context, com.hp.babyapp.R.color.colorPrimary));
    }

    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
