/*
 * Closed range of doubles with both bounds included; a range whose start is not at most its end is
 * empty, and every empty range equals every other and hashes to -1.
 */
package unnamed;

public final class DoubleRange implements ComparableRange {
    public final double start;
    public final double endInclusive;

    public DoubleRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean contains(double value) {
        return (start <= value) && (value <= endInclusive);
    }

    @Override
    public Double getEndInclusive() {
        return endInclusive;
    }

    public boolean contains(Comparable value) {
        // The cast means a Comparable that is not a Number throws ClassCastException.
        return contains(((Number) value).doubleValue());
    }

    @Override
    public Double getStart() {
        return start;
    }

    public boolean isEmpty() {
        // The negation makes a NaN bound count as empty too: DoubleRange(NaN, 1) has start <= end
        // false, so it is empty and contains nothing.
        return !(start <= endInclusive);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DoubleRange &&
                (isEmpty() && ((DoubleRange) o).isEmpty() ||
                        start == ((DoubleRange) o).start && endInclusive == ((DoubleRange) o).endInclusive);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * Double.hashCode(start) + Double.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
