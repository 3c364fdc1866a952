/*
 * Turns a baby's stored moments for one tracker type into the rows of a history list and reacts to
 * taps on those rows. getTrackerEntries fetches the moments and passes them to buildHistoryItems.
 * That method either walks them itself or hands them to momentListFilter for a chosen date range.
 * addMomentItem formats each value with formatMomentValue and adds a divider plus a row. Unit
 * constants for conversion and unit labels for display are cached in separate field pairs keyed by
 * tracker type, so alternating types recompute them. Row taps reach the editor for the moment's
 * type through screenNavigator, and the lateinit collaborators must be assigned before lists are
 * built or taps handled.
 */
package com.hp.babyplus.baby20.tracking.history

import android.content.Context
import android.view.View

import com.hp.babyapp.R
import com.hp.babyplus.baby20.dao.BaseListItem
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.dao.TitleDescriptionListItem
import com.hp.babyplus.baby20.tracking.measurementparsers.EntryFeedMeasurementParser
import com.hp.babyplus.baby20.tracking.soothing.manual.BottleFeedFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.NappyManualFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.NursingManualFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.SolidsTrackerFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualFragment
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.DateRangeFilter
import com.hp.babyplus.baby20.utils.MomentListFilter
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.BottleFeedMoment
import com.hp.babyplus.model.ExpressingMoment
import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.NappyMoment
import com.hp.babyplus.model.NursingFeedMoment
import com.hp.babyplus.model.SolidFeedMoment
import com.hp.babyplus.model.TemperatureMoment
import com.hp.babyplus.model.TrackerType

import kotlin.Pair

import unnamed.BaseListAdapter
import unnamed.BabyDataRepository
import unnamed.DatabaseManager
import unnamed.WebViewFragment
import unnamed.AppPreferences
import unnamed.LabelSource
import unnamed.formatRelativeDate
import unnamed.NumberFormatter
import unnamed.BabySettings
import unnamed.TimeFormattingKt
import unnamed.UnitDefaults
import unnamed.MomentListItem
import unnamed.TemperatureTrackerFragment
import unnamed.AppConstants
import unnamed.ScreenNavigator
import unnamed.BabyPlusAnalyticsTracker

/**
 * Implements both the history contract and MomentListFilter.ItemCreator, so it can pass itself to
 * momentListFilter; the open members let subclasses change row layout, day titles, unit handling
 * and editors.
 */
open class TrackingHistoryPresenter(val context: Context, val babyDatabaseManager: BabyDataRepository, private val databaseManager: DatabaseManager, val screenNavigator: ScreenNavigator, private val amountMeasurementParser: EntryFeedMeasurementParser, val unitConverter: UnitConverter, private val applicationUtils: ApplicationUtils) : TrackerHistory, MomentListFilter.ItemCreator {

    /**
     * Read only when a date range filter other than NO_FILTER is stored; reading it while
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var momentListFilter: MomentListFilter
    /**
     * Source of the stored date range filter id, read on every buildHistoryItems call.
     */
    lateinit var babyAppPreference: AppPreferences
    /**
     * Used by the sleep schedule and nappy reference tap handlers; the feeding schedule handler
     * logs nothing.
     */
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker
    // Resolved on first use and reused afterwards for the same tracker type
    var cachedUnit = ""
    /**
     * Tracker type that cachedUnit was last resolved for; null until the first getUnitLabel call.
     */
    private var cachedUnitType: TrackerType? = null

    /**
     * Filled while empty or when a different tracker type is requested. Otherwise the held label
     * is returned for that tracker type until this presenter is discarded.
     */
    private var cachedUnitLabel = ""
    /**
     * Tracker type that cachedUnitLabel belongs to, updated by getTrackerUnit before the label is
     * recomputed.
     */
    private var cachedUnitLabelType: TrackerType? = null

    /**
     * Returned as is by getHistoryData, so it must be assigned before that call.
     */
    lateinit var simpleListAdapter: LabelSource

    override fun start() {
        super.start()
    }

    override fun stop() {
        super.stop()
    }

    override fun getHistoryData(): BaseListAdapter = simpleListAdapter

    /**
     * A blank formatted value, such as the else branch of formatMomentValue gives, drops the
     * moment with no divider. Only nursing feeds get a side label as second title. The date uses
     * the pattern "d MMM yy, HH:mm", isDayTitleEnabled decides the day title, and prevMoment is
     * passed through untouched.
     */
    override fun addMomentItem(moment: Moment, prevMoment: Moment, momentList: ArrayList<IListItem>, trackerType: TrackerType, unit: String?) {
        val formattedValue = formatMomentValue(trackerType, moment, unit)
        val formattedSecondTitle = if (trackerType == TrackerType.NURSING_FEED) getNursingSideLabel(moment) else ""

        if (!formattedValue.isBlank()) {
            addHistoryListItem(momentList, moment.startdate.formatRelativeDate(context, isDayTitleEnabled(trackerType), "d MMM yy, HH:mm"), !moment.note.isNullOrEmpty(), formattedValue, moment, prevMoment, formattedSecondTitle)
        }
    }

    open fun createMomentListItem(dayTitle: String, hasNote: Boolean, valueText: String, moment: Moment, prevMoment: Moment, secondTitle: String): IListItem {
        // The row's click listener captures this moment and opens its editor through
        // onMomentItemClicked.
        return MomentListItem(dayTitle, true, hasNote, false, "", valueText, moment, View.OnClickListener { onMomentItemClicked(moment, it) }, secondTitle)
    }

    /**
     * A divider goes before every row, so n moments give 2n entries starting with a divider, e.g.
     * two moments give divider, row, divider, row.
     */
    open fun addHistoryListItem(momentList: ArrayList<IListItem>, dayTitle: String, hasNote: Boolean, valueText: String, moment: Moment, prevMoment: Moment, secondTitle: String = "") {
        addDivider(momentList)
        momentList.add(createMomentListItem(dayTitle, hasNote, valueText, moment, prevMoment, secondTitle))
    }

    /**
     * This default shows the day title for every tracker type; subclasses override it to change
     * that.
     */
    open fun isDayTitleEnabled(trackerType: TrackerType): Boolean = true

    /**
     * Averages the temperature of every stored temperature moment, using 0.0 when there are none.
     * It converts the average from the default temperature unit to the profile's unit and appends
     * the unit symbol. The getUnitLabel call sets cachedUnitType to TEMPERATURE, so a later call
     * for another type resolves its unit again.
     */
    override fun getTrackerTitle(trackerType: TrackerType): String {
        val cachedSummaryAverage = babyDatabaseManager.getMomentsByType(TrackerType.TEMPERATURE).filterIsInstance<TemperatureMoment>().map { it.temperature }.takeIf { it.isNotEmpty() }?.average() ?: 0.0
        val unit = getUnitLabel(TrackerType.TEMPERATURE) ?: AppConstants.defaultTemperatureUnit()
        return "${NumberFormatter.formatNumber(unitConverter.convertTemperature(AppConstants.defaultTemperatureUnit(), unit, cachedSummaryAverage.toDouble()))}${unitConverter.getUnitSymbol(unit)}"
    }

    override fun getTrackerEntries(trackerType: TrackerType): List<IListItem> {
        // The range 0L to Long.MAX_VALUE covers the whole time span for the current baby id, and
        // filterIsInstance drops any returned object that is not a Moment.
        val trackerItems = buildHistoryItems(babyDatabaseManager.fetchMomentsByTracker(trackerType.trackerType, 0L, Long.MAX_VALUE, babyDatabaseManager.babyId).filterIsInstance<Moment>(), trackerType)
        // Appended after the history rows, so for these four types the schedule or reference row
        // is the last entry.
        if (trackerType == TrackerType.SLEEPING || trackerType == TrackerType.NURSING_FEED || trackerType == TrackerType.BOTTLE_FEED || trackerType == TrackerType.NAPPY) addExampleScheduleItem(trackerItems, trackerType)
        return trackerItems
    }

    override fun getTrackerUnit(trackerType: TrackerType): String {
        val userProfile = babyDatabaseManager.getUserProfile()
        // Caches display text rather than a unit constant; types outside the when get an empty
        // label, and because an empty cache always misses, they are recomputed on each call.
        if (cachedUnitLabel.isEmpty() || cachedUnitLabelType != trackerType) {
            cachedUnitLabelType = trackerType
            cachedUnitLabel = when (trackerType) {
                TrackerType.EXPRESSING, TrackerType.BOTTLE_FEED -> getFluidUnitLabel(userProfile)
                TrackerType.SOLID_FEED -> getSolidUnitLabel(context, userProfile)
                TrackerType.TEMPERATURE -> getTemperatureUnitLabel(userProfile)
                TrackerType.MY_WEIGHT, TrackerType.GROWTH_WEIGHT -> getWeightUnitLabel(userProfile)
                TrackerType.GROWTH_HEIGHT, TrackerType.GROWTH_HEAD -> getLengthUnitLabel(userProfile)
                else -> ""
            }
        }
        return cachedUnitLabel
    }

    /**
     * Returns the unit constant that convertValue and the converters expect, unlike getTrackerUnit
     * which returns display text; this implementation never returns null despite the nullable
     * return type.
     */
    open fun getUnitLabel(trackerType: TrackerType): String? {
        val userProfile = babyDatabaseManager.getUserProfile()
        // The first non-empty unit resolved here is returned for later calls with the same tracker
        // type. Types with no unit leave it empty and are resolved again next call.
        if (cachedUnit.isEmpty() || cachedUnitType != trackerType) {
            cachedUnitType = trackerType
            cachedUnit = when (trackerType) {
                TrackerType.EXPRESSING, TrackerType.BOTTLE_FEED -> UnitDefaults.getLiquidUnit(userProfile)
                TrackerType.SOLID_FEED -> UnitDefaults.getSolidUnit(userProfile)
                // A profile without a temperature unit falls back to the Celsius constant.
                TrackerType.TEMPERATURE -> userProfile.getTemperatureUnit() ?: UnitConverter.Units.CELSIUS.constantUnit
                else -> ""
            }
        }
        return cachedUnit
    }

    override fun fillSummaryItems(dataList: List<Moment>, momentList: ArrayList<IListItem>, trackerType: SummaryTypes, lowestSubTitleMoments: Pair<*, *>, highestSubTitleMoments: Pair<*, *>) {
        super.fillSummaryItems(dataList, momentList, trackerType, lowestSubTitleMoments, highestSubTitleMoments)
    }

    open fun buildHistoryItems(moments: List<Moment>, trackerType: TrackerType): ArrayList<IListItem> {
        var momentList = ArrayList<IListItem>()
        // Resolved once per build and shared by every moment in the list.
        val unit = getUnitLabel(trackerType)
        // When no filter id is saved, the id of NO_FILTER is used, and the id is mapped back to a
        // DateRangeFilter.
        val filter = DateRangeFilter.fromId(babyAppPreference.getDateRangeFilter(DateRangeFilter.NO_FILTER.id))
        when (filter) {
            // With no filter each moment is passed as its own previous moment.
            DateRangeFilter.NO_FILTER -> for (moment in moments) {
                addMomentItem(moment, moment, momentList, trackerType, unit)
            }
            else -> momentList = ArrayList<IListItem>(momentListFilter.createListItems(context, this, moments, filter, trackerType, unit))
        }
        return momentList
    }

    open fun addDivider(momentList: ArrayList<IListItem>) {
        momentList.add(BaseListItem(IListItem.Type.LIST_DIVIDER, "", 0, "", false, null, 0))
    }

    /**
     * Sleep and both feed types add an example schedule row, nappy adds a reference row, and every
     * other type adds nothing.
     */
    fun addExampleScheduleItem(momentList: ArrayList<IListItem>, trackerType: TrackerType) {
        when (trackerType) {
            TrackerType.SLEEPING -> momentList.add(createScheduleListItem(context.getString(R.string.sleep_schedule_text), IListItem.Type.LIST_ITEM_EXAMPLE_SCHEDULE, View.OnClickListener { onSleepScheduleClicked(trackerType, it) }, context.getString(R.string.view_sleep_example), R.string.example_schedule_title))
            TrackerType.BOTTLE_FEED, TrackerType.NURSING_FEED -> momentList.add(createScheduleListItem(context.getString(R.string.feeding_schedule), IListItem.Type.LIST_ITEM_EXAMPLE_SCHEDULE, View.OnClickListener { onFeedingScheduleClicked(trackerType, it) }, context.getString(R.string.view_milk_example), R.string.example_schedule_title))
            TrackerType.NAPPY -> momentList.add(createScheduleListItem(context.getString(R.string.view_reference), IListItem.Type.LIST_ITEM_EXAMPLE_SCHEDULE, View.OnClickListener { onNappyReferenceClicked(it) }, context.getString(R.string.view_nappy_reference_description), R.string.reference))
            else -> {}
        }
    }

    /**
     * Argument order differs from the constructor: string is passed second, then 0, the listener,
     * string1 and titleRes.
     */
    fun createScheduleListItem(string: String, type: IListItem.Type, listener: View.OnClickListener, string1: String, titleRes: Int): TitleDescriptionListItem {
        return TitleDescriptionListItem(type, string, 0, listener, string1, titleRes)
    }

    private fun onSleepScheduleClicked(trackerType: TrackerType, v: View) {
        openExampleSchedule(trackerType)
        // This event is logged after navigation starts, while the nappy handler logs before
        // navigating.
        babyPlusAnalytics.trackEvent("Tracking", "Clicked", Pair("Type", "Sleep Schedule"), Pair("Subscreen", "Sleeping"))
    }

    private fun onFeedingScheduleClicked(trackerType: TrackerType, v: View) {
        openExampleSchedule(trackerType)
    }

    private fun onNappyReferenceClicked(v: View) {
        babyPlusAnalytics.trackEvent("Tracking", "Clicked", Pair("Type", "View Nappy Reference"))
        openNappyReference()
    }

    private fun onMomentItemClicked(item: Moment, v: View) {
        openMomentEditor(item, v)
    }

    open fun openMomentEditor(moment: Moment, view: View) {
        // Compares the moment's stored tracker value with each enum's trackerType; moments of any
        // other type, the growth ones included, open nothing when tapped.
        when (moment.trackerType) {
            TrackerType.SLEEPING.trackerType ->
                screenNavigator.navigateTo(SoothingManualFragment.FACTORY.newInstance(moment, TrackerType.SLEEPING))
            TrackerType.CRYING.trackerType ->
                screenNavigator.navigateTo(SoothingManualFragment.FACTORY.newInstance(moment, TrackerType.CRYING))
            TrackerType.NURSING_FEED.trackerType ->
                screenNavigator.navigateTo(NursingManualFragment.newInstance(moment, TrackerType.NURSING_FEED))
            TrackerType.EXPRESSING.trackerType ->
                screenNavigator.navigateTo(NursingManualFragment.newInstance(moment, TrackerType.EXPRESSING))
            TrackerType.SOLID_FEED.trackerType ->
                screenNavigator.navigateTo(SolidsTrackerFragment.newInstance(moment, TrackerType.SOLID_FEED))
            // The bottle feed and nappy editors take only the moment, with no tracker type.
            TrackerType.BOTTLE_FEED.trackerType ->
                screenNavigator.navigateTo(BottleFeedFragment.newInstance(moment))
            TrackerType.NAPPY.trackerType ->
                screenNavigator.navigateTo(NappyManualFragment.newInstance(moment))
            TrackerType.TEMPERATURE.trackerType ->
                screenNavigator.navigateTo(TemperatureTrackerFragment.factory.newInstance(moment))
        }
    }

    fun openExampleSchedule(trackerType: TrackerType) {
        screenNavigator.navigateTo(ExampleSchedule.newInstance(trackerType))
    }

    fun openNappyReference() {
        // The page URL comes from applicationUtils for the nappy reference content, and the screen
        // is titled with the reference string.
        screenNavigator.navigateTo(WebViewFragment.newInstance(R.string.reference, applicationUtils.formatStaticHtmlUrl(ApplicationUtils.StaticHtmlContentType.NAPPY_REFERENCE), 3, true))
    }

    /**
     * A profile without a weight unit gets the KG label; the length label below falls back to CM
     * the same way.
     */
    fun getWeightUnitLabel(userProfile: BabySettings) = unitConverter.getUnitLabel(userProfile.getWeightUnit() ?: UnitConverter.Units.KG.constantUnit)

    fun getLengthUnitLabel(userProfile: BabySettings) = unitConverter.getUnitLabel(userProfile.getLengthUnit() ?: UnitConverter.Units.CM.constantUnit)

    fun getFluidUnitLabel(userProfile: BabySettings): String {
        var fluidUnitLabel = unitConverter.getUnitLabel(userProfile.getLiquidUnit() ?: UnitConverter.Units.ML.constantUnit)
        // The UK and US fluid ounce labels both collapse to the plain ounce label, and a profile
        // without a liquid unit gets the millilitre label.
        if (fluidUnitLabel == context.getString(R.string.uk_fl_oz) || fluidUnitLabel == context.getString(R.string.us_fl_oz)) {
            fluidUnitLabel = context.getString(R.string.oz)
        }
        return fluidUnitLabel
    }

    fun getTemperatureUnitLabel(userProfile: BabySettings) = unitConverter.getUnitLabel(userProfile.getTemperatureUnit() ?: UnitConverter.Units.CELSIUS.constantUnit)

    fun getSolidUnitLabel(context: Context, userProfile: BabySettings): String {
        // Solid amounts show ounces only for pound or stone weight units; a missing weight unit
        // counts as KG and gives grams.
        return if ((userProfile.getWeightUnit() ?: UnitConverter.Units.KG.constantUnit) in arrayListOf(UnitConverter.Units.LB.constantUnit, UnitConverter.Units.ST.constantUnit)) context.getString(R.string.oz) else context.getString(R.string.g)
    }

    fun getNursingSideLabel(momentItem: Moment): String {
        // The cast throws ClassCastException for anything but a NursingFeedMoment, which is why
        // addMomentItem calls this only for NURSING_FEED.
        momentItem as NursingFeedMoment
        var label = context.getString(R.string.nursing_left_side)
        val rightSide = context.getString(R.string.nursing_right_side)

        // For both sides the starting breast comes first, e.g. both starting right gives
        // right/left. Otherwise only startingBreast decides, and an unknown value gives an empty
        // second title.
        if (momentItem.nursingSide == "both" && momentItem.startingBreast == "left") {
            label = "$label/$rightSide"
        } else if (momentItem.nursingSide == "both" && momentItem.startingBreast == "right") {
            label = "$rightSide/$label"
        } else if (momentItem.startingBreast == "left") {
            label = label
        } else if (momentItem.startingBreast == "right") {
            label = rightSide
        } else {
            label = ""
        }
        return label
    }

    /**
     * A missing amount counts as 0, is converted by amountMeasurementParser into unit, then
     * formatted.
     */
    open fun convertValue(amount: Double?, unit: String?, isSummary: Boolean = true, highestBest: Boolean = false) =
            NumberFormatter.formatNumber(amountMeasurementParser.convertAmount(amount
                    ?: 0, unit!!))

    open fun formatMomentValue(trackerType: TrackerType, moment: Moment, unit: String?): String {
        return when (trackerType) {
            // Time-based types show the moment's duration formatted from milliseconds.
            TrackerType.SLEEPING,
            TrackerType.CRYING,
            TrackerType.NURSING_FEED -> TimeFormattingKt.formatDurationMillis(moment.duration)

            TrackerType.BOTTLE_FEED -> convertValue((moment as BottleFeedMoment).amount, unit)
            TrackerType.SOLID_FEED -> convertValue((moment as SolidFeedMoment).totalAmount, unit)
            TrackerType.EXPRESSING -> {
                val finalMoment = moment as ExpressingMoment
                // For millilitres each side is rounded with "%.1f" before summing, e.g. left 10.04
                // and right 20.06 give 10.0 + 20.1 = 30.1; other units sum the raw sides.
                if (unit.equals(UnitConverter.Units.ML.constantUnit)) {
                    convertValue(NumberFormatter.roundWithFormat(finalMoment.leftAmount, "%.1f") + NumberFormatter.roundWithFormat(finalMoment.rightAmount, "%.1f"), unit)
                } else convertValue(finalMoment.leftAmount + finalMoment.rightAmount, unit)
            }
            TrackerType.TEMPERATURE -> {
                // Temperatures are stored in the default unit and converted to the requested one,
                // with the default used when unit is null, then the unit symbol is appended.
                val defaultUnit = unit ?: AppConstants.defaultTemperatureUnit()
                "${NumberFormatter.formatNumber(unitConverter.convertTemperature(AppConstants.defaultTemperatureUnit(), defaultUnit, (moment as TemperatureMoment).temperature))}${unitConverter.getUnitSymbol(defaultUnit)}"
            }
            // Growth values are stored in KG or CM and converted to unit. A missing measurement
            // counts as 0.0, and a null unit shows the literal "0.0" with no conversion.
            TrackerType.GROWTH_WEIGHT -> unit?.let {
                unitConverter.convertUnit(UnitConverter.Units.KG.constantUnit, it, (moment as GrowthMoment).weight ?: 0.0).toString()
            }
                    ?: "0.0"
            TrackerType.GROWTH_HEIGHT -> unit?.let {
                unitConverter.convertUnit(UnitConverter.Units.CM.constantUnit, it, (moment as GrowthMoment).height ?: 0.0).toString()
            }
                    ?: "0.0"
            TrackerType.GROWTH_HEAD -> unit?.let {
                unitConverter.convertUnit(UnitConverter.Units.CM.constantUnit, it, (moment as GrowthMoment).head ?: 0.0).toString()
            }
                    ?: "0.0"
            TrackerType.NAPPY -> unitConverter.getNappyTypeLabel((moment as NappyMoment).nappyType)
            else -> ""
        }
    }
}
