/*
 * Holds a sample count, a ratio, optional minimum and maximum values, and a timestamp. Only the
 * timestamp has a setter, and it stays 0 until set; minValue and maxValue may be null.
 */
package unnamed;

public final class SampleRange
{
    public int count;
    public Double maxValue;
    public Double minValue;
    public double ratio;
    public long timestamp;
    
    public SampleRange(final int count, final double ratio, final Double minValue, final Double maxValue) {
        this.count = count;
        this.ratio = ratio;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
    
    public final int getCount() {
        return this.count;
    }
    
    public final Double getMaxValue() {
        return this.maxValue;
    }
    
    public final Double getMinValue() {
        return this.minValue;
    }
    
    public final double getRatio() {
        return this.ratio;
    }
    
    public final long getTimestamp() {
        return this.timestamp;
    }
    
    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
}
