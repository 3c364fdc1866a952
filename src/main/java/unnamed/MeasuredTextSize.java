/*
 * Measures how much space a text style takes by laying out a Compose paragraph with no
 * placeholders, then combining its b() and height, each first passed through w96.a, with oz2.a.
 */
package unnamed;

import androidx.compose.ui.text.font.e;

import java.util.List;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class MeasuredTextSize {
    /**
     * Ten capital H characters, the default sample when the caller leaves the text unset.
     */
    public static final String MEASURE_TEXT = StringsKt.repeat("H", 10);

    public static long measureTextSize$default(sb6 textStyle, m41 density, e.b fontFamilyResolver, String text, int maxLines, int defaultsMask, Object marker) {
        // Kotlin default-argument mask: bit 8 stands for the fourth parameter (text) and bit 16
        // for the fifth (maxLines).
        if ((defaultsMask & 8) != 0) {
            text = MEASURE_TEXT;
        }
        if ((defaultsMask & 16) != 0) {
            maxLines = 1;
        }
        return measureTextSize(textStyle, density, fontFamilyResolver, text, maxLines);
    }

    public static final long measureTextSize(sb6 textStyle, m41 density, e.b fontFamilyResolver, String text, int maxLines) {
        List placeholders = CollectionsKt.emptyList();
        zh4 paragraph = androidx.compose.ui.text.e.b(text, textStyle, uk0.b(0, 0, 0, 0, 15, null), density, fontFamilyResolver, placeholders, null, maxLines, false, 64, null);
        return oz2.a(w96.a(paragraph.b()), w96.a(paragraph.getHeight()));
    }

    public static final String getMEASURE_TEXT() {
        return MEASURE_TEXT;
    }
}
