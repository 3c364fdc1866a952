package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.databinding.adapters.ViewBindingAdapter;

/** Minified name of the data-binding ViewBindingAdapter (b = setBackground); hands on to it. */
public class yt6 extends ViewBindingAdapter {
    public static void b(View view, Drawable drawable) {
        setBackground(view, drawable);
    }
}
