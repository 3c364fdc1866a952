/*
 * An axis value formatter type for charts that adds no members to the chart library's interface.
 */
package unnamed;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public interface ChartAxisFormatter extends IAxisValueFormatter {
}
