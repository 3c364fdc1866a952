/*
 * Builds a one-day temperature chart: x is the minute of the day a reading was taken, and y is its
 * temperature in the chosen unit. buildTemperatureChart picks the y range from the unit, keeps the
 * readings on the chosen day and maps each one to an entry. With no moments, it returns an empty
 * chart with the same labels and scale. HourAxisFormatter labels the x axis every four hours.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers

import android.content.Context
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TemperatureMoment
import org.joda.time.DateTime
import unnamed.AppConstants
import unnamed.ChartAxisFormatter
import unnamed.DateTimeHelper
import unnamed.RangeDefaults
import unnamed.formatTime

class TemperatureParser(val context: Context, val unitConverter: UnitConverter) : ChartDataProvider {

    /**
     * Overwritten on each buildTemperatureChart call.
     */
    var temperatureUnit = AppConstants.defaultTemperatureUnit()

    /**
     * Minutes since midnight in the default time zone, so 14:30 gives 870.
     */
    fun getMinuteOfDay(millis: Long): Float {
        return DateTime(millis).minuteOfDay().get().toFloat()
    }

    /**
     * Writes each whole number of the range at its offset from the start; values needs at least
     * last - first + 1 slots, so 35..38 gives [35, 36, 37, 38].
     */
    fun fillRange(temperatureRange: IntRange, values: FloatArray): FloatArray {
        for (value in temperatureRange) {
            values[value - temperatureRange.first] = value.toFloat()
        }
        return values
    }

    fun buildTemperatureChart(momentsList: List<Moment>,
                              temperatureUnit: String,
                              weekNumber: Int?,
                              babyBirthDate: DateTime): GraphPresenter.ChartData2 {
        this.temperatureUnit = temperatureUnit

        val temperatureRange = getTemperatureRange(temperatureUnit)

        return if (momentsList.isEmpty()) {
            buildEmptyChart(temperatureRange)
        } else {
            // The chosen day is the birth date plus weekNumber days, with null counting as 0; a
            // reading is kept when its start falls on that day.
            val entries = momentsList.filter { it.withDate(babyBirthDate.plusDays(weekNumber ?: 0).withTimeAtStartOfDay()) }.map {
                createEntry(it, temperatureUnit)
            }.toList()
            GraphPresenter.ExtendedChartData(entries, getTimeLabels(), Pair(RangeDefaults.defaultWidth, fillRange(temperatureRange, FloatArray(temperatureRange.last - temperatureRange.first + 1))))
        }
    }

    private fun Moment.withDate(dateTime: DateTime) : Boolean {
        return dateTime == DateTime(startdate).withTimeAtStartOfDay()
    }

    private fun createEntry(moment: Moment, temperatureUnit: String): Entry {
        return Entry(getMinuteOfDay(moment.startdate), getTemperatureValue(moment, temperatureUnit), null)
    }


    fun buildEmptyChart(temperatureRange: IntRange): GraphPresenter.ChartData2 {
        return GraphPresenter.ExtendedChartData(emptyList<Entry>(), getTimeLabels(), Pair(RangeDefaults.defaultWidth, fillRange(temperatureRange, FloatArray(temperatureRange.last - temperatureRange.first + 1))))
    }

    /**
     * An empty unit is treated like the default unit.
     */
    fun getTemperatureRange(temperatureUnit: String) = if (temperatureUnit.isEmpty() || isFahrenheit(temperatureUnit)) RangeDefaults.rangeOne else RangeDefaults.rangeTwo

    fun getTemperatureValue(moment: Moment, temperatureUnit: String): Float {
        val temperature = (moment as TemperatureMoment).temperature
        // Stored temperatures are converted only when the secondary unit is requested; otherwise
        // the stored value is used unchanged.
        return (if (temperatureUnit == AppConstants.secondaryTemperatureUnit()) {
            unitConverter.convertTemperature(AppConstants.defaultTemperatureUnit(), AppConstants.secondaryTemperatureUnit(), temperature)
        } else {
            temperature
        }).toFloat()
    }

    fun getTimeLabels(): List<String> {
        val stringList = mutableListOf<String>()
        // One label per minute, "0" to "1439", so each label's index equals its minute.
        for (i in 0 until 24 * 60) {
            stringList.add("$i")
        }
        return stringList
    }

    override fun createAxisFormatter(values: List<*>): IAxisValueFormatter {
        return HourAxisFormatter(context, values as List<String>)
    }

    /** Temperature charts plot each reading at its minute of the day; nothing is bucketed by day. */
    override fun bucketMomentsByDay(momentsList: List<*>, bucketByDay: LinkedHashMap<*, *>) {
    }

    fun isFahrenheit(temperatureUnit: String) = temperatureUnit == AppConstants.defaultTemperatureUnit()

    override fun getYAxisFormatter(): ChartAxisFormatter {
        return TemperatureAxisFormatter()
    }

    class HourAxisFormatter(val context: Context, val xAxisValues: List<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // Float division before toInt means any value from 480 to 539 gives hour 8 and gets
            // that hour's label; 1440 wraps to 0, midnight.
            val hours: Int = ((value / 60) % 24).toInt()

            // Only midnight and every fourth hour are labelled; xAxisValues is not read.
            if (hours == 0) {
                return DateTime().withTimeAtStartOfDay().formatTime(context, true).toString()
            } else if (hours % 4 == 0) {
                return DateTimeHelper.atHour(DateTime().withTimeAtStartOfDay(), hours).formatTime(context, true).toString()
            }

            return ""
        }
    }
}
