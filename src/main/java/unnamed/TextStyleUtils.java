/*
 * Text layout helpers. ceilToInt rounds a float up to a whole int. reuseOrCreate compares a
 * previous v96 against the new text, style, wrapping, overflow, line limits, density, placeholders
 * and resolver, and returns the previous one untouched when all match. The $default variant fills
 * softWrap, overflow, maxLines and minLines from mask bits before delegating.
 */
package unnamed;

import androidx.compose.ui.text.font.e;

import java.util.List;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextStyleUtils {
    public static final int ceilToInt(float value) {
        // Math.ceil runs first, so 2.1f reaches MathKt.roundToInt as 3.0f.
        return MathKt.roundToInt((float) Math.ceil(value));
    }

    /** Returns the previous instance when every input is unchanged, otherwise a new one. */
    public static final v96 reuseOrCreate(v96 previous,
                              androidx.compose.ui.text.a text,
                              sb6 style,
                              DensityConverter density,
                              e.b resolver,
                              boolean softWrap,
                              int overflow,
                              int maxLines,
                              int minLines,
                              List placeholders) {
        // The resolver is compared by identity rather than equals, so an equal but distinct
        // resolver still yields a new v96; overflow is compared through kb6.e.
        return !Intrinsics.areEqual(previous.k(), text) || !Intrinsics.areEqual(previous.j(), style) || previous.i() != softWrap || !kb6.e(previous.g(), overflow) || previous.d() != maxLines || previous.e() != minLines || !Intrinsics.areEqual(previous.a(), density) || !Intrinsics.areEqual(previous.h(), placeholders) || previous.b() != resolver ? new v96(text, style, maxLines, minLines, softWrap, overflow, density, resolver, placeholders, null) : previous;
    }

    public static v96 reuseOrCreate$default(v96 previous, androidx.compose.ui.text.a text, sb6 style, DensityConverter density, e.b resolver, boolean softWrap, int overflow, int maxLines, int minLines, List placeholders, int mask, Object defaults) {
        // Each mask bit replaces one parameter with its default. For example, mask 160 (32 + 128)
        // gives softWrap true and maxLines Integer.MAX_VALUE, while overflow and minLines keep the
        // values passed in.
        if ((mask & 32) != 0) {
            softWrap = true;
        }
        if ((mask & 64) != 0) {
            overflow = kb6.a.a();
        }

        if ((mask & 128) != 0) {
            maxLines = Integer.MAX_VALUE;
        }

        if ((mask & 256) != 0) {
            minLines = 1;
        }

        return reuseOrCreate(previous, text, style, density, resolver, softWrap, overflow, maxLines, minLines, placeholders);
    }
}
