/*
 * Formats chart axis values given in minutes, switching to whole hours once the amount set through
 * setMinutes exceeds 240.
 */
package unnamed;

import com.github.mikephil.charting.components.AxisBase;

public final class HoursMinutesFormatter implements ChartAxisFormatter {
    public float minutes;
    public String unit = "m";

    public float getMinutes() {
        return this.minutes;
    }

    public void setMinutes(float minutes) {
        this.minutes = minutes;
        this.unit = getMinutes() > 240f ?  "h" : "m";
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Zero keeps its unit, as in "0h"; otherwise 150 becomes "2" in hour mode by integer
        // division.
        return value == 0f ? (int) value + unit : getMinutes() > 240f ? String.valueOf((int) value / 60) :String.valueOf((int) value);

    }

}
