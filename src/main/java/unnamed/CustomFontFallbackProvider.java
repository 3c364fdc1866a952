/*
 * Builds Android Typefaces with Typeface.CustomFallbackBuilder from three sources: a single font
 * resource, the resource entries of a font family, or font files opened through a ContentResolver.
 * The two multi-font paths gather every loadable font into one FontFamily and skip fonts that
 * throw IOException. They then use findBestFont to take the style of the font closest to the
 * requested bold and italic flags. Each factory returns null when nothing could be built or when
 * another exception occurs, and findBestResult always throws.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class CustomFontFallbackProvider extends FontProviderBase {
    /**
     * Scores how far apart two styles are: 2 for a slant mismatch, plus 1 for each full 100 of
     * weight difference. Lower scores mean closer styles. For example, weight 700 upright against
     * weight 400 italic gives 2 + 3 = 5.
     */
    public static int styleDistance(FontStyle x, FontStyle y) {
        return (x.getSlant() == y.getSlant() ? 0 : 2) + (Math.abs(x.getWeight() - y.getWeight()) / 100);
    }

    /**
     * The weight argument is read as Typeface style flags: BOLD asks for weight 700 and ITALIC for
     * italic slant. Every font in the family is scored, and only a strictly lower score replaces
     * the current best, so ties go to the earlier font.
     */
    public final Font findBestFont(FontFamily family, int weight) {
        FontStyle requestStyle = new FontStyle(
                (weight & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (weight & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT
        );
        Font best = family.getFont(0);
        int bestScore = styleDistance(requestStyle, best.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            int score = styleDistance(requestStyle, candidate.getStyle());
            if (score < bestScore) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    @Override
    public Typeface createFromResourceFont(Context context, Resources resources, int id, String path, int style) {
        //create a simple typeface from a font resource
        try {
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            // The typeface takes its style from the built font itself, and the style argument
            // plays no part.
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public Typeface createFromFontInfo(Context context, FontResourceInfo.FontInfo fontInfo, Resources resources, int style) {
        //build one family from all font resources of the entry
        try {
            FontFamily.Builder builder = null;
            for (FontResourceInfo.FontInfoItem info : fontInfo.getEntries()) {
                try {
                    Font font = new Font.Builder(resources, info.getResourceId())
                            .setWeight(info.getWeight())
                            .setSlant(info.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(info.getTtcIndex())
                            .setFontVariationSettings(info.getVariationSettings())
                            .build();
                    // The first font that loads starts the family builder, because
                    // FontFamily.Builder is built from a font; each later font is added to it.
                    // Exceptions other than IOException, from building a font or from addFont, are
                    // not caught here. They end the whole method with null.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    //font couldn't be loaded
                    //continue to the next font
                }
            }
            if (builder != null) {
                FontFamily family = builder.build();
                Font bestFont2 = findBestFont(family, style);
                return new Typeface.CustomFallbackBuilder(family).setStyle(bestFont2.getStyle()).build();
            } else {

                return null;
            }

        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontResults(Context context, CancellationSignal signal, FontResultInfo.FontResultItem[] items, int style) {
        //build one family from font files opened through the content resolver
        ContentResolver resolver = context.getContentResolver();

        try {
            FontFamily.Builder builder = null;
            for (FontResultInfo.FontResultItem fontInfo : items) {
                try {
                    // try-with-resources closes each descriptor once its item is done. A null
                    // descriptor skips the item.
                    try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(fontInfo.getUri(), "r", signal)) {
                        if (pfd != null) {
                            Font font = new Font.Builder(pfd)
                                    .setWeight(fontInfo.getWeight())
                                    .setSlant(fontInfo.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                                    .setTtcIndex(fontInfo.getTtcIndex())
                                    .build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        }
                    }
                } catch (final IOException ignored) {
                }
            }
            if (builder != null) {
                FontFamily family = builder.build();
                Font bestFont = findBestFont(family, style);
                return new Typeface.CustomFallbackBuilder(family).setStyle(bestFont.getStyle()).build();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public FontResultInfo.FontResultItem findBestResult(FontResultInfo.FontResultItem[] systemfonts, int style) {
        // Always throws.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
