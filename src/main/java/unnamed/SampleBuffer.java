/*
 * Fixed window of 20 paired value and timestamp slots with a count, starting empty.
 */
package unnamed;

import java.util.Arrays;

public class SampleBuffer {
    public float[] values;
    public long[] timestamps;

    public int size;

    public SampleBuffer() {
        this.timestamps = new long[SAMPLE_WINDOW_SIZE];
        this.values = new float[SAMPLE_WINDOW_SIZE];
        this.size = 0;
        // Every timestamp slot starts at Long.MIN_VALUE, while values start at 0.
        Arrays.fill(timestamps, Long.MIN_VALUE);
    }

    public static final int SAMPLE_WINDOW_SIZE = 20;
}
