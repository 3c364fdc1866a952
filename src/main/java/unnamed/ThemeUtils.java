/*
 * Reads colors from the current theme for widget styling. Each color lookup puts the attribute
 * into the shared one-element array, reads it through StyledAttributes and recycles it in a
 * finally block. The disabled color prefers the color state list's not-enabled entry; otherwise it
 * scales the plain color's alpha by the theme's disabledAlpha, using one TypedValue per thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();
    /**
     * A negative attribute in a state set matches only when that state is absent, so this set
     * means "not enabled".
     */
    public static final int[] STATE_NOT_ENABLED = {-android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_ACTIVATED = {android.R.attr.state_activated};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_NOT_PRESSED_NOR_FOCUSED = {-android.R.attr.state_pressed, -android.R.attr.state_focused};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] TEMP_ARRAY = new int[1];

    /**
     * Returns silently when the theme defines windowActionBar; the typed array is recycled on
     * every path.
     */
    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(AppCompatStyleable.AppCompatTheme);
        try {
            if (typedArray.hasValue(AppCompatStyleable.AppCompatTheme_windowActionBar)) {
                return;
            }
            // The warning text is built but never reported.
            new StringBuilder("View ").append(view.getClass()).append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
        } finally {
            typedArray.recycle();
        }
    }

    public static int getDisabledThemeAttrColor(Context context, int attr) {
        ColorStateList themeColorStateList = getThemeAttrColorStateList(context, attr);
        // A stateful list holds its own disabled color, with getDefaultColor as the fallback when
        // no not-enabled entry matches. A null or stateless list falls through to the alpha path.
        if (themeColorStateList != null && themeColorStateList.isStateful()) {
            return themeColorStateList.getColorForState(STATE_NOT_ENABLED, themeColorStateList.getDefaultColor());
        }
        TypedValue typedValue = getTypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        // Example: an opaque color with alpha 255 and disabledAlpha 0.5 gives round(127.5) = 128.
        return getThemeAttrColor(context, attr, typedValue.getFloat());
    }

    public static int getThemeAttrColor(Context context, int attr) {
        int[] attrs = TEMP_ARRAY;
        attrs[0] = attr;
        StyledAttributes styledAttributes = StyledAttributes.obtainStyledAttributes(context, null, attrs);
        try {
            // An undefined attribute yields 0, which is fully transparent black.
            return styledAttributes.getColor(0, 0);
        } finally {
            styledAttributes.recycle();
        }
    }

    public static int getThemeAttrColor(Context context, int attr, float alpha) {
        int themeAttrColor = getThemeAttrColor(context, attr);
        return ColorHelper.setAlphaComponent(themeAttrColor, Math.round(Color.alpha(themeAttrColor) * alpha));
    }

    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        int[] attrs = TEMP_ARRAY;
        attrs[0] = attr;
        StyledAttributes styledAttributes = StyledAttributes.obtainStyledAttributes(context, null, attrs);
        try {
            return styledAttributes.getColorStateList(0);
        } finally {
            styledAttributes.recycle();
        }
    }

    /**
     * Created lazily once per thread and then reused, so a caller must copy what it needs before
     * the next call on the same thread.
     */
    public static TypedValue getTypedValue() {
        ThreadLocal<TypedValue> threadLocal = typedValueHolder;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        return typedValue;
    }
}
