/*
 * Value type for paragraph indentation, with separate packed text-unit lengths for the first line
 * and for the remaining lines. Equality, hashing and toString go through TextUnit's packed
 * helpers. A shared None instance, built from TextUnitKt.spInt(0) for both indents, is exposed
 * statically and through the Companion.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextIndent {
    public final long firstLine;
    public final long restLine;
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 3 sets both bits, so both zero arguments passed here are replaced by
     * TextUnitKt.spInt(0).
     */
    public static final TextIndent None = new TextIndent(0, 0, 3, (DefaultConstructorMarker) null);

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    public TextIndent(long j, long j2, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, j2);
    }

    public static final TextIndent getNoneInstance() {
        return None;
    }

    public final long getFirstLine() {
        return this.firstLine;
    }

    public final long getRestLine() {
        return this.restLine;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent that = (TextIndent) other;
        return TextUnit.isSamePacked(this.firstLine, that.firstLine) && TextUnit.isSamePacked(this.restLine, that.restLine);
    }

    @Override
    public int hashCode() {
        // Order matters in the hash: firstLine is the one weighted by 31.
        return (TextUnit.hashPacked(this.firstLine) * 31) + TextUnit.hashPacked(this.restLine);
    }

    @Override
    public String toString() {
        return "TextIndent(firstLine=" + TextUnit.describePacked(this.firstLine) + ", restLine=" + TextUnit.describePacked(this.restLine) + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TextIndent getNone() {
            return TextIndent.getNoneInstance();
        }
    }

    // Bits 0 and 1 of the mask select the default for firstLine and restLine.
    public TextIndent(long firstLine, long restLine, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 1 keeps restLine as passed but replaces firstLine with spInt(0); mask 0
        // keeps both.
        this((i & 1) != 0 ? TextUnitKt.spInt(0) : firstLine, (i & 2) != 0 ? TextUnitKt.spInt(0) : restLine, (DefaultConstructorMarker) null);
    }
}
