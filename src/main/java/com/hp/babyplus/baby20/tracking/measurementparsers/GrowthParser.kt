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
import unnamed.formatDecimal
import unnamed.formatDecimalText
import unnamed.formatRelativeDate
import java.util.ArrayList
import javax.inject.Inject

class GrowthParser(context: Context,
                   entryLegend: EntryType.GraphEntryLegend,
                   amountYAxisValueFormatter: MlAxisFormatter,
                   unitConverter: UnitConverter)

    : EntryFeedMeasurementParser(context, entryLegend, amountYAxisValueFormatter, unitConverter) {

    @JvmField
    var cachedDao: BabyProfile? = null
    /**
     * Must be injected before getCachedDao is first called.
     */
    @Inject
    lateinit var databaseManager: BabyDataRepository

    private fun getWeekNumber(millis: Long): Int {
        // One-based and truncated: the birth week is week 1, and ten days after birth gives week
        // 2.
        return Weeks.weeksBetween(DateTime(getCachedDao().birthDate.toLong()).toLocalDateTime(), DateTime(millis).toLocalDateTime()).weeks + 1
    }

    override fun buildSummaryItems(momentsList: List<Moment>,
                                  summaryTypes: SummaryTypes,
                                  summaryListItems: ArrayList<IListItem>,
                                  fromUnits: Pair<String, String>,
                                  toUnits: Pair<String, String>) {
        momentsList.forEach{
            // Every moment must be a GrowthMoment or the cast throws.
            it as GrowthMoment
            val startOfDay = DateTime(it.startdate).withTimeAtStartOfDay()
            addGrowthRow(summaryListItems, startOfDay, it.weight, it.height, it.head, fromUnits, toUnits)
        }
    }

    fun addGrowthRow(bucketedData: ArrayList<IListItem>, day: DateTime, weight: Number?, height: Number?, head: Number?, fromUnits: Pair<String, String>, toUnits: Pair<String, String>) {
        // Each row is preceded by its own divider.
        bucketedData.add(BaseListItem(IListItem.Type.LIST_DIVIDER))

        val date = formatRelativeDate(day.millis, context, false, "dd/MM/yy, HH:mm")

        val weekNumber = getWeekNumber(day.millis).toString()
        // Missing measurements are shown as 0. The second unit of each pair is used for weight,
        // the first for height and head.
        val formattedWeight = formatMeasurement(fromUnits.second, toUnits.second, weight?: 0)
        val formattedHeight = formatMeasurement(fromUnits.first, toUnits.first, height?: 0)
        val formattedHead = formatMeasurement(fromUnits.first, toUnits.first, head?: 0)

        bucketedData.add(GrowthSummaryItem(date, weekNumber, formattedWeight, formattedHeight, formattedHead))
    }

    /**
     * Loaded once and reused for later calls. !! throws if the repository returned null.
     */
    fun getCachedDao(): BabyProfile {
        if (cachedDao == null) {
            cachedDao = databaseManager.getBaby(databaseManager.getBabyId())
        }
        return cachedDao!!
    }

    /**
     * A kg or cm target prints the stored value as is, with two decimals; any other target goes
     * through convertWeight.
     */
    fun formatMeasurement(fromUnit: String, toUnit: String, value: Number): String {
        if (toUnit.toLowerCase().equals(UnitConverter.Units.KG.getConstantUnit()) || toUnit.toLowerCase().equals(UnitConverter.Units.CM.getConstantUnit())) {
            return value.toDouble().formatDecimal("%.2f")
        }
        val weight = unitConverter.convertWeight(fromUnit, toUnit, value.toDouble())
        return weight.formatDecimal("%.2f")
    }

    fun formatMeasurementText(fromUnit: String, toUnit: String, value: Number): String {
        if (toUnit.toLowerCase().equals(UnitConverter.Units.KG.getConstantUnit()) || toUnit.toLowerCase().equals(UnitConverter.Units.CM.getConstantUnit())) {
            return value.toDouble().formatDecimalText("%.2f")
        }
        val weight = unitConverter.convertWeight(fromUnit, toUnit, value.toDouble())
        return weight.formatDecimalText("%.2f")
    }

}
