/*
 * Immutable pair of a span style and a paragraph style, either of which may be null, with
 * value-based equality and hashing and a readable string form.
 */
package unnamed;

import androidx.compose.ui.text.PlatformSpanStyle;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformTextStyle {
    public final PlatformSpanStyle spanStyle;
    public final PlatformParagraphStyle paragraphStyle;

    public PlatformTextStyle(final PlatformSpanStyle spanStyle, final PlatformParagraphStyle paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    public PlatformTextStyle(final boolean b) {
        // The flag builds only the paragraph style; the span style is left null.
        this(null, new PlatformParagraphStyle(b));
    }

    public final PlatformParagraphStyle getParagraphStyle() {
        return this.paragraphStyle;
    }

    public final PlatformSpanStyle getSpanStyle() {
        return this.spanStyle;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlatformTextStyle)) {
            return false;
        }
        final PlatformTextStyle other = (PlatformTextStyle) o;
        // Equal only when both parts match, each compared null-safely; this agrees with hashCode,
        // which uses the same two parts.
        if (!Intrinsics.areEqual(this.paragraphStyle, other.paragraphStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spanStyle, other.spanStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final PlatformSpanStyle spanStyle = this.spanStyle;
        // A null part adds 0. Example: a null span with a paragraph hash of 7 gives 0 * 31 + 7 =
        // 7.
        final int n = ((spanStyle != null) ? spanStyle.hashCode() : 0) * 31;
        final PlatformParagraphStyle paragraphStyle = this.paragraphStyle;
        return n + ((paragraphStyle != null) ? paragraphStyle.hashCode() : 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PlatformTextStyle(spanStyle=");
        sb.append(this.spanStyle);
        sb.append(", paragraphSyle=");
        sb.append(this.paragraphStyle);
        sb.append(")");
        return sb.toString();
    }
}
