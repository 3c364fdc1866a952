/*
 * Holds an immutable set of colors, sizes, typefaces and stroke widths for drawing styled text,
 * copied from a mutable Builder at construction. Each apply method writes part of that
 * configuration onto a caller's Paint, and where a value is unset (zero for most ints and colors,
 * null for typefaces and heading sizes, negative for the two stroke-width overrides) it falls back
 * to something derived from the paint's current state, such as its color with reduced alpha or its
 * scaled text size. The getters compute radii and colors the same way without touching the paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.Arrays;
import java.util.Locale;

public class TextStyle {
    /**
     * Default text-size multipliers for heading levels 1 to 6, indexed by level minus one; level 2
     * on a 40px paint gives 60px.
     */
    public static final float[]
            HEADING_SCALES = new float[]{2f, 1.5f, 1.17f, 1f, .83f, .67f};

    public final int linkColor;
    public final int lineWidth;
    public final int cornerRadius;
    public final int backgroundColor;
    public final int strokeColor;
    public final int strokeWidth;
    public final int maxCornerRadius;
    public final int textColor;
    public final int codeColor;
    public final int blockquoteColor;
    public final int codeBlockColor;
    public final int codeSize;
    public final Typeface codeTypeface;
    public final Typeface textTypeface;
    public final int textSize;
    public final int textSizeOverride;
    public final int strokeWidthOverride;
    public final int backgroundOverride;
    public final Typeface headingTypeface;
    public final float[] headingSizes;
    public final int blockquoteOverride;
    public final int codeBlockStrokeWidth;

    /**
     * Reads every field through the Builder's static accessors; the int and Typeface values are
     * taken once, so later changes to the builder's primitive fields do not reach this style.
     */
    public TextStyle(Builder builder){
        linkColor = Builder.linkColor(builder);
        lineWidth = Builder.lineWidth(builder);
        cornerRadius = Builder.cornerRadius(builder);
        backgroundColor = Builder.backgroundColor(builder);
        strokeColor = Builder.strokeColor(builder);
        strokeWidth = Builder.strokeWidth(builder);
        maxCornerRadius = Builder.maxCornerRadius(builder);
        textColor = Builder.textColor(builder);
        codeColor = Builder.codeColor(builder);
        blockquoteColor = Builder.blockquoteColor(builder);
        codeBlockColor = Builder.codeBlockColor(builder);
        codeSize = Builder.codeSize(builder);
        codeTypeface = Builder.codeTypeface(builder);
        textTypeface = Builder.textTypeface(builder);
        textSize = Builder.textSize(builder);
        textSizeOverride = Builder.textSizeOverride(builder);
        strokeWidthOverride = Builder.strokeWidthOverride(builder);
        backgroundOverride = Builder.backgroundOverride(builder);
        headingTypeface = Builder.headingTypeface(builder);
        headingSizes = Builder.headingSizes(builder);
        blockquoteOverride = Builder.blockquoteOverride(builder);
        codeBlockStrokeWidth = Builder.codeBlockStrokeWidth(builder);
    }

    /**
     * Only six sizes are set here, each converted from dp through DimensHelper for the given
     * context; every color, typeface and other size stays at its zero or null default, so the
     * apply methods use their fallbacks for those.
     */
    public static Builder defaultBuilder(Context context){
        DimensHelper dimens = DimensHelper.of(context);
        return new Builder()
                .setCodeSize(dimens.dpToPx(8))
                .setLineWidth(dimens.dpToPx(24))
                .setCornerRadius(dimens.dpToPx(4))
                .setStrokeWidth(dimens.dpToPx(1))
                .setStrokeWidthOverride(dimens.dpToPx(1))
                .setCodeBlockStrokeWidth(dimens.dpToPx(4));
    }

    /**
     * Applies configured styling to the given {@link Paint} object. Either uses the provided
     * configured colors or the current-state paint color for an alpha version of the paint.
     */
    public void applyBackground(Paint paint) {
        final int finalBackgroundColor;
        if (backgroundColor == 0) {
            // With no configured color, the fill is derived from the paint's incoming color with
            // alpha 25, so the result depends on what the paint held before this call.
            finalBackgroundColor = ColorUtils.withAlpha(paint.getColor(), 25);
        } else {
            finalBackgroundColor = backgroundColor;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(finalBackgroundColor);
    }

    /**
     * Applies a default text style to the given text {@link Paint}.
     */
    public void applyText(Paint paint) {
        final int finalTextColor;
        // codeColor wins over textColor; if both are zero the paint keeps its current color.
        if (codeColor != 0) {
            finalTextColor = codeColor;
        } else {
            finalTextColor = textColor;
        }

        if (finalTextColor != 0) {
            paint.setColor(finalTextColor);
        }

        final Typeface typeface;
        // textTypeface is preferred, then codeTypeface; with neither, the branch below switches to
        // monospace.
        if (textTypeface != null) {
            typeface = textTypeface;
        } else {
            typeface = codeTypeface;
        }
        if (typeface != null) {
            paint.setTypeface(typeface);

            final int size;
            // A positive textSizeOverride replaces textSize; if neither is positive the paint's
            // size is left as it was.
            if (textSizeOverride > 0) {
                size = textSizeOverride;
            } else {
                size = textSize;
            }
            if (size > 0) {
                paint.setTextSize(size);
            }
        } else {
            paint.setTypeface(Typeface.MONOSPACE);

            final int size;
            if (textSizeOverride > 0) {
                size = textSizeOverride;
            } else {
                size = textSize;
            }
            if (size > 0) {
                paint.setTextSize(size);
            } else {
                // Monospace with no configured size shrinks the current size instead, for example
                // 20px becomes 17.4px.
                paint.setTextSize(paint.getTextSize() * 0.87f);
            }
        }
    }

    /**
     * Applies a default code style to the given text {@link Paint}.
     */
    public void applyCode(Paint paint) {
        // Uses only textColor, codeTypeface and textSize; codeColor and codeSize play no part
        // here.
        final int finalTextColor = textColor;
        if (finalTextColor != 0) {
            paint.setColor(finalTextColor);
        }

        if (codeTypeface != null) {
            paint.setTypeface(codeTypeface);

            if (textSize > 0) {
                paint.setTextSize(textSize);
            }
        } else {
            paint.setTypeface(Typeface.MONOSPACE);
            if (textSize > 0) {
                paint.setTextSize(textSize);
            } else {
                // Same shrink as applyText, so calling this twice on one paint compounds: 20px
                // becomes 17.4px and then about 15.1px.
                paint.setTextSize(paint.getTextSize() * .87f);
            }
        }
    }

    /**
     * Applies configured fill styling to the given {@link Paint} object.
     */
    public void applyBlockquote(Paint paint) {
        final int finalBackgroundColor;
        if (backgroundOverride == 0) {
            // Falls back to the paint's own color with alpha 75, stronger than the 25 used for
            // plain backgrounds.
            finalBackgroundColor = ColorUtils.withAlpha(paint.getColor(), 75);
        } else {
            finalBackgroundColor = backgroundOverride;
        }
        paint.setColor(finalBackgroundColor);
        paint.setStyle(Paint.Style.FILL);

        // The Builder defaults this to -1, so the width is only changed when set; zero is a real
        // value and is applied.
        if (strokeWidthOverride >= 0) {
            paint.setStrokeWidth(strokeWidthOverride);
        }
    }

    /**
     * Applies configured styling to the given {@link Paint} object.
     */
    public void applyHeading(Paint paint, int level) {
        // Without a heading typeface the paint is bolded synthetically and keeps its current
        // typeface.
        if (headingTypeface == null) {
            paint.setFakeBoldText(true);
        } else {
            paint.setTypeface(headingTypeface);
        }

        final float[] finalHeadingSizes;
        if (headingSizes == null) {
            finalHeadingSizes = HEADING_SCALES;
        } else {
            finalHeadingSizes = headingSizes;
        }

        // Levels are 1-based, so any level above the array length throws; level 0 or below passes
        // this check but indexes a negative slot and throws ArrayIndexOutOfBoundsException
        // instead.
        if (finalHeadingSizes == null || finalHeadingSizes.length < level) {
            throw new IllegalStateException(String.format(Locale.US,
                    "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`",
                    level, Arrays.toString(finalHeadingSizes)));
        }
        // Scales the current size rather than setting it, so the caller must reset the paint
        // between headings; level 3 on 16px gives 18.72px.
        paint.setTextSize(paint.getTextSize() * finalHeadingSizes[level - 1]);
    }

    /**
     * Applies configured styling to the given {@link Paint} object.
     */
    public void applyLink(Paint paint) {
        paint.setUnderlineText(true);

        if (linkColor != 0) {
            paint.setColor(linkColor);
        } else {
            // For a plain Paint with no configured link color, the color is left unchanged and
            // only the underline is added.
            if (paint instanceof TextPaint) {
                paint.setColor(((TextPaint) paint).linkColor);
            }
        }
    }

    /**
     * Applies configured styling to the given {@link TextPaint} object.
     */
    public void applyTextLink(TextPaint paint) {
        paint.setUnderlineText(true);

        if (linkColor != 0) {
            paint.setColor(linkColor);
        } else {
            paint.setColor(paint.linkColor);
        }
    }

    /**
     * Applies configured stroke styling to the given {@link Paint} object.
     */
    public void applyStroke(Paint paint) {
        final int finalStrokeColor;
        // A zero stroke color keeps the paint's current color; the style is not changed here, so
        // the caller must set STROKE if wanted.
        if (strokeColor == 0) {
            finalStrokeColor = paint.getColor();
        } else {
            finalStrokeColor = strokeColor;
        }

        paint.setColor(finalStrokeColor);
        // Zero means unset here, unlike the override widths where only negatives are skipped.
        if (strokeWidth != 0) {
            paint.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * Applies configured fill styling to the given {@link Paint} object.
     */
    public void applyCodeBlock(Paint paint) {
        final int finalBackgroundColor;
        // Despite the name, blockquoteOverride supplies the code-block fill; the fallback uses
        // alpha 25.
        if (blockquoteOverride == 0) {
            finalBackgroundColor = ColorUtils.withAlpha(paint.getColor(), 25);
        } else {
            finalBackgroundColor = blockquoteOverride;
        }
        paint.setColor(finalBackgroundColor);
        paint.setStyle(Paint.Style.FILL);

        // Builder default is -1, so the width is applied only when explicitly set to zero or more;
        // defaultBuilder sets 4dp.
        if (codeBlockStrokeWidth >= 0) {
            paint.setStrokeWidth(codeBlockStrokeWidth);
        }
    }

    /**
     * @return the configured line width.
     */
    public int getLineWidth() {
        return lineWidth;
    }

    /**
     * @return the configured corner radius, or a quarter of the line width when none is set.
     */
    public int getCornerRadius() {
        // The +0.5 rounds to nearest before the int cast, so a line width of 24 gives 6 and a
        // width of 10 gives 3.
        if (cornerRadius == 0) {
            return (int) (lineWidth * 0.25f + 0.5f);
        } else {
            return cornerRadius;
        }
    }

    /**
     * Get the maximum possible radius to use based on the configured styling.
     *
     * @param height to use for capping radius.
     * @return radius given {@param height} and configuration.
     */
    public int getMaxCornerRadius(int height) {
        // Half of the smaller of line width and height, floored by integer division; lineWidth 24
        // and height 10 give 5.
        final int maxRadius = Math.min(lineWidth, height) / 2;
        // A configured radius is used only when nonzero and not above that cap, so 8 against a cap
        // of 5 returns 5.
        if (maxCornerRadius != 0 && maxCornerRadius <= maxRadius) {
            return maxCornerRadius;
        } else {
            return maxRadius;
        }
    }

    /**
     * Get the configured text color, or a translucent version of the paint's color.
     */
    public int getTextColor(Paint paint) {
        // Reads blockquoteColor, not textColor, and falls back to the paint color with alpha 25.
        if (blockquoteColor == 0) {
            return ColorUtils.withAlpha(paint.getColor(), 25);
        }
        return blockquoteColor;
    }

    /**
     * Get the configured code color, falling back to the text color, then to a translucent
     * version of the paint's color.
     */
    public int getCodeColor(Paint paint) {
        // codeBlockColor first, then blockquoteColor, then the translucent paint color.
        final int color = codeBlockColor != 0 ? codeBlockColor : blockquoteColor;
        if (color == 0) {
            return ColorUtils.withAlpha(paint.getColor(), 25);
        }
        return color;
    }

    /**
     * Get the text size for code.
     */
    public int getCodeSize() {
        return codeSize;
    }

    /**
     * Mutable holder for every TextStyle value; only six have setters, the rest are public fields
     * set directly before build.
     */
    public static class Builder {

        public int linkColor;
        public int lineWidth;
        public int cornerRadius;
        public int backgroundColor;
        public int strokeColor;
        public int strokeWidth;
        public int maxCornerRadius;
        public int textColor;
        public int codeColor;
        public int blockquoteColor;
        public int codeBlockColor;
        public int codeSize;
        public Typeface codeTypeface;
        public Typeface textTypeface;
        public int textSize;
        public int textSizeOverride;
        /**
         * Defaults of -1 mark the two override widths as unset, since applyBlockquote and
         * applyCodeBlock skip only negative values.
         */
        public int strokeWidthOverride = -1;
        public int backgroundOverride;
        public Typeface headingTypeface;
        public float[] headingSizes;
        public int blockquoteOverride;
        public int codeBlockStrokeWidth = -1;

        public Builder() {
        }

        public Builder setCodeSize(int codeSize){
            this.codeSize = codeSize;
            return this;
        }

        public Builder setStrokeWidthOverride(int strokeWidth){
            this.strokeWidthOverride = strokeWidth;
            return this;
        }

        public Builder setCodeBlockStrokeWidth(int strokeWidth){
            this.codeBlockStrokeWidth = strokeWidth;
            return this;
        }

        public Builder setLineWidth(int width) {
            lineWidth = width;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            cornerRadius = radius;
            return this;
        }


        public Builder setStrokeWidth(int width) {
            strokeWidth = width;
            return this;
        }

        /**
         * Each call copies the current field values into a new TextStyle, so one builder can
         * produce several styles.
         */
        public TextStyle build() {
            return new TextStyle(this);
        }

        /**
         * These static accessors are what the TextStyle constructor reads; each returns the named
         * field unchanged.
         */
        public static int linkColor(Builder builder) {
            return builder.linkColor;
        }

        public static int lineWidth(Builder builder) {
            return builder.lineWidth;
        }

        public static int codeBlockColor(Builder builder) {
            return builder.codeBlockColor;
        }

        public static int codeSize(Builder builder) {
            return builder.codeSize;
        }

        public static Typeface codeTypeface(Builder builder) {
            return builder.codeTypeface;
        }

        public static Typeface textTypeface(Builder builder) {
            return builder.textTypeface;
        }

        public static int textSize(Builder builder) {
            return builder.textSize;
        }

        public static int textSizeOverride(Builder builder) {
            return builder.textSizeOverride;
        }

        public static int strokeWidthOverride(Builder builder) {
            return builder.strokeWidthOverride;
        }

        public static int backgroundOverride(Builder builder) {
            return builder.backgroundOverride;
        }

        public static Typeface headingTypeface(Builder builder) {
            return builder.headingTypeface;
        }

        /**
         * Returns the builder's own array, which the constructor stores without copying, so
         * writing into it afterwards changes the built style's heading sizes.
         */
        public static float[] headingSizes(Builder builder) {
            return builder.headingSizes;
        }

        public static int cornerRadius(Builder builder) {
            return builder.cornerRadius;
        }

        public static int blockquoteOverride(Builder builder) {
            return builder.blockquoteOverride;
        }

        public static int codeBlockStrokeWidth(Builder builder) {
            return builder.codeBlockStrokeWidth;
        }

        public static int backgroundColor(Builder builder) {
            return builder.backgroundColor;
        }

        public static int strokeColor(Builder builder) {
            return builder.strokeColor;
        }

        public static int strokeWidth(Builder builder) {
            return builder.strokeWidth;
        }

        public static int maxCornerRadius(Builder builder) {
            return builder.maxCornerRadius;
        }

        public static int textColor(Builder builder) {
            return builder.textColor;
        }

        public static int codeColor(Builder builder) {
            return builder.codeColor;
        }

        public static int blockquoteColor(Builder builder) {
            return builder.blockquoteColor;
        }
    }
}
