/*
 * Converts style values held as ints into other int codes by comparing them against companion
 * constants. It also decides whether to hyphenate, adds a trailing marker span to text, and finds
 * a line index in a TextLayout. Each access method only forwards to the helper of the matching
 * name.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;

public abstract class TextUtilsKt
{
public static final CharSequence accessApplyTrailingSpan(CharSequence text)
{
    return applyTrailingSpan(text);
}

public static final int accessFindLineIndex(TextLayout layout, int offset)
{
    return findLineIndex(layout, offset);
}

public static final boolean accessShouldHyphenate(StyleSpec style, boolean forceJustLineHeightDisabled)
{
    return shouldHyphenate(style, forceJustLineHeightDisabled);
}

public static final int accessToJustificationMode(int alignment)
{
    return toJustificationMode(alignment);
}

public static final int accessToLineBreakStrictness(int value)
{
    return toLineBreakStrictness(value);
}

public static final int accessToLineBreakWordStyle(int value)
{
    return toLineBreakWordStyle(value);
}

public static final int accessToHyphenationFrequency(int value)
{
    return toHyphenationFrequency(value);
}

public static final int accessToLineHeightStyleEnabled(int value)
{
    return toLineHeightStyleEnabled(value);
}

public static final boolean shouldHyphenate(StyleSpec style, boolean forceJustLineHeightDisabled)
{
    boolean hyphen = false;
    // The result is true only when the flag is set, spacing is neither 0 nor unspecified, and
    // alignment is not unspecified, start or justify. For example, end alignment with spacing 2
    // and the flag set gives true.
    if(forceJustLineHeightDisabled && !TextUnitValue.isSame(style.getSpacing(), TextUnitFactory.fromInt(0)) && !TextUnitValue.isSame(style.getSpacing(), TextUnitValue.Companion.getUnspecified()))
    {
        int alignment = style.getTextAlignment();
        TextAlignment.Values values = TextAlignment.Companion;
        if(!TextAlignment.isSame(alignment, values.getUnspecified()) && !TextAlignment.isSame(style.getTextAlignment(), values.getStart()) && !TextAlignment.isSame(style.getTextAlignment(), values.getJustify()))
            hyphen = true;
    }
    return hyphen;
}

public static final int toHyphenationFrequency(int value)
{
    // Strictness default gives 0, loose 1, normal 2 and strict 3; any other value also gives 0.
    LineBreakRules.Strictness.Values constants = LineBreakRules.Strictness.Companion;
    boolean flag = LineBreakRules.Strictness.isSame(value, constants.getDefault());
    int i = 0;
    if(!flag)
    {
        if(LineBreakRules.Strictness.isSame(value, constants.getLoose()))
            i = 1;
        else if(LineBreakRules.Strictness.isSame(value, constants.getNormal()))
            i = 2;
        else if(LineBreakRules.Strictness.isSame(value, constants.getStrict()))
            i = 3;
    }
    return i;
}

public static final int toJustificationMode(int alignment)
{
    TextAlignment.Values values = TextAlignment.Companion;
    // Left gives 3, right 4, center 2 and end 1; start and every other value, justify included,
    // give 0.
    return TextAlignment.isSame(alignment, values.getLeft()) ? 3
            : TextAlignment.isSame(alignment, values.getRight()) ? 4
            : TextAlignment.isSame(alignment, values.getCenter()) ? 2
            : TextAlignment.isSame(alignment, values.getStart()) || !TextAlignment.isSame(alignment, values.getEnd()) ? 0 : 1;
}

public static final int toLineBreakStrictness(int value)
{
    // Strategy simple gives 0, highQuality 1 and balanced 2; any other value gives 0.
    LineBreakRules.Strategy.Values constants = LineBreakRules.Strategy.Companion;
    boolean flag = LineBreakRules.Strategy.isSame(value, constants.getSimple());
    int i = 0;
    if(!flag)
    {
        if(LineBreakRules.Strategy.isSame(value, constants.getHighQuality()))
            i = 1;
        else if(LineBreakRules.Strategy.isSame(value, constants.getBalanced()))
            i = 2;
    }
    return i;
}

public static final int toLineBreakWordStyle(int value)
{
    Hyphenation.Values companion = Hyphenation.Companion;
    int i;
    if(Hyphenation.isSame(value, companion.getAuto()))
    {
        // Auto gives 2 up to SDK 32 and 4 above it; every other value, none included, gives 0.
        i = Build.VERSION.SDK_INT <= 32 ? 2 : 4;
    }
    else
    {
        Hyphenation.isSame(value, companion.getNone());
        i = 0;
    }
    return i;
}

public static final int toLineHeightStyleEnabled(int value)
{
    LineBreakRules.WordBreak.Values constants = LineBreakRules.WordBreak.Companion;
    int i = 0;
    // Phrase gives 1, while default and every other value give 0.
    if(!LineBreakRules.WordBreak.isSame(value, constants.getDefault()))
        if(LineBreakRules.WordBreak.isSame(value, constants.getPhrase()))
            i = 1;
    
    return i;
}

public static final CharSequence applyTrailingSpan(CharSequence text)
{
    CharSequence object;
    // Empty text is returned unchanged, which also keeps the span index below from going negative.
    if(text.length() == 0) {
        object = text;
    } else {
        Spannable spannable;
        // A Spannable is used as is rather than copied, so the caller's own object is the one
        // passed to u; any other text is wrapped in a new SpannableString.
        if(text instanceof Spannable)
        {
            spannable = (Spannable)text;
        }
        else
        {
            spannable = new SpannableString(text);
        }
        TrailingMarkerSpan span = new TrailingMarkerSpan();
        // Start and end are both the last index, so for abc both are 2.
        SpannableExtensions_androidKt.u(spannable, span, spannable.length() - 1, spannable.length() - 1);
        object = spannable;
    }
    return object;
}

public static final int findLineIndex(TextLayout layout, int offset)
{
    int i = 0;
    // Returns the first i in [0, l()) for which k(i) is greater than offset, otherwise l(). With k
    // values 5, 10, 15 and offset 7 the result is 1, and an offset of 15 or more gives 3.
    int j = layout.l();
    while(i < j)
    {
        if(layout.k(i) > offset)
            return i;
        i++;
    }
    return layout.l();
}
}
