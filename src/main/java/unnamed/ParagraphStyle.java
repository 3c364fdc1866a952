/*
 * Immutable set of paragraph text settings. Every constructor ends in the nine-argument one, which
 * checks lineHeight. The mask constructor fills in a default for each argument whose bit is set;
 * copy$default instead takes those values from an existing style, then calls copy. merge passes
 * another style's fields to ParagraphStyles. equals and hashCode compare the int settings through
 * each type's helper, lineHeight in packed form, and the object settings with null-safe equality.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paragraph-level text style.
 */
public final class ParagraphStyle {
    /**
     * The alignment of the text within the lines of the paragraph.
     */
    public final int textAlign;

    /**
     * The algorithm to be used to resolve paragraph directionality.
     */
    public final int textDirection;

    /**
     * Line height for the paragraph.
     */
    public final long lineHeight;

    /**
     * The indentation of the first line and the rest lines of a paragraph.
     */
    public final TextIndent textIndent;

    /**
     * May be null; the mask constructor sets it to null when bit 16 is set.
     */
    public final PlatformParagraphStyle platformStyle;

    /**
     * The configuration for the behavior of the [lineHeight] property.
     */
    public final LineHeightStyle lineHeightStyle;

    /**
     * Kept as a packed int; it is compared with LineBreak.isEqual and printed with
     * LineBreak.describe.
     */
    public final int lineBreak;

    /**
     * Kept as a packed int; it is compared with Hyphens.isEqual and printed with Hyphens.describe.
     */
    public final int hyphens;

    /**
     * The text layout motion configuration.
     */
    public final TextMotion textMotion;

    /**
     * Ignores the marker and forwards all nine values unchanged, so the validation in the main
     * constructor still runs.
     */
    public ParagraphStyle(
            int textAlign,
            int textDirection,
            long lineHeight,
            TextIndent textIndent,
            PlatformParagraphStyle platformStyle,
            LineHeightStyle lineHeightStyle,
            int lineBreak,
            int hyphens,
            TextMotion textMotion,
            DefaultConstructorMarker marker)
    {
        this(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion);
    }

    /**
     * Bits map in declaration order: 1 textAlign, 2 textDirection, 4 lineHeight, 8 textIndent, 16
     * platformStyle, 32 lineHeightStyle, 64 lineBreak, 128 hyphens, 256 textMotion. A set bit
     * swaps in a default value or null. For example, paramMask 5 (1|4) uses the default alignment
     * and an unspecified lineHeight, and keeps every other argument as passed.
     */
    public ParagraphStyle(
            int textAlign,
            int textDirection,
            long lineHeight,
            TextIndent textIndent,
            PlatformParagraphStyle platformStyle,
            LineHeightStyle lineHeightStyle,
            int lineBreak,
            int hyphens,
            TextMotion textMotion,
            int paramMask,
            DefaultConstructorMarker marker)
    {
        this(
                (paramMask & 1) != 0 ? TextAlign.Companion.getDefault() : textAlign,
                (paramMask & 2) != 0 ? TextDirection.Companion.getDefault() : textDirection,
                (paramMask & 4) != 0 ? TextUnit.COMPANION.getUnspecified() : lineHeight,
                (paramMask & 8) != 0 ? null : textIndent,
                (paramMask & 16) != 0 ? null : platformStyle,
                (paramMask & 32) != 0 ? null : lineHeightStyle,
                (paramMask & 64) != 0 ? LineBreak.Companion.getDefault() : lineBreak,
                (paramMask & 128) != 0 ?  Hyphens.Companion.getDefault() : hyphens, (paramMask & 256) != 0 ? null : textMotion,
            null
        );
    }


    /**
     * Fields are assigned before the check, so a rejected lineHeight fails construction and no
     * instance escapes.
     */
    public ParagraphStyle(
            int textAlign,
            int textDirection,
            long lineHeight,
            TextIndent textIndent,
            PlatformParagraphStyle platformStyle,
            LineHeightStyle lineHeightStyle,
            int lineBreak,
            int hyphens,
            TextMotion textMotion)
    {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // An unspecified lineHeight skips the check. Otherwise the raw float must be at least 0,
        // and NaN fails because the comparison is false; a raw value of -2.0 throws "lineHeight
        // can't be negative (-2.0)".
        if (!TextUnit.isSamePacked(lineHeight, TextUnit.COMPANION.getUnspecified()) && !(TextUnit.getRawFloat(lineHeight) >= 0.0F)) {
            String message = "lineHeight can't be negative (" + TextUnit.getRawFloat(lineHeight) + ')';
            throw new IllegalStateException(message.toString());
        }
    }

    /**
     * Copies the given style, taking each argument whose bit is set in paramMask from the style instead.
     */
    public static ParagraphStyle copy$default(
            ParagraphStyle style,
            int textAlign,
            int textDirection,
            long lineHeight,
            TextIndent textIndent,
            PlatformParagraphStyle platformStyle,
            LineHeightStyle lineHeightStyle,
            int lineBreak,
            int hyphens,
            TextMotion textMotion,
            int paramMask,
            Object marker)
    {
        // Here a set bit keeps the style's own value, the reverse of the mask constructor. For
        // example, paramMask 511 (all nine bits) gives an equal copy of style. The marker argument
        // is not used.
        return style.copy(
                (paramMask & 1) != 0 ? style.textAlign : textAlign,
                (paramMask & 2) != 0 ? style.textDirection : textDirection,
                (paramMask & 4) != 0 ? style.lineHeight : lineHeight,
                (paramMask & 8) != 0 ? style.textIndent : textIndent,
                (paramMask & 16) != 0 ? style.platformStyle : platformStyle,
                (paramMask & 32) != 0 ? style.lineHeightStyle : lineHeightStyle,
                (paramMask & 64) != 0 ? style.lineBreak : lineBreak,
                (paramMask & 128) != 0 ? style.hyphens : hyphens,
                (paramMask & 256) != 0 ? style.textMotion : textMotion
        );
    }

    /**
     * Always builds a new instance, even when nothing changed, and the lineHeight check runs
     * again.
     */
    public final ParagraphStyle copy(
            int textAlign,
            int textDirection,
            long lineHeight,
            TextIndent textIndent,
            PlatformParagraphStyle platformStyle,
            LineHeightStyle lineHeightStyle,
            int lineBreak,
            int hyphens,
            TextMotion textMotion)
    {
        return new ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, null);
    }

    public final int getTextAlign() {
        return this.textAlign;
    }

    public final int getTextDirection() {
        return this.textDirection;
    }

    public final long getLineHeight() {
        return this.lineHeight;
    }

    public final TextIndent getTextIndent() {
        return this.textIndent;
    }

    public final PlatformParagraphStyle getPlatformStyle() {
        return this.platformStyle;
    }

    public final LineHeightStyle getLineHeightStyle() {
        return this.lineHeightStyle;
    }

    public final int getLineBreak() {
        return this.lineBreak;
    }

    public final int getHyphens() {
        return this.hyphens;
    }

    public final TextMotion getTextMotion() {
        return this.textMotion;
    }

    /**
     * Returns this style merged with the given one, or this style when the other is null.
     */
    public final ParagraphStyle merge(ParagraphStyle other) {
        if (other == null) {
            return this;
        }
        // This style is passed as the receiver and the other's nine fields as arguments;
        // ParagraphStyles.merge decides which values win.
        return ParagraphStyles.merge(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent,
                other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion);
    }

    /**
     * Fields are checked in declaration order and the method stops at the first mismatch. Nullable
     * objects go through areEqual, so two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ParagraphStyle)) {
            return false;
        } else {
            if (!TextAlign.isEqual(this.textAlign, ((ParagraphStyle) o).textAlign)) {
                return false;
            } else if (!TextDirection.isEqual(this.textDirection, ((ParagraphStyle) o).textDirection)) {
                return false;
            } else if (!TextUnit.isSamePacked(this.lineHeight, ((ParagraphStyle) o).lineHeight)) {
                return false;
            } else if (!Intrinsics.areEqual(this.textIndent, ((ParagraphStyle) o).textIndent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.platformStyle, ((ParagraphStyle) o).platformStyle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lineHeightStyle, ((ParagraphStyle) o).lineHeightStyle)) {
                return false;
            } else if (!LineBreak.isEqual(this.lineBreak, ((ParagraphStyle) o).lineBreak)) {
                return false;
            } else if (!Hyphens.isEqual(this.hyphens, ((ParagraphStyle) o).hyphens)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.textMotion, ((ParagraphStyle) o).textMotion);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields, in the same order, as equals, with a multiplier of 31. This
        // keeps equal styles at equal hashes.
        int result = TextAlign.hashOf(this.textAlign);
        result = result * 31 + TextDirection.hashOf(this.textDirection);
        result = result * 31 + TextUnit.hashPacked(this.lineHeight);
        // Null object fields, textMotion included, add 0.
        int motionHash = 0;
        int base = result * 31;
        TextIndent indent = this.textIndent;
        int hash = base + ((indent != null) ? indent.hashCode() : 0);
        base = hash * 31;
        PlatformParagraphStyle platform = this.platformStyle;
        hash = base + ((platform != null) ? platform.hashCode() : 0);
        base = hash * 31;
        LineHeightStyle heightStyle = this.lineHeightStyle;
        hash = base + ((heightStyle != null) ? heightStyle.hashCode() : 0);
        hash = hash * 31 + LineBreak.hashOf(this.lineBreak);
        hash = hash * 31 + Hyphens.hashOf(this.hyphens);
        base = hash * 31;
        TextMotion motion = this.textMotion;
        if (motion != null) {
            motionHash = motion.hashCode();
        }

        // base already holds the running hash times 31, so this adds the textMotion term like
        // every earlier field.
        return base + motionHash;
    }

    @Override
    public String toString() {
        // The packed int and long settings are printed through their describe helpers instead of
        // as raw numbers.
        return "ParagraphStyle(textAlign=" + TextAlign.describe(this.textAlign) + ", textDirection="
                + TextDirection.describe(this.textDirection) + ", lineHeight="
                + TextUnit.describePacked(this.lineHeight)
                + ", textIndent=" +this.textIndent
                + ", platformStyle=" + this.platformStyle + ", lineHeightStyle="
                + this.lineHeightStyle + ", lineBreak=" + LineBreak.describe(this.lineBreak)
                + ", hyphens=" + Hyphens.describe(this.hyphens) + ", textMotion="
                + this.textMotion + ')';
    }
}
