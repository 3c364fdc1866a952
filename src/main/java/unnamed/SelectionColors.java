/*
 * Value holder for two packed color longs, one for selection handles and one for the selection
 * background. Its equality, hashing and text form all go through Color2's packed-value helpers
 * rather than raw long comparison.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    /**
     * The marker parameter only distinguishes this overload; it delegates unchanged to the
     * two-argument constructor.
     */
    public SelectionColors(long j, long j2, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, j2);
    }

    public final long getSelectionBackgroundColor() {
        return this.selectionBackgroundColor;
    }

    public final long getSelectionHandleColor() {
        return this.selectionHandleColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionColors)) {
            return false;
        }
        SelectionColors that = (SelectionColors) other;
        return Color2.isSamePacked(this.selectionHandleColor, that.selectionHandleColor) && Color2.isSamePacked(this.selectionBackgroundColor, that.selectionBackgroundColor);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with a 31 multiplier, so swapping the two colors usually changes
        // the hash.
        return (Color2.hashPacked(this.selectionHandleColor) * 31) + Color2.hashPacked(this.selectionBackgroundColor);
    }

    @Override
    public String toString() {
        return "SelectionColors(selectionHandleColor=" + Color2.describePacked(this.selectionHandleColor) + ", selectionBackgroundColor=" + Color2.describePacked(this.selectionBackgroundColor) + ')';
    }
}
