/*
 * Labels the temperature axis with the value truncated to a whole number plus a degree sign, so
 * 37.8 reads 37°.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers

import com.github.mikephil.charting.components.AxisBase
import unnamed.ChartAxisFormatter

class TemperatureAxisFormatter : ChartAxisFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {

        val x = value.toInt()

        return "$x" + "°"

    }

}
