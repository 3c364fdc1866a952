/*
 * Builds the app's text styles once, at class load, as public static constants. All of them share
 * the one Roboto family declared first. Each style is a TextStyleSpec, except tabLabel, which is a
 * SpanStyleSpec. Each gets a color, a size from TextUnits, a weight from o.b and the shared
 * family. Some styles also set a second TextUnits value, and two styles set a font style. Most
 * styles are read straight from their public fields; only captionMedium also has a getter.
 */
package unnamed;

import androidx.compose.ui.text.font.d;
import androidx.compose.ui.text.font.e;
import androidx.compose.ui.text.font.g;
import androidx.compose.ui.text.font.l;
import androidx.compose.ui.text.font.o;

/**
 * Text styles of the app, all set in the bundled Roboto font family.
 */
public abstract class Typography {
    /**
     * The family has three entries, each pairing a font resource with one value from o.b: the
     * regular resource with e(), medium with d() and bold with b(). Each style below names its
     * weight with one of those same three calls. This field is declared above the static block, so
     * Java sets it first, and the block can rely on it.
     */
    public static final e robotoFontFamily = FontFamilies.of(new d[]{g.b(RobotoFontIds.dpui_roboto_regular, o.b.e(), 0, 0, 12, null), g.b(RobotoFontIds.dpui_roboto_medium, o.b.d(), 0, 0, 12, null), g.b(RobotoFontIds.dpui_roboto_bold, o.b.b(), 0, 0, 12, null)});
    public static final TextStyleSpec headline;
    public static final TextStyleSpec subhead;
    public static final TextStyleSpec body;
    public static final TextStyleSpec largeText;
    public static final TextStyleSpec button;
    public static final TextStyleSpec legal;
    public static final TextStyleSpec small;
    public static final TextStyleSpec label;
    public static final TextStyleSpec display;
    public static final TextStyleSpec caption;
    public static final TextStyleSpec heading;
    public static final TextStyleSpec highlight;
    public static final TextStyleSpec bodyLarge;
    public static final TextStyleSpec captionMedium;
    public static final TextStyleSpec title;
    public static final TextStyleSpec titleBold;
    public static final SpanStyleSpec tabLabel;
    public static final TextStyleSpec largeBody;
    public static final TextStyleSpec emphasis;
    public static final TextStyleSpec lead;
    public static final TextStyleSpec tiny;
    public static final TextStyleSpec note;
    public static final TextStyleSpec footnote;

    static {
        // fontWeights is that same o.b object, so d(), e() and b() here give the same values used
        // in robotoFontFamily.
        o.a fontWeights = o.b;
        AppColors colors = AppColors.INSTANCE;
        // headline, subhead, label, display, caption and emphasis pass 0L where other styles pass
        // an AppColors color, and they share the trailing integer 16777177 (16777169 for
        // emphasis). Their sizes are 16, 18, 14, 28, 12 and 16.
        headline = new TextStyleSpec(0L, TextUnits.spInt(16), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        subhead = new TextStyleSpec(0L, TextUnits.spInt(18), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        // body, largeText, button, small, heading, highlight, bodyLarge, captionMedium, title and
        // titleBold pass a real color and the trailing integer 16777176, and otherwise vary only
        // in size and weight.
        body = new TextStyleSpec(colors.primaryTextColor(), TextUnits.spInt(14), fontWeights.e(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        largeText = new TextStyleSpec(colors.primaryTextColor(), TextUnits.spInt(16), fontWeights.e(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        button = new TextStyleSpec(colors.emphasisTextColor(), TextUnits.spInt(16), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        // legal, largeBody, lead, tiny, note and footnote also pass a second TextUnits value in
        // the eighteenth argument: 20, 22.4, 22.4, 20, 14 and 14. They use the trailing integer
        // 16646104. When adding a style that sets this argument, copy the integer from one of
        // these rather than from the styles without it.
        legal = new TextStyleSpec(colors.mutedTextColor(), TextUnits.spInt(14), fontWeights.e(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.spInt(20), null, null, null, 0, 0, null, 16646104, null);
        small = new TextStyleSpec(colors.secondaryTextColor(), TextUnits.spInt(14), fontWeights.e(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        label = new TextStyleSpec(0L, TextUnits.spInt(14), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        display = new TextStyleSpec(0L, TextUnits.spInt(28), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        caption = new TextStyleSpec(0L, TextUnits.spInt(12), fontWeights.e(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        heading = new TextStyleSpec(colors.headingTextColor(), TextUnits.spInt(28), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        highlight = new TextStyleSpec(colors.highlightTextColor(), TextUnits.spInt(16), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        bodyLarge = new TextStyleSpec(colors.highlightTextColor(), TextUnits.spInt(18), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        // The only style whose color comes from ColorValue.Companion instead of AppColors.
        captionMedium = new TextStyleSpec(ColorValue.Companion.contrastColor(), TextUnits.spInt(12), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        title = new TextStyleSpec(colors.headingTextColor(), TextUnits.spInt(20), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        // The same as title except for fontWeights.b(), which matches the bold entry in
        // robotoFontFamily.
        titleBold = new TextStyleSpec(colors.headingTextColor(), TextUnits.spInt(20), fontWeights.b(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null);
        l.a fontStyles = l.b;
        // A SpanStyleSpec takes a shorter argument list, so this one ends with 65488 and null
        // instead of the TextStyleSpec tail. Like emphasis, it passes l.c(fontStyles.b()) as its
        // fourth argument.
        tabLabel = new SpanStyleSpec(colors.secondaryTextColor(), TextUnits.spInt(14), fontWeights.d(), l.c(fontStyles.b()), null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 65488, null);
        // spDouble is used here because 22.4 is not a whole number; the other second size values
        // use spInt.
        largeBody = new TextStyleSpec(colors.headingTextColor(), TextUnits.spInt(16), fontWeights.d(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.spDouble(22.4d), null, null, null, 0, 0, null, 16646104, null);
        emphasis = new TextStyleSpec(0L, TextUnits.spInt(16), fontWeights.d(), l.c(fontStyles.b()), null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777169, null);
        lead = new TextStyleSpec(colors.secondaryTextColor(), TextUnits.spInt(16), fontWeights.e(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.spDouble(22.4d), null, null, null, 0, 0, null, 16646104, null);
        tiny = new TextStyleSpec(colors.mutedTextColor(), TextUnits.spInt(10), fontWeights.e(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.spInt(20), null, null, null, 0, 0, null, 16646104, null);
        note = new TextStyleSpec(colors.primaryTextColor(), TextUnits.spInt(10), fontWeights.e(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.spInt(14), null, null, null, 0, 0, null, 16646104, null);
        footnote = new TextStyleSpec(colors.captionColor(), TextUnits.spInt(10), fontWeights.e(), null, null, robotoFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.spInt(14), null, null, null, 0, 0, null, 16646104, null);
    }

    /**
     * The only accessor shown; all other styles are read through their public static fields.
     */
    public static final TextStyleSpec getCaptionMedium() {
        return captionMedium;
    }
}
