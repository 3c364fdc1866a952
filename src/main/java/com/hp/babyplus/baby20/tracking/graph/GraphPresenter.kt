/*
 * Builds the chart model for one tracker type from the current baby's stored moments, and hands
 * the actual chart construction to the parser that PresenterFactory injects. start() must run
 * first: it loads the baby profile's units and birth date into lateinit fields, and
 * createChartItem, formatTitle and getDayLabel read those fields. Reading them before start()
 * throws UninitializedPropertyAccessException. createChartItem casts the injected parser to the
 * type each tracker branch expects, so the factory's tracker-to-parser pairing has to match those
 * casts. The nested chart-data classes carry the parser's entries, x-axis values and y-axis pair
 * back to the view.
 */
package com.hp.babyplus.baby20.tracking.graph

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.measurementparsers.ChartDataProvider
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser2
import com.hp.babyplus.baby20.tracking.measurementparsers.EntryFeedMeasurementParser
import com.hp.babyplus.baby20.tracking.measurementparsers.NappyMeasurementParser
import com.hp.babyplus.baby20.tracking.measurementparsers.NursingMeasurementParser
import com.hp.babyplus.baby20.tracking.measurementparsers.TemperatureParser
import com.hp.babyplus.baby20.tracking.measurementparsers.MeasurementChartSource
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import org.joda.time.DateTime
import java.util.LinkedList
import unnamed.BabyRoomDatabaseManager
import unnamed.ChartAxisFormatter
import unnamed.DatabaseManager
import unnamed.UnitDefaults
import unnamed.formatDateTime
import unnamed.formatLocalDateTime

/**
 * A presenter class creates and serves the chart data for the specific chart view. Instances are
 * created by [PresenterFactory] with the parser that matches the tracker type.
 */
class GraphPresenter(
    val babyRoomDatabaseManager: BabyRoomDatabaseManager,
    val databaseManager: DatabaseManager,
    val context: Context,
    private val measurementParser: ChartDataProvider
) :
    GraphView {
    /**
     * Set in start() from the profile, falling back to the ML constant when the profile gives an
     * empty string. Only the BOTTLE_FEED and EXPRESSING branches pass it to the parser.
     */
    private lateinit var liquidUnit: String
    /**
     * Set in start(), falling back to the KG constant when empty. Only the SOLID_FEED branch uses
     * it.
     */
    private lateinit var solidUnit: String
    /**
     * Empty when the profile has no temperature unit. It is passed unchanged to the temperature
     * parser.
     */
    private lateinit var temperatureUnit: String
    /**
     * Anchor for every week range and day label. Day offsets and time frames are counted from this
     * instant.
     */
    private lateinit var babyBirthDateTime: DateTime

    // Chart data representation models - mutable
    abstract class ChartData2(
        private var entries: List<*>,
        private var xAxisValues: List<*>,
        private var yAxisValues: Pair<*, *>
    ) {
        /**
         * Element types are whatever the parser produced. Callers cast the list items themselves,
         * because the list is declared as List<*>.
         */
        abstract fun getEntries2(): List<*>

        abstract fun getXAxisValues(): List<*>


        /**
         * Content of the pair differs depending on the implementation of the data provider.
         */
        abstract fun getYAxisValues(): Pair<*, *>
    }

    /**
     * Chart data with an optional unit and optional legends
     */
    class ExtendedChartData(
        entries: List<*>,
        xAxisValues: List<*>,
        yAxisValues: Pair<*, *>,
        private val unit: String? = "",
        private val legends: List<*>? = null
    ) : ChartData2(entries, xAxisValues, yAxisValues) {

        /**
         * The accessors below return these properties, which are assigned once from the
         * constructor arguments and never reassigned in this class.
         */
        private var entries4: List<*> = entries
        private var xAxisValues4: List<*> = xAxisValues
        private var yAxisValues4: Pair<*, *> = yAxisValues

        override fun getEntries2(): List<*> {
            return this.entries4
        }

        override fun getXAxisValues(): List<*> {
            return this.xAxisValues4
        }

        override fun getYAxisValues(): Pair<*, *> {
            return yAxisValues4
        }
    }


    /**
     * Models the average chart data
     */
    class AverageChartData(
        entries: List<*>,
        xAxisValues: List<*>,
        yAxisValues: Pair<*, *>,
        private val averageForTheWeek: String
    ) :
        ChartData2(entries, xAxisValues, yAxisValues) {

        /**
         * These hold the same references that were passed to the constructor, and the overridden
         * accessors return them.
         */
        private var entries3: List<*> = entries
        private var xAxisValues3: List<*> = xAxisValues
        private var yAxisValues3: Pair<*, *> = yAxisValues

        override fun getEntries2(): List<*> {
            return this.entries3
        }

        override fun getXAxisValues(): List<*> {
            return this.xAxisValues3
        }

        override fun getYAxisValues(): Pair<*, *> {
            return this.yAxisValues3
        }

        /**
         * The string is returned exactly as the parser formatted it. No unit or rounding is added
         * here.
         */
        fun getAverageForTheWeek(): String {
            return averageForTheWeek
        }
    }

    /**
     * Models the week chart data
     */
    class WeekChartData(
        entries: List<*>,
        xAxisValues: List<*>,
        yAxisValues: Pair<*, *>,
        private val valueForWeek: String,
        private val colorsArray: List<*>,
        private val legends: List<*>
    ) : ChartData2(entries, xAxisValues, yAxisValues) {

        /**
         * Week charts keep their own references, which the three overrides below read back.
         */
        private var entries2: List<*> = entries
        private var xAxisValues2: List<*> = xAxisValues
        private var yAxisValues2: Pair<*, *> = yAxisValues

        override fun getEntries2(): List<*> {
            return this.entries2
        }

        override fun getXAxisValues(): List<*> {
            return this.xAxisValues2
        }

        override fun getYAxisValues(): Pair<*, *> {
            return this.yAxisValues2
        }

        /**
         * In the fallback built by createChartItem, this list holds a single element, the
         * colorPrimary colour.
         */
        fun getColorsArray(): List<*> {
            return colorsArray
        }

        fun getLegends(): List<*> {
            return legends
        }

        fun getValueForWeek(): String {
            return valueForWeek
        }
    }

    /**
     * Reads the baby profile once per start. If the profile's units change later, call start()
     * again to pick them up.
     */
    override fun start() {
        super.start()

        val babyProfile = babyRoomDatabaseManager.getBabyProfile()

        // For example, if getLiquidUnit returns "", liquidUnit becomes
        // UnitConverter.Units.ML.constantUnit. Any non-empty value is kept as it is.
        this.liquidUnit = UnitDefaults.getLiquidUnit(babyProfile)
            .let { if (it.isNotEmpty()) it else UnitConverter.Units.ML.constantUnit }
        this.solidUnit = UnitDefaults.getSolidUnit(babyProfile)
            .let { if (it.isNotEmpty()) it else UnitConverter.Units.KG.constantUnit }
        // The stored birthdate is converted to Long and given to Joda's DateTime(long)
        // constructor, which reads it as epoch milliseconds.
        this.babyBirthDateTime =
            DateTime(babyRoomDatabaseManager.getCurrentBaby().birthdate.toLong())
        this.temperatureUnit = babyProfile.temperatureUnit ?: ""
    }

    override fun stop() {
        super.stop()
    }

    /**
     * Returns a specified chart of data. The type of the return value
     * is dependant on the the type of the data generator such as [DurationMeasurementParser]
     */
    override fun createChartItem(
        trackerType: TrackerType,
        timeFrame: Int?,
        showHours: Boolean
    ): ChartData2 {
        // return a specified chart

        return when (trackerType) {
            // Duration data has no measurement unit, so an empty string is passed. The factory
            // pairs SLEEPING with durationWeekCandleParser, which satisfies this cast.
            TrackerType.SLEEPING -> {
                val parser: DurationMeasurementParser = measurementParser as DurationMeasurementParser

                // Duration trackers query by the tracker's string key through getMomentsForBaby.
                // Measurement trackers below query by the enum through getMomentsByType.
                val momentsBasedOnType = babyRoomDatabaseManager.getMomentsForBaby(
                    trackerType.trackerType
                ) as List<Moment>
                with(parser) {
                    getChartData(
                        momentsBasedOnType,
                        trackerType,
                        babyBirthDateTime,
                        timeFrame,
                        "",
                        showHours
                    )
                }
            }
            // Whichever parser the factory chose must implement MeasurementChartSource, or this
            // cast throws ClassCastException. For NURSING_FEED that parser is nursingFeedParser
            // for BAR_CHART_WEEK and durationWeekCandleParser otherwise.
            TrackerType.CRYING,
            TrackerType.NURSING_FEED -> {
                val parser = measurementParser as MeasurementChartSource

                val momentsBasedOnType =
                    babyRoomDatabaseManager.getMomentsForBaby(
                        trackerType.trackerType
                    ) as List<Moment>

                parser
                    .getChartData(momentsBasedOnType, trackerType, babyBirthDateTime, timeFrame, "", showHours)
            }

            // Both liquid trackers share one branch and are labelled with liquidUnit, which
            // start() guarantees is non-empty.
            TrackerType.BOTTLE_FEED, TrackerType.EXPRESSING -> {
                val parser: MeasurementChartSource = measurementParser as MeasurementChartSource

                val momentsBasedOnType = babyRoomDatabaseManager.getMomentsByType(trackerType) as List<Moment>

                parser.getChartData(
                    momentsBasedOnType,
                    trackerType,
                    babyBirthDateTime,
                    timeFrame,
                    liquidUnit,
                    showHours
                )
            }

            // Same flow as the liquid branch, but it fetches SOLID_FEED moments and labels them
            // with solidUnit.
            TrackerType.SOLID_FEED -> {
                val parser: MeasurementChartSource = measurementParser as MeasurementChartSource

                val solidFeedMoments = babyRoomDatabaseManager.getMomentsByType(TrackerType.SOLID_FEED) as List<Moment>
                parser.getChartData(
                    solidFeedMoments,
                    trackerType,
                    babyBirthDateTime,
                    timeFrame,
                    solidUnit,
                    showHours
                )
            }

            // The temperature parser takes its arguments in a different order and has no showHours
            // flag, so that argument is ignored for this tracker.
            TrackerType.TEMPERATURE -> {
                val parser: TemperatureParser = measurementParser as TemperatureParser

                val temperatureMoments =
                    babyRoomDatabaseManager.getMomentsByType(TrackerType.TEMPERATURE) as List<Moment>
                parser.buildTemperatureChart(
                    temperatureMoments,
                    temperatureUnit,
                    timeFrame,
                    babyBirthDateTime
                )
            }

            // Nappy data is passed without a unit, like the duration trackers.
            TrackerType.NAPPY -> {
                val parser: MeasurementChartSource = measurementParser as MeasurementChartSource

                val nappyMoments =
                    babyRoomDatabaseManager.getMomentsByType(TrackerType.NAPPY) as List<Moment>
                parser.getChartData(
                    nappyMoments,
                    trackerType,
                    babyBirthDateTime,
                    timeFrame,
                    "",
                    showHours
                )
            }

            else -> {
                // Any other tracker gets an empty week chart (no entries, y pair of 0 and an empty
                // array) instead of null, so callers always receive a ChartData2.
                WeekChartData(
                    entries = ArrayList<Any>(),
                    xAxisValues = ArrayList<Any>(),
                    yAxisValues = Pair(0F, FloatArray(0)),
                    valueForWeek = "",
                    colorsArray = LinkedList<Int>().apply { add(ContextCompat.getColor(context, R.color.colorPrimary)) },
                    legends = emptyList<Any>()
                )
            }
        }
    }

    override fun formatTitle(timeFrame: Int?, chartData: ChartData2): String {
        // Requires a MeasurementChartSource whatever the tracker type; any other parser makes this
        // cast throw ClassCastException.
        val weekRange = (this.measurementParser as MeasurementChartSource).getWeekRange(this.babyBirthDateTime, timeFrame)
        // weekRange comes from the parser for the given time frame, counted from the birth date.
        val start = weekRange.start
        val startPlusOneDay = start.plusDays(1)
        val end =  weekRange.end
        val endPlusOneDay = end.plusDays(1)

        // Week charts show the range shifted forward one day. If weekRange spans day S to day E,
        // the title reads S+1 to E+1.
        var rangeStart = startPlusOneDay
        var rangeEnd = endPlusOneDay

        if (chartData is AverageChartData) {
            // average charts start one day and end two days earlier than the shifted range
            rangeStart = startPlusOneDay.minusDays(1)
            // Net effect for average charts: the title runs from S to E-1, the original start and
            // one day before the original end.
            rangeEnd = endPlusOneDay.minusDays(2)
        }

        // The end date always carries the year.
        val secondDateString: String =
            rangeEnd.formatLocalDateTime("d MMM yyyy").toString()
        // The start date repeats the year only when the range crosses a year boundary. Otherwise
        // the title has the form "d MMM - d MMM yyyy".
        return if (rangeStart.year() != rangeEnd.year()) {
            "${rangeStart.formatLocalDateTime("d MMM yyyy")} - $secondDateString"
        } else {
            "${rangeStart.formatLocalDateTime("d MMM")} - $secondDateString"
        }
    }

    /**
     * Delegates to the parser, so x-axis label formatting follows whichever parser the factory
     * injected.
     */
    override fun createAxisFormatter(xAxisValues: List<*>): IAxisValueFormatter {
        return this.measurementParser.createAxisFormatter(xAxisValues)
    }

    /**
     * Returns the parser's y-axis formatter. Nothing here adapts it to the unit fields.
     */
    override fun getChartBinding(): ChartAxisFormatter {
        return this.measurementParser.getYAxisFormatter()
    }

    /**
     * day is an offset from the birth date: 0 gives the birth date itself and 7 gives one week
     * later.
     */
    override fun getDayLabel(day: Int): String {
        val dateTime = babyBirthDateTime.plusDays(day)

        return dateTime.formatDateTime("d MMM yyyy").toString()
    }


    /**
     * In this code, the factory consults the chart type only for NURSING_FEED, where
     * BAR_CHART_WEEK selects a different parser.
     */
    enum class ChartType {
        LINE_CHART_WEEK,
        LINE_CHART_DAY,
        BAR_CHART_WEEK,
        BAR_CHART_DAY,
        CANDLE_CHART_WEEK
    }

    /**
     * A factory that holds the parsers and creates a presenter with the parser matching the tracker type.
     */
    class PresenterFactory(
        private val babyRoomDatabaseManager: BabyRoomDatabaseManager,
        private val databaseManager: DatabaseManager,
        private val context: Context,
        private val fluidMeasurementParser: EntryFeedMeasurementParser,
        private val nappyMeasurementParser: NappyMeasurementParser,
        private val durationParser: DurationMeasurementParser2,
        private val nursingFeedParser: NursingMeasurementParser,
        private val dayMeasurementParser: TemperatureParser,
        private val durationWeekCandleParser: DurationMeasurementParser
    ) {

        /**
         * Each call builds a new presenter, on which the caller must still call start(). SLEEPING
         * and CRYING get durationWeekCandleParser, NAPPY gets nappyMeasurementParser, TEMPERATURE
         * gets dayMeasurementParser, and every other type, including the feed trackers, gets
         * fluidMeasurementParser.
         */
        fun createPresenter(
            trackerType: TrackerType,
            chartType: ChartType
        ): GraphPresenter {
            // Return specific Presenter implementation
            return when (trackerType) {
                TrackerType.SLEEPING -> {
                    GraphPresenter(
                        babyRoomDatabaseManager = babyRoomDatabaseManager,
                        databaseManager = databaseManager,
                        context = context,
                        measurementParser = durationWeekCandleParser
                    )

                }
                TrackerType.CRYING -> {
                    GraphPresenter(
                        babyRoomDatabaseManager = babyRoomDatabaseManager,
                        databaseManager = databaseManager,
                        context = context,
                        measurementParser = durationWeekCandleParser
                    )

                }

                TrackerType.NURSING_FEED -> {
                    // Only the weekly bar chart uses the nursing parser; every other chart type
                    // falls back to the duration candle parser.
                    if (chartType == ChartType.BAR_CHART_WEEK) {
                        GraphPresenter(
                            babyRoomDatabaseManager = babyRoomDatabaseManager,
                            databaseManager = databaseManager,
                            context = context,
                            measurementParser = nursingFeedParser
                        )
                    } else {
                        GraphPresenter(
                            babyRoomDatabaseManager = babyRoomDatabaseManager,
                            databaseManager = databaseManager,
                            context = context,
                            measurementParser = durationWeekCandleParser
                        )
                    }
                }

                TrackerType.NAPPY -> {
                    GraphPresenter(
                        babyRoomDatabaseManager = babyRoomDatabaseManager,
                        databaseManager = databaseManager,
                        context = context,
                        measurementParser = nappyMeasurementParser
                    )
                }

                TrackerType.TEMPERATURE -> {
                    GraphPresenter(
                        babyRoomDatabaseManager = babyRoomDatabaseManager,
                        databaseManager = databaseManager,
                        context = context,
                        measurementParser = dayMeasurementParser
                    )
                }
                else -> {
                    // Covers BOTTLE_FEED, EXPRESSING and SOLID_FEED, whose createChartItem
                    // branches cast this parser to MeasurementChartSource.
                    GraphPresenter(
                        babyRoomDatabaseManager = babyRoomDatabaseManager,
                        databaseManager = databaseManager,
                        context = context,
                        measurementParser = fluidMeasurementParser
                    )
                }
            }
        }
    }
}
