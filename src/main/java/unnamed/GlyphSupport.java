/*
 * Asks whether a Paint's typeface has a glyph for a string by delegating through a nested holder
 * to Paint.hasGlyph, an API 23 call.
 */
package unnamed;

import android.graphics.Paint;

public abstract class GlyphSupport {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    public static boolean hasGlyph(Paint paint, String string)
    {
        return Api23Impl.hasGlyph(paint, string);
    }

    public abstract static class Api23Impl {

        public static boolean hasGlyph(Paint paint, String string)
        {
            return paint.hasGlyph(string);
        }
    }
}
