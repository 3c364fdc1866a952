package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Displays text in upper case, using the locale of the given context,
 * while leaving the underlying text unchanged.
 */
public class AllCapsTransformationMethod implements TransformationMethod {

    public Locale locale;

    /**
     * The locale is read once here; later configuration changes do not reach this instance.
     */
    public AllCapsTransformationMethod(final Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(final CharSequence source, final View view) {
        // The result is a plain String, so any spans in the source are dropped. Locale rules
        // apply; Turkish, for example, maps i to İ.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(final View view, final CharSequence sourceText, final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        // nothing to do.
    }

}
