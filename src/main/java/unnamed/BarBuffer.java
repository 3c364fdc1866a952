package unnamed;

/**
 * The chart library's bar buffer under the name this code uses.
 */
public class BarBuffer extends com.github.mikephil.charting.buffer.BarBuffer {
    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }
}
