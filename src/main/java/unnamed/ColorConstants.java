/*
 * Exposes shared default values for colour, style, blend and draw settings, each read once from a
 * companion object when the class loads. Also offers helpers that compare packed colours, classify
 * a colour and parse a colour list. The helpers are static and keep no state between calls.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class ColorConstants {
    public static final int defaultBlendMode;
    public static final int defaultDrawMode;
    public static final List emptyList;
    public static final long defaultNoColor = PackedColor.Companion.getDefault();
    public static final int defaultStyle = StyleIds.Companion.getDefault();
    public static final int defaultWhite = ColorFlags.Companion.getPrimary();

    static {
        defaultBlendMode = BlendModeIds.Companion.getDefault();
        emptyList = CollectionsKt.emptyList();
        defaultDrawMode = DrawModeIds.Companion.getDefault();
    }

    public static final int getDefaultBlendMode() {
        return ColorConstants.defaultBlendMode;
    }

    public static final int getDefaultDrawMode() {
        return ColorConstants.defaultDrawMode;
    }

    public static final int getDefaultStyle() {
        return ColorConstants.defaultStyle;
    }

    public static final List getEmptyList() {
        return ColorConstants.emptyList;
    }

    // Compares the three colour channels of two packed colours.
    public static final boolean isSameColor(final long n, final long n2) {
        // Nothing else packed into the long is compared, so two values that differ only outside
        // their red, green and blue parts count as equal.
        return PackedColor.getRed(n) == PackedColor.getRed(n2) && PackedColor.getGreen(n) == PackedColor.getGreen(n2) && PackedColor.getBlue(n) == PackedColor.getBlue(n2);
    }

    /**
     * Returns true for null and for a ColorRgb whose mode equals the primary or secondary flag;
     * any other ColorRgb mode and any other ColorBase subtype give false.
     */
    public static final boolean isSpecialColor(final ColorBase colorBase) {
        if (colorBase instanceof ColorRgb) {
            final ColorRgb colorRgb = (ColorRgb)colorBase;
            final ColorFlags.Companion companion = ColorFlags.Companion;
            if (ColorFlags.areEqual(colorRgb.getMode(), companion.getPrimary()) || ColorFlags.areEqual(colorRgb.getMode(), companion.getSecondary())) {
                return true;
            }
        }
        else if (colorBase == null) {
            return true;
        }
        return false;
    }

    /**
     * A null string yields the shared emptyList instance rather than a new list; otherwise a new
     * StringCodec parses the text and its result is turned into a list.
     */
    public static final List parseColorList(final String s) {
        List emptyList;
        if (s == null) {
            emptyList = ColorConstants.emptyList;
        }
        else {
            emptyList = new StringCodec().parse(s).toList();
        }
        return emptyList;
    }
}
