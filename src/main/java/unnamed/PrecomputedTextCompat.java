package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Params bundles the text settings that affect measurement. Text measured under one Params can
 * only be reused under an equal Params.
 */
public abstract class PrecomputedTextCompat implements Spannable {

    public static final class Params {
        public final TextPaint textPaint;

        public final TextDirectionHeuristic textDirection;

        public final int breakStrategy;

        public final int hyphenationFrequency;

        // Only set on API 29 and above, null otherwise.
        public final PrecomputedText.Params nativeParams;

        /**
         * A builder for creating {@link Params}.
         */
        public static class Builder {
            public final TextPaint textPaint;

            public TextDirectionHeuristic textDirection;

            public int breakStrategy;

            public int hyphenationFrequency;

            /**
             *  Builder constructor.
             *
             * @param paint the paint to being used for drawing text. This is required field.
             */
            public Builder(TextPaint paint) {
                textPaint = paint;
                // The builder starts with break strategy 1, hyphenation frequency 1 and
                // FIRSTSTRONG_LTR. Only the paint has no default.
                breakStrategy = 1;
                hyphenationFrequency = 1;
                textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            }

            /**
             * Set the text direction heuristic.
             *
             * @param textDir the text direction heuristic for resolving bidi behavior.
             *
             * @return this builder instance
             */
            public PrecomputedTextCompat.Params.Builder setTextDirection2(
                    TextDirectionHeuristic textDir) {
                textDirection = textDir;
                return this;
            }

            /**
             * Set the line break strategy.
             *
             * @param strategy the line break strategy
             * @return this builder instance
             */
            public PrecomputedTextCompat.Params.Builder setBreakStrategy2(
                    int strategy) {
                breakStrategy = strategy;
                return this;
            }

            /**
             * Set the hyphenation frequency.
             *
             * @param frequency a hyphenation frequency
             * @return this builder instance
             */
            public PrecomputedTextCompat.Params.Builder setHyphenationFrequency2(
                    int frequency) {
                hyphenationFrequency = frequency;
                return this;
            }

            /**
             * Build the {@link Params}
             *
             * @return the layout parameter
             */
            public PrecomputedTextCompat.Params build3() {
                return new PrecomputedTextCompat.Params(
                        textPaint, textDirection, breakStrategy, hyphenationFrequency);
            }
        }

        /**
         * Create the parameters from a text paint.
         *
         * @param paint A paint
         * @param textDir The text direction
         * @param strategy The line break strategy
         * @param frequency The hyphenation frequency
         */
        public Params(TextPaint paint, TextDirectionHeuristic textDir,
               int strategy, int frequency) {
            // On API 29 and above, a matching platform Params is built from the same values. The
            // Java fields are filled on every API level, so the getters never depend on
            // nativeParams.
            if (Build.VERSION.SDK_INT >= 29) {
                nativeParams = new android.text.PrecomputedText.Params.Builder(paint)
                        .setBreakStrategy(strategy)
                        .setHyphenationFrequency(frequency)
                        .setTextDirection(textDir)
                        .build();
            } else {
                nativeParams = null;
            }
            textPaint = paint;
            textDirection = textDir;
            breakStrategy = strategy;
            hyphenationFrequency = frequency;
        }

        /**
         * PrecomputedText.Params exists only from API 28. On 28 the values are copied but
         * nativeParams stays null.
         */
        public Params(PrecomputedText.Params params) {
            this.textPaint = params.getTextPaint();
            this.textDirection = params.getTextDirection();
            this.breakStrategy = params.getBreakStrategy();
            this.hyphenationFrequency = params.getHyphenationFrequency();
            this.nativeParams = Build.VERSION.SDK_INT < 29 ? null : params;
        }
        /**
         * Check the measuring parameter is same with given parameter.
         *
         * @param param A measuring parameter to be compared.
         * @return true if all measuring parameters are same, false otherwise.
         */
        public boolean isSameAs(PrecomputedTextCompat.Params param) {
            // Compares everything that changes measured widths, except text direction, which
            // equals checks separately. Floats must match exactly.
            if (this.breakStrategy != param.getBreakStrategy()) return false;
            if (this.hyphenationFrequency != param.getHyphenationFrequency()) return false;
            if (this.textPaint.getTextSize() != param.getTextPaint().getTextSize()) return false;
            if (this.textPaint.getTextScaleX() != param.getTextPaint().getTextScaleX()) {
                return false;
            }
            if (this.textPaint.getTextSkewX() != param.getTextPaint().getTextSkewX()) return false;
            if (this.textPaint.getLetterSpacing() != param.getTextPaint().getLetterSpacing()) {
                return false;
            }
            if (this.textPaint.isElegantTextHeight()
                    != param.getTextPaint().isElegantTextHeight()) {
                return false;
            }
            if (!TextUtils.equals(this.textPaint.getFontFeatureSettings(),
                    param.getTextPaint().getFontFeatureSettings())) {
                return false;
            }
            if (this.textPaint.getFlags() != param.getTextPaint().getFlags()) {
                return false;
            }
            // getTextLocales needs API 24 or higher.
            if (!this.textPaint.getTextLocales().equals(param.getTextPaint().getTextLocales())) {
                return false;
            }

            // The typeface comparison is null-safe. Two null typefaces count as the same.
            if (this.textPaint.getTypeface() == null) {
                if (param.getTextPaint().getTypeface() != null) return false;
            } else {
                if (!this.textPaint.getTypeface().equals(param.getTextPaint().getTypeface())) {
                    return false;
                }
            }

            return true;
        }
        /**
         * Returns the line break strategy for precomputed text according to the specified
         * PrecomputedTextCompat.Params.
         *
         * @return a line break strategy
         *
         * @see Builder#setBreakStrategy2(int)
         */
        public int getBreakStrategy() {
            return breakStrategy;
        }
        /**
         * Returns the hyphenation frequency for precomputed text according to the specified
         * PrecomputedTextCompat.Params.
         *
         * @return a hyphenation strategy
         *
         * @see Builder#setHyphenationFrequency2(int)
         */
        public int getHyphenationFrequency() {
            return hyphenationFrequency;
        }
        /**
         * Returns the text direction heuristic for precomputed text according to the specified
         * PrecomputedTextCompat.Params.
         *
         * @return a text direction heuristic
         *
         * @see Builder#setTextDirection2(TextDirectionHeuristic)
         */
        public TextDirectionHeuristic getTextDirection() {
            return textDirection;
        }
        /**
         * Returns the TextPaint for the precomputed text according to the specified
         * PrecomputedTextCompat.Params.
         *
         * @return a TextPaint instance
         */
        public TextPaint getTextPaint() {
            return textPaint;
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PrecomputedTextCompat.Params)) {
                return false;
            }
            PrecomputedTextCompat.Params other = (PrecomputedTextCompat.Params) o;
            if (!isSameAs(other)) {
                return false;
            }
            // Direction is compared by identity, which holds for the shared
            // TextDirectionHeuristics instances.
            return textDirection == other.getTextDirection();
        }
        @Override
        public int hashCode() {
            // Hashes the paint values plus direction, break strategy and hyphenation frequency.
            return ObjectUtils.hash(
                    textPaint.getTextSize(),
                    textPaint.getTextScaleX(),
                    textPaint.getTextSkewX(),
                    textPaint.getLetterSpacing(),
                    textPaint.getFlags(),
                    textPaint.getTextLocales(),
                    textPaint.getTypeface(),
                    textPaint.isElegantTextHeight(),
                    textDirection,
                    breakStrategy,
                    hyphenationFrequency
            );
        }
        @Override
        public String toString() {
            // Example output: {textSize=14.0, textScaleX=1.0, ...}. Font variation settings are
            // printed but take no part in equality.
            StringBuilder sb = new StringBuilder("{");
            sb.append("textSize=" + textPaint.getTextSize());
            sb.append(", textScaleX=" + textPaint.getTextScaleX());
            sb.append(", textSkewX=" + textPaint.getTextSkewX());
            sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
            sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
            sb.append(", textLocale=" + textPaint.getTextLocales());
            sb.append(", typeface=" + textPaint.getTypeface());
            // getFontVariationSettings needs API 26 or higher.
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
            sb.append(", textDir=" + textDirection);
            sb.append(", breakStrategy=" + breakStrategy);
            sb.append(", hyphenationFrequency=" + hyphenationFrequency);
            sb.append("}");
            return sb.toString();
        }
    }
}
