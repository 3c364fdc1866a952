package unnamed;

/**
 * Scroll range of one axis: the current scroll offset, the largest possible offset and whether
 * the axis scrolls in reverse. Both offsets are read through providers when needed.
 *
 * @param value The scroll offset for this scroll axis
 * @param maxValue The maximum possible scroll offset for this axis
 * @param reverseScrolling If this axis represents a reverse scrolling axis
 */
public final class ScrollAxisRange {
    /**
     * Held as providers rather than numbers, so each read gets the offset at that moment.
     */
    public final ProviderFunction value;
    public final ProviderFunction maxValue;
    public final boolean reverseScrolling;

    public ScrollAxisRange(ProviderFunction value, ProviderFunction maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    public final ProviderFunction getMaxValue() {
        return this.maxValue;
    }

    public final boolean getReverseScrolling() {
        return this.reverseScrolling;
    }

    public final ProviderFunction getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Invokes both providers, so the text shows current offsets; a provider returning anything
        // that is not a Number throws ClassCastException here.
        return "ScrollAxisRange(value=" + ((Number) value.invoke()).floatValue() + ", maxValue=" + ((Number) maxValue.invoke()).floatValue() + ", reverseScrolling=" + this.reverseScrolling + ')';
    }
}
