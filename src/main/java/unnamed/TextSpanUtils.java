/*
 * Helpers that pair a span style with paragraph options and interpolate between two sets of
 * paragraph options.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.text.f;

public abstract class TextSpanUtils {

    public static final PlatformTextOptions toSpan(f spanStyle, PlatformParagraphOptions paragraphStyle) {
        return new PlatformTextOptions(spanStyle, paragraphStyle);
    }

    public static final PlatformParagraphOptions lerp(PlatformParagraphOptions start, PlatformParagraphOptions stop, float fraction) {
        // When the flags match, start is returned as it is, even if the modes differ. Otherwise
        // mode and flag are each chosen discretely with lerpDiscrete, and the third field is null.
        if (start.getFlag() == stop.getFlag()) {
            return start;
        }
        return new PlatformParagraphOptions(
                ((ParagraphMode) SpanStyleKt.lerpDiscrete(ParagraphMode.box(start.getMode()), ParagraphMode.box(stop.getMode()), fraction)).unbox(),
                ((Boolean) SpanStyleKt.lerpDiscrete(Boolean.valueOf(start.getFlag()), Boolean.valueOf(stop.getFlag()), fraction)).booleanValue(),
                null);
    }

    /**
     * Ignores stop and fraction and always returns start.
     */
    public static final f lerpText(f start, f stop, float fraction) {
        return start;
    }
}
