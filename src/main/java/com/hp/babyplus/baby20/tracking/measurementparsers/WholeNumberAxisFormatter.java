/*
 * Formats y-axis values as whole numbers by cutting off the fraction, so 2.9 shows as "2".
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import com.github.mikephil.charting.components.AxisBase;

import unnamed.ChartAxisFormatter;

public final class WholeNumberAxisFormatter implements ChartAxisFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value == 0.0f) {
            return String.valueOf((int) value);
        }
        return String.valueOf((int) value);
    }
}
