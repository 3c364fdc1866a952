/*
 * Static factory that builds a new AmountMeasurementParser from the given context, legend, axis
 * formatter and unit converter on each call, leaving its nursingFeedParser unset for the caller to
 * assign.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import android.content.Context;

import com.hp.babyplus.baby20.utils.UnitConverter;

import unnamed.MlAxisFormatter;
import dagger.internal.Factory;

public abstract class AmountParserFactory implements Factory {
    public static AmountMeasurementParser createAmountParser(Context context, EntryType.GraphEntryLegend entryLegend, MlAxisFormatter amountYAxisValueFormatter, UnitConverter unitConverter) {
        return new AmountMeasurementParser(context, entryLegend, amountYAxisValueFormatter, unitConverter);
    }
}
