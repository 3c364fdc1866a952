package unnamed;

/**
 * Layout size limits with a default 48-by-48 dp size and, by default, no width limit.
 */
public interface LayoutConstraints {
    default long getDefaultSize() {
        float size = 48;
        return DpSizeFactory.create(DensityUtils.toDp(size), DensityUtils.toDp(size));
    }

    long getMaxHeight();

    default float getMaxWidth() {
        return Float.MAX_VALUE;
    }

    long getMinHeight();

    long getMinWidth();

    float getSpacing();
}
