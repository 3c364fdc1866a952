/*
 * Formats chart axis labels by casting the float to int, which truncates toward zero. The unit is
 * appended only to the zero label.
 */
package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import kotlin.jvm.internal.Intrinsics;

public final class MlAxisFormatter implements ChartAxisFormatter {

    public String unit;
    public float value;

    public MlAxisFormatter() {
        this.unit = "ml";
    }

    public void setValue(float value) {
        this.value = value;
    }

    public final void setUnit(final String unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // For example, 0.0 gives "0ml", 12.7 gives "12" and -3.9 gives "-3".
        return value == 0.0f ? String.valueOf(((int) value)) + this.unit : String.valueOf(((int) value));
    }
}
