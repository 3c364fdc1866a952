/*
 * Turns growth moments into summary rows. Each row is a divider followed by one item that holds
 * the date, the baby's week number, and the weight, height and head values formatted to two
 * decimals. buildSummaryItems walks the moments and addGrowthRow builds each row.
 * formatMeasurement either converts a value or passes it through. The birth date used for week
 * numbers comes from a profile that is loaded once and cached.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers

import android.content.Context
import com.hp.babyplus.baby20.dao.BaseListItem
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.Moment
import org.joda.time.DateTime
import org.joda.time.Weeks
import unnamed.BabyDataRepository
import unnamed.BabyProfile
import unnamed.GrowthSummaryItem
import unnamed.MlAxisFormatter
import unnamed.NumberFormatter
import unnamed.formatRelativeDate
import unnamed.toDecimalString
import java.util.ArrayList
import javax.inject.Inject

class GrowthParser(context: Context,
                   entryLegend: EntryType.GraphEntryLegend,
                   amountYAxisValueFormatter: MlAxisFormatter,
                   unitConverter: UnitConverter)

    : EntryFeedMeasurementParser(context, entryLegend, amountYAxisValueFormatter, unitConverter) {

    /**
     * Loaded on first use by getCachedDao; databaseManager must be injected before that, or the
     * lateinit access throws.
     */
    @JvmField
    var cachedDao: BabyProfile? = null
    @Inject
    lateinit var databaseManager: BabyDataRepository

    private fun getWeekNumber(millis: Long): Int {
        // Week 1 is the birth week: 10 days after birth is 1 whole week, plus 1, giving 2.
        return Weeks.weeksBetween(DateTime(getCachedDao().birthdate.toLong()).toLocalDateTime(), DateTime(millis).toLocalDateTime()).weeks + 1
    }

    override fun buildSummaryItems(momentsList: List<*>,
                                  summaryTypes: SummaryTypes,
                                  summaryListItems: ArrayList<*>,
                                  fromUnits: Pair<*, *>,
                                  toUnits: Pair<*, *>) {
        momentsList.forEach{
            // Each item must be a GrowthMoment; any other type throws ClassCastException.
            it as GrowthMoment
            val startOfDay = DateTime(it.startdate).withTimeAtStartOfDay()
            // In the unit pairs, first is the length unit and second is the weight unit; the row
            // uses the moment's day start, not its time.
            addGrowthRow(summaryListItems as ArrayList<IListItem>, startOfDay, it.weight, it.height, it.head, fromUnits as Pair<String, String>, toUnits as Pair<String, String>)
        }
    }

    fun addGrowthRow(bucketedData: ArrayList<IListItem>, day: DateTime, weight: Number?, height: Number?, head: Number?, fromUnits: Pair<String, String>, toUnits: Pair<String, String>) {
        bucketedData.add(BaseListItem(IListItem.Type.LIST_DIVIDER, "", 0, "", false, null, 0))

        val date = day.millis.formatRelativeDate(context, false, "dd/MM/yy, HH:mm")

        val weekNumber = getWeekNumber(day.millis).toString()
        // Missing values are formatted as 0.
        val formattedWeight = formatMeasurement(fromUnits.second, toUnits.second, weight?: 0)
        val formattedHeight = formatMeasurement(fromUnits.first, toUnits.first, height?: 0)
        val formattedHead = formatMeasurement(fromUnits.first, toUnits.first, head?: 0)

        bucketedData.add(GrowthSummaryItem(date, weekNumber, formattedWeight, formattedHeight, formattedHead))
    }

    fun getCachedDao(): BabyProfile {
        if (cachedDao == null) {
            cachedDao = databaseManager.getBaby(databaseManager.getBabyId())
        }
        return cachedDao!!
    }

    fun formatMeasurement(fromUnit: String, toUnit: String, value: Number): String {
        // For a KG or CM target (compared lowercased), the value is shown unconverted, so 3.5
        // gives 3.50; any other target goes through convertWeight from fromUnit.
        if (toUnit.lowercase().equals(UnitConverter.Units.KG.constantUnit) || toUnit.lowercase().equals(UnitConverter.Units.CM.constantUnit)) {
            return value.toDouble().toDecimalString("%.2f")
        }
        val weight = unitConverter.convertWeight(fromUnit, toUnit, value.toDouble())
        return weight.toDecimalString("%.2f")
    }

    fun formatMeasurementText(fromUnit: String, toUnit: String, value: Number): String {
        // Same choice as formatMeasurement, but the formatting goes through
        // NumberFormatter.formatDecimal.
        if (toUnit.lowercase().equals(UnitConverter.Units.KG.constantUnit) || toUnit.lowercase().equals(UnitConverter.Units.CM.constantUnit)) {
            return NumberFormatter.formatDecimal(value.toDouble(), "%.2f")
        }
        val weight = unitConverter.convertWeight(fromUnit, toUnit, value.toDouble())
        return NumberFormatter.formatDecimal(weight, "%.2f")
    }

}
