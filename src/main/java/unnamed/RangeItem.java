/*
 * Mutable record of a range at a fixed index, with an optional minimum and maximum, start and end
 * anchors of type xk5, and a list of items.
 */
package unnamed;

import java.util.List;

public final class RangeItem implements ah4 {
    public xk5 startAnchor;
    /**
     * Boxed and nullable; neither the constructor nor the setter rejects null.
     */
    public Float minimum;
    public Float maximum;
    public final int index;
    /**
     * Kept as passed, not copied, so later changes to the list are seen by G0.
     */
    public final List items;
    public xk5 endAnchor;

    public RangeItem(int index,
                     List items,
                     Float minimum,
                     Float maximum,
                     xk5 startAnchor,
                     xk5 endAnchor) {
        this.index = index;
        this.items = items;
        this.minimum = minimum;
        this.maximum = maximum;
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
    }

    @Override
    public boolean G0() {
        // RangeItem does not override equals, so this is true only when this exact instance is in
        // the list.
        return this.items.contains(this);
    }

    public final xk5 getStartAnchor() {
        return this.startAnchor;
    }

    public final Float getMinimum() {
        return this.minimum;
    }

    public final Float getMaximum() {
        return this.maximum;
    }

    public final int getIndex() {
        return this.index;
    }

    public final xk5 getEndAnchor() {
        return this.endAnchor;
    }

    public final void setStartAnchor(xk5 nextStartAnchor) {
        this.startAnchor = nextStartAnchor;
    }

    public final void setMinimum(Float nextMinimum) {
        this.minimum = nextMinimum;
    }

    public final void setMaximum(Float nextMaximum) {
        this.maximum = nextMaximum;
    }


    public final void setEndAnchor(xk5 nextAnchor) {
        this.endAnchor = nextAnchor;
    }
}
