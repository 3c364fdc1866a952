/*
 * An immutable set of four fixed int insets. Each getter returns its stored value and ignores the
 * density and layout direction passed in, so left and right do not swap for right-to-left layouts.
 * Equality and hash cover all four sides.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class Insets implements PaddingValues2 {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public int getBottom(DensityConverter density) {
        return this.bottom;
    }

    @Override
    public int getLeft(DensityConverter density, LayoutDirection layoutDirection) {
        return this.left;
    }

    @Override
    public int getRight(DensityConverter density, LayoutDirection layoutDirection) {
        return this.right;
    }

    @Override
    public int getTop(DensityConverter density) {
        return this.top;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Insets
                && this.left == ((Insets) obj).left
                && this.top == ((Insets) obj).top
                && this.right == ((Insets) obj).right
                && this.bottom == ((Insets) obj).bottom;
    }

    @Override
    public int hashCode() {
        // Folds the sides in left, top, right, bottom order with multiplier 31. Example: (1,2,3,4)
        // gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }
}
