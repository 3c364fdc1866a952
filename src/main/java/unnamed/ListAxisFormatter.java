/*
 * Labels chart axis values by truncating each float to an int index into the given list, so 2.7
 * reads entry 2. An index outside the list throws.
 */
package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListAxisFormatter implements IAxisValueFormatter {

    public final List values;

    public ListAxisFormatter(List mValues) {
        Intrinsics.checkNotNullParameter(mValues, "mValues");
        this.values = mValues;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return (String) values.get((int) value);
    }
}
