package unnamed;

import android.content.Context;

/** Converts dp to pixels at a context's screen density. */
public final class DimensHelper {
    private final float density;

    private DimensHelper(float density) {
        this.density = density;
    }

    public static DimensHelper of(Context context) {
        return new DimensHelper(context.getResources().getDisplayMetrics().density);
    }

    /** Rounded to the nearest pixel. */
    public int dpToPx(int dp) {
        return (int) (dp * density + .5F);
    }
}
