package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one chart dataset, in the order they were added; MonthlyChartData writes each as a
 * JSON number.
 */
public class DataPoints {
    private final List<Float> values = new ArrayList<>();

    public void add(float value) {
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    /** The value at index as JSON text. */
    public String jsonAt(int index) {
        return String.valueOf(values.get(index));
    }
}
