/*
 * Draws a WHO growth chart for one tracker type: nine percentile curves built from `dataPoints`,
 * the baby's own measurements and background bars on a combined chart, with age in months on the x
 * axis. `onStart` calls `refreshChart`, which configures the axes and rebuilds the data. Building
 * the data runs `getGrowthData`, which sets `latestEntry`, `lastStartDate`, `minEntry` and
 * `exceedsMaxAge`. It then pushes values into the `GrowthDataModel`, scrolls to the latest
 * measurement, fits the y axis and computes the percentile text. Panning calls `updateYAxis` again
 * through `onChartTranslate`, so the y range follows the visible months. Subclasses supply
 * `trackerType`, and `dataPoints` must be assigned before any chart method runs.
 */
package com.hp.babyplus.baby20.tracking.growth

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.databinding.ObservableField
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.DataRenderer
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.TrackerType
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import unnamed.AgePercentiles
import unnamed.AppSubComponent
import unnamed.BaseFilteredFragment
import unnamed.BufferedBarChartRenderer
import unnamed.ChartTouchHandler
import androidx.core.content.ContextCompat
import unnamed.FillLineChartRenderer
import unnamed.FillLineDataSet
import unnamed.GrowthChartBinding
import unnamed.GrowthView
import unnamed.Registrable
import androidx.databinding.DataBindingUtil
import unnamed.withLineWidth
import kotlin.math.abs

/**
 * Acts as its own contract view and as the chart's gesture listener, so presenter calls and chart
 * callbacks both come back to this instance.
 */
abstract class WHOGraphFragment : BaseFilteredFragment<GrowthView, Registrable>(),
    Registrable, GrowthDataModel.UnitSystemChangedListener, OnChartGestureListener {

    @javax.inject.Inject lateinit var appContext: Context
    @javax.inject.Inject lateinit var unitConverter: UnitConverter
    /**
     * Assigned in `onViewInflated` and released in `onDestroyView`, so it only exists while the
     * view does; reading it earlier throws.
     */
    lateinit var growthDataModel: GrowthDataModel

    abstract val trackerType: TrackerType

    private var binding: GrowthChartBinding? = null

    var percentileData: WHOPercentileData? = null
    /**
     * Percentile table whose `age` is in days: `createPercentileLineData` divides it by 30 for the
     * x axis, and `percentileAtAge` matches it against day counts.
     */
    lateinit var dataPoints: List<AgePercentiles>

    /**
     * Reused list: `getGrowthData` clears and refills it on each call and returns this same
     * instance as the entries of the `ACTUAL_DATA` line.
     */
    private val growthEntries = arrayListOf<Entry>()
    /**
     * The last measurement added by `getGrowthData`. The birth entry is inserted at index 0 only
     * afterwards, so it is never picked here.
     */
    private var latestEntry: Entry? = null
    /**
     * Start date of the moment behind `latestEntry`. `createEntry` overwrites it on each entry it
     * makes, and the loop walks backwards, so the last write matches the last entry added.
     */
    private var lastStartDate: Double? = null

    /**
     * Set by `getGrowthData` once any moment is more than 12.2 months after birth;
     * `updatePercentileText` then hides the model.
     */
    private var exceedsMaxAge = false

    /**
     * `Float.MAX_VALUE` means no measurement below the birth p1 value has been seen; `updateYAxis`
     * checks for this value before widening the axis.
     */
    private var minEntry: Entry = Entry(
        Float.MAX_VALUE,
        Float.MAX_VALUE
    )

    @ColorInt
    private fun getColorCompat(@ColorRes id: Int) =
        ContextCompat.getColor(requireContext(), id)

    override fun onUnitSystemChanged(newUnitSystem: GrowthDataModel.UnitSystem) {
        TODO("not implemented")
    }

    /////////////////////////////////////////////
    // Interface Implementation
    /////////////////////////////////////////////

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartLongPressed(me: MotionEvent?) {}

    override fun onChartDoubleTapped(me: MotionEvent?) {}

    override fun onChartSingleTapped(me: MotionEvent?) {}

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

    /**
     * Each pan refits the y range to the window now visible, since `updateYAxis` without an entry
     * uses `highestVisibleX`. A strong upward drag (dY below -300) is also passed to the
     * `ChartTouchHandler` installed in `configureChart`. The `as?` cast skips that call if another
     * listener is set.
     */
    override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
        updateYAxis()
        if (dY < -300f) (binding?.combinedChartWHO?.onTouchListener as? ChartTouchHandler)?.handleTouch(me)
    }

    /**
     * Runs for each new view. It binds the layout and builds a fresh model whose unit system
     * starts from the presenter's setting for this tracker.
     */
    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
        GrowthDataModel.initialize(appContext)
        growthDataModel = GrowthDataModel(
            ObservableField(presenter.getUnitSystem(trackerType)),
            this, growthTypeField(trackerType), unitConverter
        )
        binding?.bindGrowthDataModel(growthDataModel)
    }

    override fun getLayoutResId() = R.layout.fragment_who_graph

    /**
     * Rebuilds the whole chart each time the fragment starts, so data changed elsewhere shows up
     * on return.
     */
    override fun onStart() {
        super.onStart()
        refreshChart()
    }

    override fun onDestroyView() {
        // Cleared before super, so callbacks that arrive after the view is gone find a null
        // binding and do nothing. The model goes with the view (onViewInflated builds a new one),
        // so its callbacks on the growth type's shared fields are removed.
        binding = null
        growthDataModel.release()
        super.onDestroyView()
    }

    override fun createPresenter(appSubComponent: AppSubComponent) =
        appSubComponent.growthViewPresenter()

    /**
     * Injection happens here, so `appContext` and `unitConverter` can only be used after this
     * call.
     */
    override fun createContractView(appSubComponent: AppSubComponent): Registrable {
        appSubComponent.inject(this)
        return this
    }

    /////////////////////////////////////////////
    // Chart
    /////////////////////////////////////////////

    fun refreshChart() {
        // The order matters here. setupCombinedChart builds the actual data set through
        // getGrowthData, which sets latestEntry and lastStartDate. updateGrowthValue and the
        // scroll below read both of those; updateGrowthValue's change arrow also reads the birth
        // value that updateGrowthDataModel sets.
        configureChart()
        setupCombinedChart()
        updateGrowthDataModel()
        updateGrowthValue()
        // Puts the viewport's left edge `labelCount / 2` months before the latest point, so that
        // point lands mid-window. For example, with 4 labels and the latest entry at 7.5 months
        // the view moves to 5.5 and animates for 2000 ms.
        latestEntry?.let { latestEntryX ->
            binding?.apply {
                combinedChartWHO.moveViewToAnimated(
                    latestEntryX.x - combinedChartWHO.xAxis.labelCount / 2,
                    latestEntryX.y,
                    YAxis.AxisDependency.LEFT,
                    2000L
                )
            }
        }
        // Passes the latest entry rather than relying on the visible range, because the scroll
        // above is still animating at this point.
        updateYAxis(latestEntry)
        updatePercentileText()
    }

    /**
     * `lastStartDate` is null when no measurement produced an entry, and it is passed to
     * `formatValue` as null.
     */
    fun updateGrowthValue() =
        growthDataModel.updateFromEntry(latestEntry, presenter.formatValue(lastStartDate))

    /**
     * The fields are set on the `GrowthType` constant itself, so every model holding the same type
     * sees these values.
     */
    fun updateGrowthDataModel() {
        growthDataModel.growthType.set(
            GrowthDataModel.GrowthType.findByTrackerType(trackerType).apply {
                birthDate.set(presenter.babyName)
                birthValue.set(presenter.getGrowthValue(this))
            },
        )
    }

    /**
     * Keeps the lowest entry that falls below the p1 value at age 0. Every entry is compared with
     * the birth row, whatever its own age. With a birth p1 of 2.3 and entries 2.1 then 2.0,
     * minEntry ends at 2.0, and 3.5 is ignored.
     */
    fun trackMinEntry(entry: Entry) {
        if (entry.y < percentileAtAge(0).p1 && entry.y < minEntry.y) minEntry = entry
    }

    fun updatePercentileText() {
        if (exceedsMaxAge) {
            growthDataModel.hide()
            return
        }
        // Cleared first, so an early return below leaves no stale percentile from the previous
        // data.
        growthDataModel.displayText.set("")
        val lastEntry = latestEntry ?: return
        val chart = binding?.combinedChartWHO ?: return

        val lineDataSets = (chart.data as CombinedData).lineData.dataSets as? ArrayList<LineDataSet> ?: arrayListOf()
        // Every line except the baby's own measurements is a percentile curve
        val percentileFields = lineDataSets.filter { it.label != "ACTUAL_DATA" }

        // The percentile curves are added in ascending order, so the last one is p99 and the first
        // is p1. A value above p99 is labelled 100 and a value below p1 is labelled 0.
        // `getEntryForXValue` takes the curve point nearest the latest x.
        if (percentileFields[percentileFields.lastIndex].getEntryForXValue(lastEntry.x, lastEntry.y).y < lastEntry.y) {
            growthDataModel.displayText.set(percentileLabel(100).get())
            return
        }

        if (percentileFields[0].getEntryForXValue(lastEntry.x, lastEntry.y).y > lastEntry.y) {
            growthDataModel.displayText.set(percentileLabel(0).get())
            return
        }

        // Interpolate the percentile between the two curves enclosing the latest value
        for (index in 0 until percentileFields.size - 1) {
            val point1 = percentileFields[index]
            val point2 = percentileFields[index + 1]
            // `createLineDataSet` builds a `FillLineDataSet` for every label except `ACTUAL_DATA`;
            // the check exposes its `percentile`.
            if (point1 is FillLineDataSet && point2 is FillLineDataSet) {
                val entry1 = point1.getEntryForXValue(lastEntry.x, lastEntry.y)
                val entry2 = point2.getEntryForXValue(lastEntry.x, lastEntry.y)

                // Linear interpolation between the two enclosing curves. For example, with p25 at
                // 7.0, p50 at 8.0 and the latest value 7.4: temp = 25 / 1.0 = 25, and 25 + 0.4 ×
                // 25 = 35, so the label shows 35.
                if (entry1.y <= lastEntry.y && entry2.y >= lastEntry.y) {
                    val temp: Float =
                        (point2.percentile - point1.percentile) / (entry2.y - entry1.y)
                    growthDataModel.displayText.set(percentileLabel(Math.round(point1.percentile + (lastEntry.y - entry1.y) * temp)).get())
                    return
                }
            }
        }
    }

    /**
     * Fits the y range to the window that ends at `clampedX`. The minimum is p1 at the window's
     * left edge and the maximum is p99 at its right edge, both converted from months to days
     * (×30). With 4 labels and an entry at 7 months, x = 9, so the minimum is p1 at day 150 and
     * the maximum is p99 at day 270.
     */
    fun updateYAxis(xValue: Entry? = null) {
        binding?.combinedChartWHO?.apply {
            var min =
                percentileAtAge(((clampedX(xValue, xAxis.labelCount.toFloat()) - xAxis.labelCount) * 30).toInt()).p1
            // Lowers the minimum to make room for a measurement below p1. When `minEntry.y` is
            // below min, the result equals `minEntry.y`: a min of 6.0 with a `minEntry` of 2.0
            // gives 2.0. Half a granularity step is then left as a margin.
            if (minEntry.y != Float.MAX_VALUE)
                min -= abs(min - minEntry.y)

            axisLeft.axisMinimum = min - axisLeft.granularity / 2

            axisLeft.axisMaximum =
                percentileAtAge((clampedX(xValue, xAxis.labelCount.toFloat()) * 30).toInt()).p99

            // New axis limits only take effect after the chart recomputes its data and redraws.
            data?.notifyDataChanged()
            notifyDataSetChanged()
            invalidate()
        }
    }

    /////////////////////////////////////////////
    // Setup - Chart configuration
    /////////////////////////////////////////////

    fun configureChart() {
        // One grey is used for axis text, grid lines and the border.
        val textColor = getColorCompat(R.color.grey2_DCDCE0)

        binding?.combinedChartWHO?.apply {
            axisRight.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                // The x axis spans 0–12 months in whole-month steps; `setupCombinedChart` shows 4
                // months at a time.
                axisMinimum = 0f
                axisMaximum = 12f

                labelCount = 4
                granularity = 1f

                setDrawGridLines(false)
                this.textColor = textColor
            }

            axisLeft.apply {
                // Label count and step come from the table's overall span (see `ageStep`). The
                // initial maximum is p99 at `(labelCount + 1) × 30` = 150 days, until
                // `updateYAxis` refits it.
                labelCount = axisLabelCount()
                granularity = ageStep()

                axisMinimum = granularity / 2
                axisMaximum = percentileAtAge(((xAxis.labelCount + 1) * 30f).toInt()).p99
                gridColor = textColor
                gridLineWidth = 1f
                this.textColor = textColor
            }

            legend.isEnabled = false
            description.isEnabled = false

            setDrawBorders(true)
            setBorderColor(textColor)

            // Zooming is off; only panning moves the view, and each pan refits the y axis through
            // `onChartTranslate`.
            setScaleEnabled(false)

            disallowInterceptTouch = true

            onChartGestureListener = this@WHOGraphFragment
            setOnTouchListener(ChartTouchHandler(this, viewPortHandler.matrixTouch, 3f))
        }
    }

    /**
     * Y label step: 5 when the span from the first row's p1 to the last row's p99 exceeds 15
     * units, otherwise 1. A span of 45–80 gives 5; a span of 2.1–12.0 gives 1.
     */
    fun ageStep(): Float =
        if (dataPoints[dataPoints.lastIndex].p99 - dataPoints[0].p1 > 15f) 5f else 1f

    /**
     * Span divided by the step, plus one. A span of 35 with step 5 gives 8 labels; 9.9 with step 1
     * gives 10.
     */
    fun axisLabelCount(): Int =
        ((dataPoints[dataPoints.lastIndex].p99 - dataPoints[0].p1) / ageStep()).toInt() + 1

    fun setupCombinedChart() {
        val data = CombinedData().apply {
            // Building the line data also runs `getGrowthData` through `createActualDataSet`. The
            // fields that `refreshChart` reads afterwards are set by this call.
            setData(createPercentileLineData())
            setData(createBackgroundBars())
        }

        binding?.apply {
            combinedChartWHO.apply {
                this.data = data
                setVisibleXRangeMaximum(4f)

                // Replaces the combined chart's default sub-renderers. The bar renderer is listed
                // first, so the background bars are drawn before the lines.
                val rendererList =
                    arrayListOf<DataRenderer>(
                        BufferedBarChartRenderer(this, animator, viewPortHandler),
                        FillLineChartRenderer(this, animator, viewPortHandler)
                    )
                (renderer as CombinedChartRenderer).setSubRenderers(rendererList)

                this.data?.notifyDataChanged()
                notifyDataSetChanged()
                invalidate()
            }
        }
    }

    /**
     * Returns the right edge of the window to fit: the entry's x plus half the label count, or the
     * highest visible x, kept between `labelCount` and the x maximum. With 4 labels, an entry at 1
     * month gives 4 and one at 11.5 gives 12. Without a binding it returns 0.
     */
    fun clampedX(xValue: Entry?, labelCount: Float): Float {
        return binding?.combinedChartWHO?.let { chart ->
            val xMax = chart.xAxis.mAxisMaximum
            val x =
                xValue?.let { entry -> entry.x + labelCount / 2 }
                    ?: chart.highestVisibleX
            when {
                x < labelCount -> labelCount
                x > xMax -> xMax
                else -> x
            }
        } ?: 0f
    }

    /**
     * Needs an exact whole-day match and takes the first row found. For a day with no row it falls
     * back to the last row, so `percentileAtAge(0)` is the birth row.
     */
    fun percentileAtAge(i: Int) =
        dataPoints.filter { it.age.toInt() == i }
            .takeIf { it.isNotEmpty() }?.get(0) ?: dataPoints[dataPoints.lastIndex]

    /////////////////////////////////////////////
    // Setup - Datapoints (date)
    /////////////////////////////////////////////

    fun getGrowthData(d1: DateTime): ArrayList<Entry> {
        // Cleared so repeated refreshes don't stack entries; the returned list is this field
        // itself.
        growthEntries.clear()
        val moments = presenter.getDataPoints(trackerType) as? ArrayList<GrowthMoment> ?: arrayListOf()
        for (i in moments.size - 1 downTo 0) {
            val dataPoint = moments[i]

            // Whole days from birth to the start of the measurement day, divided by 30 to give
            // months. For example, 75 days gives 2.5.
            val days = Days.daysBetween(
                d1,
                DateTime(dataPoint.startdate).withTimeAtStartOfDay()
            ).days
            val ageMonths = days / 30f

            // The entry is still added; the flag only switches off the percentile text.
            if (ageMonths > 12.2f)
                exceedsMaxAge = true
            val entry: Entry? = when (trackerType) {
                TrackerType.GROWTH_WEIGHT -> dataPoint.createEntry(ageMonths) { moment ->
                    moment.weight
                }
                TrackerType.GROWTH_HEIGHT -> dataPoint.createEntry(ageMonths) { moment ->
                    moment.height
                }
                TrackerType.GROWTH_HEAD -> dataPoint.createEntry(ageMonths) { moment ->
                    moment.head
                }
                else -> null
            }
            // Moments whose value is missing or not positive yield no entry and are skipped.
            entry?.let {
                growthEntries.add(entry)
                trackMinEntry(it)
            }
        }
        when {
            growthEntries.isNotEmpty() -> {
                latestEntry = growthEntries[growthEntries.size - 1]
            }
            else -> {
                latestEntry = null
                lastStartDate = null
            }
        }
        // Inserted after `latestEntry` is chosen, at index 0, so the birth value never becomes the
        // latest entry.
        addBirthEntry(growthEntries)
        return growthEntries
    }

    /**
     * Returns null for a missing, zero or negative value. When it returns an entry, it also
     * records the moment's start date in `lastStartDate`.
     */
    fun GrowthMoment.createEntry(age: Float, valueOf: (GrowthMoment) -> Double?): Entry? =
        valueOf(this)?.takeIf { it > 0 }
            ?.let { weight ->
                lastStartDate = startdate.toDouble()
                Entry(age, weight.toFloat())
            }

    /**
     * Converts the profile's birth value from kg or cm to the display unit. Weight uses the
     * presenter's unit system; length and head use the user profile's length unit, or an empty
     * string if that is null. A missing value becomes 0, and then no entry is added.
     */
    fun addBirthEntry(entries: ArrayList<Entry>) {
        val baby = presenter.babyProfile
        val birthValue = when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> {
                if (baby.birthweight?.toDouble() != null) {
                    unitConverter.convertUnit(
                        UnitConverter.Units.KG.constantUnit,
                        presenter.getUnitSystem(trackerType).unitSystem,
                        baby.birthweight?.toDouble() as Double
                    ).toFloat()
                } else 0f
            }
            TrackerType.GROWTH_HEIGHT -> {
                if (baby.birthlength?.toDouble() != null) {
                    unitConverter.convertUnit(
                        UnitConverter.Units.CM.constantUnit,
                        presenter.userProfile.lengthUnit ?: "",
                        baby.birthlength?.toDouble() as Double
                    ).toFloat()
                } else 0f
            }
            TrackerType.GROWTH_HEAD -> {
                if (baby.birthhead?.toDouble() != null) {
                    unitConverter.convertUnit(
                        UnitConverter.Units.CM.constantUnit,
                        presenter.userProfile.lengthUnit ?: "",
                        baby.birthhead?.toDouble() as Double
                    ).toFloat()
                } else 0f
            }
            else -> 0f
        }

        if (birthValue > 0F) {
            entries.add(
                0,
                Entry(
                    0.0F, birthValue
                )
            )
        }
    }

    /////////////////////////////////////////////
    // Setup - LineData Creation
    /////////////////////////////////////////////

    fun createPercentileLineData(): LineData {
        val p1 = arrayListOf<Entry>()
        val p5 = arrayListOf<Entry>()
        val p10 = arrayListOf<Entry>()
        val p25 = arrayListOf<Entry>()
        val p50 = arrayListOf<Entry>()
        val p75 = arrayListOf<Entry>()
        val p90 = arrayListOf<Entry>()
        val p95 = arrayListOf<Entry>()
        val p99 = arrayListOf<Entry>()

        // Each table row gives one point per curve, with x in months (age in days / 30).
        dataPoints.forEach {
            val age = it.age / 30
            p1.add(Entry(age, it.p1))
            p5.add(Entry(age, it.p5))
            p10.add(Entry(age, it.p10))
            p25.add(Entry(age, it.p25))
            p50.add(Entry(age, it.p50))
            p75.add(Entry(age, it.p75))
            p90.add(Entry(age, it.p90))
            p95.add(Entry(age, it.p95))
            p99.add(Entry(age, it.p99))
        }

        val dataSets: ArrayList<ILineDataSet> = arrayListOf()
        // Added in ascending percentile order, which `updatePercentileText` relies on. Fill alpha
        // rises from 40 at the outer bands to 160 at p50; p1 and p99 use 255, and p1 has its own
        // colour.
        dataSets.add(createLineDataSet(p1, getColorCompat(R.color.x_pink_light), 255, percentile = 1f, label = "p1"))
        dataSets.add(createLineDataSet(p5, getColorCompat(R.color.growth_who_band_fill_color), 40, percentile = 5f, label = "p5"))
        dataSets.add(createLineDataSet(p10, getColorCompat(R.color.growth_who_band_fill_color), 80, percentile = 10f, label = "p10"))
        dataSets.add(createLineDataSet(p25, getColorCompat(R.color.growth_who_band_fill_color), 120, percentile = 25f, label = "p25"))
        dataSets.add(
            createLineDataSet(
                p50, getColorCompat(R.color.growth_who_band_fill_color), 160, percentile = 50f, label = "p50"
            ).withLineWidth(1F)
        )
        dataSets.add(createLineDataSet(p75, getColorCompat(R.color.growth_who_band_fill_color), 120, percentile = 75f, label = "p75"))
        dataSets.add(createLineDataSet(p90, getColorCompat(R.color.growth_who_band_fill_color), 80, percentile = 90f, label = "p90"))
        dataSets.add(createLineDataSet(p95, getColorCompat(R.color.growth_who_band_fill_color), 40, percentile = 95f, label = "p95"))
        dataSets.add(createLineDataSet(p99, getColorCompat(R.color.growth_who_band_fill_color), 255, percentile = 99f, label = "p99"))
        // The measured line goes last, so it comes after every percentile curve in the data.
        dataSets.add(createActualDataSet())

        return LineData(dataSets)
    }

    fun createLineDataSet(
        entries: ArrayList<Entry>, @ColorInt fillColor: Int, fillAlpha: Int,
        @ColorInt lineColor: Int = fillColor,
        percentile: Float,
        label: String
    ): LineDataSet {
        // Only `ACTUAL_DATA` gets a plain `LineDataSet`. Every other label becomes a
        // `FillLineDataSet` that carries its percentile, and the `percentile` argument is unused
        // for the plain set.
        val result = if(label == "ACTUAL_DATA") LineDataSet(entries, label) else FillLineDataSet(entries, percentile, label)
        return result.apply {
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawValues(false)

            setDrawCircles(false)

            setFillColor(fillColor)
            setFillAlpha(fillAlpha)
            setDrawFilled(true)

            color = lineColor
            // The line colour defaults to the fill colour and the width is 0.01, so percentile
            // curves appear mostly as their fills.
            lineWidth = 0.01f

            setDrawCircleHole(false)

            isHighlightEnabled = false
        }
    }

    fun createBackgroundBars(): BarData {
        val entries = arrayListOf<BarEntry>()
        // A pair of bars (+100 and −100) at each even month from 0 to 12, one month wide. This
        // leaves odd months bare and gives alternating vertical stripes across any y range within
        // ±100.
        for (i in 0..12 step 2) {
            entries.add(BarEntry(i.toFloat(), 100f))
            entries.add(BarEntry(i.toFloat(), -100f))
        }
        val dataSet = BarDataSet(entries, "BackgroundBarDataSet").apply {
            color = getColorCompat(R.color.who_graph_background_bars)
            isHighlightEnabled = false
        }
        return BarData(dataSet).apply {
            barWidth = 1f
        }
    }

    fun createActualDataSet(): LineDataSet {
        // The birth date in millis, taken at the start of its day, anchors the day counts in
        // `getGrowthData`.
        val renderEntries = getGrowthData(DateTime(presenter.babyProfile.birthdate.toLong()).withTimeAtStartOfDay())
        val actualDataSet = createLineDataSet(
            renderEntries,
            getColorCompat(R.color.blue),
            255,
            percentile = -1f,
            label = "ACTUAL_DATA"
        )
        actualDataSet.apply {
            // The thicker width is only applied while the fragment has a context.
            context?.let {
                withLineWidth(it.resources.getDimensionPixelSize(R.dimen.graph_data_line_width_overview).toFloat())
            }

            setCircleColor(getColorCompat(R.color.blue))
            setDrawCircles(true)
            setDrawCircleHole(true)
            setDrawFilled(false)
        }
        return actualDataSet
    }

    /////////////////////////////////////////////
    // Setup - Model
    /////////////////////////////////////////////

    fun growthTypeField(type: TrackerType) : ObservableField<GrowthDataModel.GrowthType> =
        when (type) {
            // Any other tracker type falls back to `WEIGHT`.
            TrackerType.GROWTH_WEIGHT -> ObservableField(GrowthDataModel.GrowthType.WEIGHT)
            TrackerType.GROWTH_HEIGHT -> ObservableField(GrowthDataModel.GrowthType.HEIGHT)
            TrackerType.GROWTH_HEAD -> ObservableField(GrowthDataModel.GrowthType.HEAD)
            else -> ObservableField(GrowthDataModel.GrowthType.WEIGHT)
        }

    /**
     * Fills the percentile string with the baby's name, the lowercased type title and the rounded
     * percentile. `growthType` must hold a value, or the `!!` throws.
     */
    fun percentileLabel(percentile: Int) =
        ObservableField(
            String.format(
                getString(R.string.growth_percentile),
                presenter.babyProfile.name,
                growthDataModel.growthType.get()!!.title.lowercase(Locale.getDefault()),
                percentile
            )
        )
}
