/*
 * Static factory that returns a new GrowthParser built from the given context, legend, axis
 * formatter and unit converter each time it is called.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import android.content.Context;

import com.hp.babyplus.baby20.utils.UnitConverter;

import unnamed.MlAxisFormatter;
import dagger.internal.Factory;

public abstract class UnitParserFactory implements Factory {
    public static GrowthParser createUnitParser(Context context, EntryType.GraphEntryLegend entryLegend, MlAxisFormatter amountYAxisValueFormatter, UnitConverter unitConverter) {
        return new GrowthParser(context, entryLegend, amountYAxisValueFormatter, unitConverter);
    }
}
