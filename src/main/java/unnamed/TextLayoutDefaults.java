/*
 * Fixed text layout settings: normal alignment, first-strong direction defaulting to
 * left-to-right, and maxLength 8. The getters return the same static values as the fields.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public final class TextLayoutDefaults {
    public static final Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public static final TextLayoutDefaults INSTANCE = new TextLayoutDefaults();
    public static final int maxLength = 8;
    public static final TextDirectionHeuristic textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;

    public final Layout.Alignment getAlignment() {
        return alignment;
    }

    public final TextDirectionHeuristic getTextDirection() {
        return textDirection;
    }
}
