package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** A drawable tinted with a colour resource, and an image tinted with the app's primary colour. */
public class ColorCompat {

    public static Drawable getGradientDrawable(Context context, int tintRes, int drawableRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tintRes));
        return drawable;
    }

    /** Tints the image with the app's primary colour. */
    public static void tint(Context context, ImageView imageView) {
        imageView.setColorFilter(ContextCompat.getColor(context, com.hp.babyapp.R.color.colorPrimary));
    }
}
