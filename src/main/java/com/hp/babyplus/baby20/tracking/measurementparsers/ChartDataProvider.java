/*
 * Declares what a chart source supplies: an axis formatter built from a list of values, per-day
 * bucketing of moments into a map, and a y-axis formatter.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ChartAxisFormatter;
import unnamed.ListAxisFormatter;

public interface ChartDataProvider {
    IAxisValueFormatter createAxisFormatter(List values);

    void bucketMomentsByDay(List momentsList, LinkedHashMap bucketByDay);

    ChartAxisFormatter getYAxisFormatter();

    abstract class ChartDataProviderDefaults {
        /**
         * Default for createAxisFormatter that ignores the provider and wraps the given values in
         * a ListAxisFormatter.
         */
        public static IAxisValueFormatter createAxisFormatter(ChartDataProvider provider, List values) {
            return new ListAxisFormatter(values);
        }
    }
}
