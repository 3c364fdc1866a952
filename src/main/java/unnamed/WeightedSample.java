/*
 * Holds a sample's id, its weight and optional min and max bounds, all given at construction, plus
 * a timestamp that stays 0 until setTimestamp is called.
 */
package unnamed;

public final class WeightedSample {
    public int id;
    public double weight;
    /**
     * Not set by the constructor.
     */
    public long timestamp;
    /**
     * Boxed, so either bound may be null.
     */
    public Double minValue;
    public Double maxValue;

    public WeightedSample(int id, double weight, Double minValue, Double maxValue) {
        this.id = id;
        this.weight = weight;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public final int getId() {
        return id;
    }

    public final double getWeight() {
        return weight;
    }

    public final Double getMinValue() {
        return minValue;
    }

    public final Double getMaxValue() {
        return maxValue;
    }

    public final void setTimestamp(long time) {
        timestamp = time;
    }

    public final long getTimestamp() {
        return timestamp;
    }

}
