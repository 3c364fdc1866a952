/*
 * Builds color strings with an alpha prefix taken from a percentage. withAlpha strips "#" and
 * hands off to applyAlpha, which trims the code and prepends two hex alpha digits from alphaToHex.
 * When the code is empty or the percentage is 100 or more, applyAlpha ignores the input and
 * returns the default color without alpha.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Helper that prefixes hex color codes with an alpha value.
 */
public final class ColorAlphaHelper {
    public static final ColorAlphaHelper INSTANCE = new ColorAlphaHelper();
    // The color value of dpui_pink_FC81A2 (opaque #FC81A2), not its resource id.
    public static int defaultColor = 0xFFFC81A2;

    /**
     * Any exception here yields the fallback "#26FFFFFF"; applyAlpha also catches its own
     * exceptions and falls back to the same string.
     */
    public final String withAlpha(String hexColorCode, int alpha) {
        String str;
        Intrinsics.checkNotNullParameter(hexColorCode, "hexColorCode");
        try {
            str = applyAlpha(StringsKt.replace(hexColorCode, "#", "", false), alpha);
        } catch (Exception e) {
            str = "#26FFFFFF";
        }
        return str;
    }

    public final String alphaToHex(int alpha) {
        StringBuilder stringBuilder = new StringBuilder();
        // Scales a 0 to 100 percentage to 0 to 255 and rounds, with the integer product formed
        // before the float division; e.g. 50 gives 12750 / 100 = 127.5, rounded to 128, hex "80".
        String fract = Integer.toHexString(Math.round(alpha * 255 / 100.0f));

        // Pads single-digit results so the prefix is always two characters; e.g. 5 gives 12.75,
        // rounded to 13, "d", returned as "0d". Digits come out lower case.
        if (fract.length() < 2) {
            stringBuilder.append("0");
        }
        stringBuilder.append(fract);
        return stringBuilder.toString();
    }

    public static final int DEFAULT_SIZE = 8;

    public final String applyAlpha(String hexColor, int alpha) {
        String str = "#26FFFFFF";
        try {
            // Only a percentage below 100 gets a prefix; 100 or more falls through to the default
            // color.
            if (hexColor.length() > 0 && alpha < 100) {
                String hex = hexColor;

                // trim leading and trailing characters up to ' '
                int startIndex = 0;
                int endIndex = hex.length() - 1;
                boolean startFound = false;

                // Advances startIndex past leading characters at or below a space, then moves
                // endIndex back over trailing ones; an all-blank code ends up empty.
                while (startIndex <= endIndex) {
                    int index = !startFound ? startIndex : endIndex;
                    boolean match = Intrinsics.compare(hex.charAt(index), 32) <= 0;

                    if (!startFound) {
                        if (!match) {
                            startFound = true;
                        } else {
                            startIndex++;
                        }
                    } else if (!match) {
                        break;
                    } else {
                        endIndex--;
                    }
                }
                hex = hex.subSequence(startIndex, endIndex + 1).toString();
                // A six-digit code such as "FC81A2" at 50 becomes "#80FC81A2"; codes of any other
                // length get the alpha digits but no "#".
                if (hex.length() == 6) {
                    hex = "#" + alphaToHex(alpha) + hex;
                } else {
                    hex = alphaToHex(alpha) + hex;
                }
                return hex;
            }
            String hexStringDefault = Integer.toHexString(defaultColor);
            Intrinsics.checkNotNullExpressionValue(hexStringDefault, "toHexString(...)");
            String upperCase = hexStringDefault.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            // Drops the leading "FF" alpha digits of "FFFC81A2", so the default result is
            // "#FC81A2".
            String substring = upperCase.substring(2);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            str = "#" + substring;
        } catch (Exception e) {
        }
        return str;
    }
}
