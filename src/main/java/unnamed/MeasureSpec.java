/*
 * A mutable set of size constraints for one item: optional width, height and minimums, an optional
 * aspect ratio, and the item's index.
 */
package unnamed;

public final class MeasureSpec {
    /**
     * Null means no ratio is set. The same holds for each boxed field.
     */
    public Double ratio;
    public Integer height;
    public int index;
    public Integer minHeight;
    public Integer minWidth;
    public Integer width;

    /**
     * Arguments in order: width, height, minWidth, minHeight, ratio, index.
     */
    public MeasureSpec(Integer num, Integer num2, Integer num3, Integer num4, Double d, int i) {
        this.width = num;
        this.height = num2;
        this.minWidth = num3;
        this.minHeight = num4;
        this.ratio = d;
        this.index = i;
    }

    public final int getIndex() {
        return this.index;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final Integer getMinWidth() {
        return this.minWidth;
    }

    public final Double getRatio() {
        return this.ratio;
    }

    public final Integer getMinHeight() {
        return this.minHeight;
    }

    public final Integer getWidth() {
        return this.width;
    }

    /**
     * Only index, height and ratio can be changed after construction.
     */
    public final void setIndex(int i) {
        this.index = i;
    }

    public final void setHeight(Integer num) {
        this.height = num;
    }

    public final void setRatio(Double d) {
        this.ratio = d;
    }
}
