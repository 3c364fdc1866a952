/*
 * Replaces one slot of a text view's relative compound drawables and writes the other three back
 * unchanged. Each setter reads the current four, swaps in the given drawable, and sets all four
 * again with their intrinsic bounds.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** Puts one compound drawable (start, top or end) on a text view and keeps the others it has. */
public final class CompoundDrawables {
    private CompoundDrawables() {
    }

    public static void setStartDrawable(TextView view, Drawable drawable) {
        // The array order is start, top, end, bottom. Passing a null drawable clears that slot.
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    public static void setTopDrawable(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawable, drawables[2], drawables[3]);
    }

    public static void setEndDrawable(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }
}
