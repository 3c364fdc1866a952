/*
 * Shows one tracker's chart on a combined chart: weekly data as bars, average data as candles, and
 * any other chart data as a line. On each start, the fragment reads its arguments and asks the
 * presenter for chart data. It then styles the chart, fills or refreshes its data set, swaps in
 * the tracker bar renderer, and updates the header. Touch and gesture callbacks switch candle
 * highlighting and the value-selected listener on and off. A tapped entry that carries a Moment
 * posts a tracker-type event and opens the matching manual entry screen. The binding, chartData,
 * trackerState and showToolTip are shared across these steps.
 */
package com.hp.babyplus.baby20.tracking.graph

import android.graphics.Paint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter.AverageChartData
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter.ChartData2
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter.ExtendedChartData
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter.WeekChartData
import com.hp.babyplus.baby20.tracking.graph.growth_who.CustomCombinedChart
import com.hp.babyplus.baby20.tracking.soothing.manual.NursingManualFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualFragment
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType

import javax.inject.Inject

import unnamed.AppSubComponent
import unnamed.BabyPlusAnalytics
import unnamed.BaseFilteredFragment
import unnamed.BaseSource
import unnamed.CombinedChartHighlighter
import unnamed.CombinedChartXAxisRenderer
import unnamed.CustomYAxisRenderer
import unnamed.GeneratedBindingBase
import unnamed.TrackerHighlightRenderer
import unnamed.TrackerSelectionState
import unnamed.TrackerTypeChangedEvent

/**
 * Serves as its own view contract, chart value listener and chart gesture listener, so the chart
 * calls straight back into this fragment.
 */
class GraphFragment : BaseFilteredFragment<GraphView, BaseSource>(), BaseSource,
    OnChartValueSelectedListener, OnChartGestureListener {

    /**
     * Filled by appSubComponent.inject in createContractView, together with eventBusWrapper.
     */
    @Inject
    lateinit var presenterFactory: BabyPlusAnalytics
    /**
     * Used in onValueSelected to post a TrackerTypeChangedEvent before navigating.
     */
    @Inject
    lateinit var eventBusWrapper: EventBusWrapper
    /**
     * Null until onViewInflated and again after onDestroyView, which is why every use goes through
     * a safe call.
     */
    private var binding: GeneratedBindingBase? = null
    /**
     * Read from the "SHOW_TOOL_TIP" argument. It decides whether a marker is installed and how bar
     * highlights are coloured.
     */
    private var showToolTip = false
    /**
     * Assigned only in setupChartData when arguments exist. updateHeader reads it right after in
     * onStart, so a fragment without arguments would fail there; newInstance always sets them.
     */
    private lateinit var chartData: ChartData2
    /**
     * Bound to the layout as its view model. It holds the tracker type and the switch label text
     * that toggleScatterGraph compares against.
     */
    private var trackerState =
        TrackerSelectionState(trackerState = TrackerType.UNKNOWN)

    companion object {
        // Callers pass a bundle carrying "TRACKER_TYPE", "CHART_TYPE", "WEEK_OR_DAY_NUMBER" and
        // "SHOW_TOOL_TIP", the keys this fragment reads.
        fun newInstance(bundle: Bundle): GraphFragment {
            return GraphFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind<GeneratedBindingBase>(inflatedView)
        // Binding trackerState here lets label changes from setSwitchLabel reach the layout.
        binding?.setViewModel(trackerState)
        // The starting label must be switch_to_scatter_graph, because toggleScatterGraph treats
        // that exact text as the line-graph state.
        setSwitchLabel(R.string.switch_to_scatter_graph)
        binding?.titleText?.setOnClickListener {
            toggleScatterGraph()
        }
        super.onViewInflated(inflatedView)
    }

    override fun getLayoutResId() = R.layout.graph_layout

    /**
     * A missing "CHART_TYPE" falls back to BAR_CHART_WEEK. A name that matches no ChartType makes
     * valueOf throw IllegalArgumentException.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): GraphPresenter {
        return appSubComponent.graphPresenterFactory().createPresenter(
            TrackerType.getType(
                arguments?.getInt(
                    "TRACKER_TYPE"
                )
            ), GraphPresenter.ChartType.valueOf(
                arguments?.getString(
                    "CHART_TYPE"
                ) ?: "BAR_CHART_WEEK"
            )
        )
    }

    /**
     * apply returns the fragment itself, so after its fields are injected it becomes the contract
     * view.
     */
    override fun createContractView(appSubComponent: AppSubComponent) = apply {
        appSubComponent.inject(this)
    }

    /**
     * The order matters. setupChart styles the chart before updateChartData assigns data, and the
     * renderer swap runs last. CombinedChart builds its sub-renderers when data is assigned, so
     * before that the list would be empty.
     */
    private fun setupChartData() {
        arguments?.apply {
            // Must be set before setupChart, since setupMarker and configureBarHighlight read it.
            showToolTip = getBoolean("SHOW_TOOL_TIP")
            // getInt returns 0 when the key is missing, and TrackerType.getType maps that value.
            trackerState.trackerState = TrackerType.getType(getInt("TRACKER_TYPE"))
            chartData = presenter.createChartItem(
                trackerState.trackerState,
                getInt("WEEK_OR_DAY_NUMBER"),
                showToolTip
            )

            // Nothing beyond the highlighter is set up when the view is already gone.
            binding?.combinedChart?.let {
                setupChart(chartData, it)
                updateChartData(chartData, it)
                val combinedChartRenderer = it.renderer as CombinedChartRenderer
                // Only plain BarChartRenderers are replaced. The `!is TrackerHighlightRenderer`
                // check keeps a later onStart from replacing a renderer swapped in on an earlier
                // one. The list is written by index, which swaps elements without adding or
                // removing any.
                combinedChartRenderer.subRenderers.let { dataRenderers ->
                    if (!dataRenderers.isEmpty()) {
                        // Swap the default bar renderer for the tracker-specific one
                        dataRenderers.forEachIndexed { index, dataRenderer ->
                            if (dataRenderer is BarChartRenderer
                                && dataRenderer !is TrackerHighlightRenderer
                            ) {
                                dataRenderers[index] = TrackerHighlightRenderer(
                                    it,
                                    it.animator,
                                    it.viewPortHandler,
                                    trackerState.trackerState,
                                    context?.applicationContext as BabyPlusApp
                                )
                            }
                        }
                    }
                }
            }
            // Has an effect only for AverageChartData.
            setCandleHighlighter()
        }
    }

    private fun setCandleHighlighter() {
        if (chartData is AverageChartData) {
            binding?.combinedChart?.let {
                it.highlighter = CombinedChartHighlighter(it, it)
            }
        }
    }

    /**
     * There are two paths. If the chart already holds at least one data set, only the values of
     * data set 0 are replaced, and the styling from the first build is kept. Otherwise a new
     * styled data set is built and wrapped in new CombinedData. The casts in the first path assume
     * data set 0 is the same kind the second path built for this chart type.
     */
    private fun updateChartData(chartData: ChartData2, combinedChart: CustomCombinedChart) {
        if (combinedChart.data != null &&
            combinedChart.data.dataSetCount > 0) {

            if (chartData is WeekChartData) {
                val barDataSet = (combinedChart.data as CombinedData)
                    .getDataSetByIndex(0) as BarDataSet
                // Entries that are not an ArrayList of BarEntry give an empty bar set instead of a
                // cast failure.
                barDataSet.values = (chartData.getEntries2() as? ArrayList<BarEntry>) ?: arrayListOf()
            } else if (chartData is ExtendedChartData) {
                val lineDataSet = (combinedChart.data as CombinedData)
                    .getDataSetByIndex(0) as LineDataSet
                lineDataSet.apply {
                    isHighlightEnabled = false
                    setDrawVerticalHighlightIndicator(false)
                    setDrawHorizontalHighlightIndicator(false)
                }
                lineDataSet.values = chartData.getEntries2() as List<Entry>
            } else if (chartData is AverageChartData) {
                // Highlighting is switched off again on every refresh. setCandleHighlightEnabled
                // turns it back on only after a single tap.
                val data = (combinedChart.data as CombinedData).getDataSetByIndex(0)
                    as CandleDataSet

                with(data) {
                    isHighlightEnabled = false
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(false)
                    values = chartData.getEntries2() as? ArrayList<CandleEntry> ?: arrayListOf()
                }
            }
        } else {
            // ExtendedChartData, and any other subtype, falls through to the line branch.
            if (chartData is WeekChartData) {
                createBarDataSet(chartData).let {
                    configureBarHighlight(it)
                    combinedChart.data = buildBarData(it)
                }
            } else if (chartData is AverageChartData) {
                // These setters act on the same data set object the chart now holds, so running
                // them after the data is assigned still takes effect.
                createCandleDataSet(chartData).apply {
                    isHighlightEnabled = false
                    combinedChart.data = buildCandleData(this)
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(false)
                }
            } else {
                createLineDataSet(chartData).apply {
                    isHighlightEnabled = false
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(false)
                }.run {
                    combinedChart.data = buildLineData(this)
                }
            }
        }
        // notifyDataChanged recomputes the data's min and max, notifyDataSetChanged recomputes
        // axes and legend from them, and invalidate redraws.
        combinedChart.data?.notifyDataChanged()
        combinedChart.notifyDataSetChanged()
        combinedChart.invalidate()
    }

    /**
     * Wraps the single line set. buildLineData and its bar and candle siblings each give
     * CombinedData with exactly one data set, which updateChartData later finds at index 0.
     */
    private fun buildLineData(lineDataSet: LineDataSet): CombinedData {
        return CombinedData().apply {
            val lineData = LineData(arrayListOf<ILineDataSet>().apply {
                add(lineDataSet)
            })
            lineData.setValueTextSize(10f)
            setData(lineData)
        }
    }

    /**
     * barWidth is in x-axis units. With the 0.5 spacing from configureXAxis, a bar at x = 0 spans
     * -0.25 to 0.25 and still fits inside the axis, which starts at -0.5.
     */
    private fun buildBarData(barDataSet: BarDataSet): CombinedData {
        return CombinedData().apply {
            val data = BarData(arrayListOf<IBarDataSet>().apply {
                add(barDataSet)
            })
            data.setValueTextSize(10f)
            data.barWidth = 0.5f
            setData(data)
        }
    }

    private fun buildCandleData(candleDataSet: CandleDataSet): CombinedData {
        return CombinedData().apply {
            val candleData = CandleData(arrayListOf<ICandleDataSet>().apply {
                // The body is inset by barSpace on each side, so each candle covers 1 − 2 × 0.015
                // = 0.97 of a unit.
                candleDataSet.barSpace = 0.015f
                add(candleDataSet)
            })
            candleData.setValueTextSize(10f)
            setData(candleData)
        }
    }

    /**
     * configureGridAxes runs after the axis setup on purpose. For average data it overrides the
     * bottom x-axis position with TOP and the left-axis maximum with 1440.
     */
    private fun setupChart(
        chartData: ChartData2,
        combinedChart: CustomCombinedChart
    ) {
        with(combinedChart) {
            disableZoom()
            hideRightAxis()
            // Adds the _5dp dimension as equal extra space above and below the plot, with none at
            // the sides.
            applyChartOffsets()
            setupDescription()
            updateLegend(chartData)
            setupRenderers(chartData)
            configureXAxis(chartData, xAxis)
            configureYAxis(chartData, axisLeft)
            setupMarker()
            configureGridAxes(chartData, this)

            data?.notifyDataChanged()
            notifyDataSetChanged()
            invalidate()
        }
    }

    private fun hideRightAxis() {
        binding?.combinedChart?.let { it.axisRight?.isEnabled = false }
    }

    private fun disableZoom() {
        binding?.combinedChart?.apply {
            setPinchZoom(false)
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false
        }
    }

    private fun applyChartOffsets() {
        val topOffset = resources.getDimensionPixelSize(R.dimen._5dp).toFloat()
        binding?.combinedChart?.setExtraOffsets(0f, topOffset, 0f, topOffset)
    }

    /**
     * Week data gets a CustomYAxisRenderer built with true, while extended and average data get
     * one built with false. Both use the FloatArray of y values. Any other chart data keeps the
     * default left-axis renderer.
     */
    private fun setupRenderers(chartData: ChartData2) {
        binding?.combinedChart?.run {
            setXAxisRenderer(CombinedChartXAxisRenderer(this))
            when(chartData) {
                is WeekChartData -> {
                    setRendererLeftYAxis(
                        CustomYAxisRenderer(true, this, chartData.getYAxisValues().second as FloatArray))
                }
                is ExtendedChartData, is AverageChartData -> {
                    setRendererLeftYAxis(
                        CustomYAxisRenderer(false, this, chartData.getYAxisValues().second as FloatArray)
                    )
                }
            }
        }
    }

    /**
     * Week bars get half a unit of padding on each end. Average data uses a fixed 0 to 7 range
     * whatever the label count. Extended data runs from 0 to the label count; for example, 24
     * labels give 0 to 24. setLabelCount with force = true spreads the labels evenly across that
     * range.
     */
    private fun configureXAxis(
        chartData: ChartData2,
        xAxis: XAxis?
    ) {
        xAxis?.apply {
            valueFormatter = presenter.createAxisFormatter(chartData.getXAxisValues())
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            when (chartData) {
                is WeekChartData -> {
                    spaceMax = 0.5f
                    spaceMin = 0.5f
                }
                is AverageChartData -> {
                    setLabelCount(chartData.getXAxisValues().size, true)
                    axisMinimum = 0f
                    axisMaximum = 7f
                }
                is ExtendedChartData -> {
                    setLabelCount(chartData.getXAxisValues().size, true)
                    axisMinimum = 0f
                    axisMaximum = chartData.getXAxisValues().size.toFloat()
                }
            }
        }
    }

    /**
     * The first of getYAxisValues is the label count, converted through Float so that 5.0 becomes
     * 5. The second is a FloatArray whose first and last elements set the bounds, so [0, 30, 60]
     * gives an axis from 0 to 60. An empty array would throw here.
     */
    private fun configureYAxis(
        chartData: ChartData2,
        axisLeft: YAxis?
    ) {
        axisLeft?.apply {
            valueFormatter = presenter.getChartBinding()
            // Without an attached context, the default grid colour stays.
            context?.let { gridColor = ContextCompat.getColor(it, R.color.grey1_F0F0F0) }
            gridLineWidth = 1.5f
            setLabelCount((chartData.getYAxisValues().first as Number).toFloat().toInt(), true)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            spaceTop = 50f
            xOffset = 7f
            axisMinimum = (chartData.getYAxisValues().second as FloatArray)[0]
            axisMaximum =
                (chartData.getYAxisValues().second as FloatArray)[(chartData.getYAxisValues().second as FloatArray).size - 1]
        }
    }

    /**
     * Only week data shows a legend, made of the presenter's custom entries. For other types the
     * legend is hidden and touch is turned off, but setupGestures, which runs later in onStart,
     * turns touch back on.
     */
    private fun updateLegend(chartData: ChartData2) {
        binding?.apply {
            if (chartData is WeekChartData) {
                combinedChart.legendRenderer.labelPaint.typeface =
                    ResourcesCompat.getFont(
                        combinedChart.context,
                        R.font.roboto_regular
                    )
                combinedChart.legend.xEntrySpace = 12f
                combinedChart.legend.isWordWrapEnabled = true
                combinedChart.legend.textSize = 12f
                combinedChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                combinedChart.legend.setCustom(chartData.getLegends() as List<LegendEntry>)
            } else {
                combinedChart.legend.isEnabled = false
                combinedChart.setTouchEnabled(false)
            }
        }
    }

    private fun setupDescription() {
        // An empty description text keeps the chart from drawing a description label.
        binding?.combinedChart?.description = Description().apply {
            text = ""
        }
    }

    /**
     * A marker is installed only when tool tips were requested. Giving it the chart lets it place
     * itself relative to that chart.
     */
    private fun setupMarker() {
        if (showToolTip) {
            binding?.combinedChart?.let { it ->
                it.marker = XYMarkerView(it.context).apply {
                    this.chartView = it
                }
            }
        }
    }

    /**
     * Called after setupChartData in onStart, so it overrides the setTouchEnabled(false) from
     * updateLegend.
     */
    private fun setupGestures() {
        binding?.combinedChart?.setTouchEnabled(true)
        binding?.combinedChart?.onChartGestureListener = this@GraphFragment
    }

    /**
     * Applies only to AverageChartData. The left axis is inverted, so values grow downward. The
     * axis keeps the minimum from configureYAxis and is capped at 1440. With 25 forced labels and
     * a minimum of 0, the labels fall every (1440 − 0) / 24 = 60 units.
     */
    private fun configureGridAxes(
        chartData: ChartData2,
        combinedChart: CustomCombinedChart
    ) {
        when (chartData) {
            is AverageChartData -> {
                val gridLineColor: Int = ContextCompat.getColor(combinedChart.context, R.color.white)
                val backgroundColor: Int =
                    ContextCompat.getColor(combinedChart.context, R.color.blue4_DCF4F7)

                combinedChart.apply {
                    setGridBackgroundColor(backgroundColor)
                    setDrawGridBackground(true)
                    setCandleGridEnabled(true)
                    xAxis.apply {
                        setDrawGridLines(true)
                        gridColor = gridLineColor
                        gridLineWidth = 1.25f
                        // This moves the x axis above the plot, overriding BOTTOM from
                        // configureXAxis. Centred labels sit between the white grid lines.
                        position = XAxis.XAxisPosition.TOP
                        setCenterAxisLabels(true)
                        yOffset = 15f
                        setDrawAxisLine(false)
                    }

                    axisLeft.apply {
                        isInverted = true
                        setDrawGridLines(true)
                        gridColor = gridLineColor
                        gridLineWidth = 1.25f
                        setDrawAxisLine(false)
                        spaceTop = 10f
                        setLabelCount(25, true)
                        axisMaximum = 1440f
                    }
                }
            }
        }
    }

    /**
     * The chart calls this only while the listener is registered, which onChartSingleTapped and a
     * SINGLE_TAP gesture end do. Entries whose data is not a Moment are ignored. A null
     * trackerType is posted as 0. Inside apply, `this` is the Moment, so that Moment is what the
     * manual screens receive. Types other than crying, sleeping and nursing feed only post the
     * event.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
            if (e != null) {
                val moment = e.data
                if (moment is Moment) {
                    moment.apply {
                        eventBusWrapper.eventBus.post(
                            TrackerTypeChangedEvent(
                                trackerType ?: 0
                            )
                        )

                        when (moment.trackerType) {
                            TrackerType.CRYING.trackerType, TrackerType.SLEEPING.trackerType -> {
                                screenNavigator.navigateTo(
                                    SoothingManualFragment.FACTORY.newInstance(
                                        this,
                                        TrackerType.getType(moment.trackerType)
                                    )
                                )
                            }
                            TrackerType.NURSING_FEED.trackerType ->
                                screenNavigator.navigateTo(
                                    NursingManualFragment.newInstance(
                                        this,
                                        TrackerType.getType(moment.trackerType)
                                    )
                                )
                        }
                    }
                }
            }
    }

    /**
     * Does nothing unless the chart shows average data. Otherwise it switches highlighting for
     * every data set in the chart data at once.
     */
    private fun setCandleHighlightEnabled(enable: Boolean) {
        if (chartData is AverageChartData) {
            (binding?.combinedChart?.data as CombinedData?)?.setHighlightEnabled(enable)
        }
    }

    /**
     * Clearing the selection turns candle highlighting back off.
     */
    override fun onNothingSelected() {
        setCandleHighlightEnabled(false)

    }

    override fun onChartGestureStart(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
    }

    /**
     * A single tap arms highlighting and value selection. Any other finished gesture, such as a
     * drag, disarms both, so it cannot open a manual screen.
     */
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        if (lastPerformedGesture == ChartTouchListener.ChartGesture.SINGLE_TAP) {
            setCandleHighlightEnabled(true)
            binding?.combinedChart?.setOnChartValueSelectedListener(this)
        } else {
            setCandleHighlightEnabled(false)
            binding?.combinedChart?.setOnChartValueSelectedListener(null)
        }
    }

    /**
     * Arms the same state as the SINGLE_TAP branch of onChartGestureEnd.
     */
    override fun onChartSingleTapped(me: MotionEvent?) {
        setCandleHighlightEnabled(true)
        binding?.combinedChart?.setOnChartValueSelectedListener(this)
    }

    /**
     * The remaining gesture callbacks are required by OnChartGestureListener and do nothing here.
     */
    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }

    /**
     * Week and average data get a presenter-formatted title, with a null number when there are no
     * arguments, plus a summary subtitle. Any other data gets the presenter's day label,
     * defaulting to day 0, and an empty subtitle.
     */
    private fun updateHeader(
        chartData: ChartData2
    ) {
        binding?.apply {
            if (chartData is WeekChartData) {
                graphTitle.text =
                    presenter.formatTitle(arguments?.getInt("WEEK_OR_DAY_NUMBER"), chartData)
                graphSubtitle.text = chartData.getValueForWeek()
            } else if (chartData is AverageChartData) {
                graphTitle.text =
                    presenter.formatTitle(arguments?.getInt("WEEK_OR_DAY_NUMBER"), chartData)
                graphSubtitle.text = chartData.getAverageForTheWeek()
            } else {
                graphTitle.text =
                    presenter.getDayLabel(arguments?.getInt("WEEK_OR_DAY_NUMBER")
                        ?: 0)
                graphSubtitle.text =""
            }
        }
    }

    private fun setSwitchLabel(res: Int) {
        // Without an attached context, getString is skipped and null is stored as the label.
        trackerState.trackerLabel.set(context?.getString(res))
    }

    /**
     * Highlight alpha is 0 in both cases. Without tool tips, highlighting is off entirely. With
     * tool tips it stays on but uses a transparent colour, so a tap can still select a bar for the
     * marker without tinting it. Nothing changes when the fragment has no context.
     */
    private fun configureBarHighlight(barDataSet: BarDataSet) {
        context?.let {
            if (!showToolTip) {
                barDataSet.apply {
                    highLightAlpha = 0
                    isHighlightEnabled = false
                    highLightColor = ContextCompat.getColor(it, R.color.colorPrimary)
                }
            } else {
                barDataSet.apply {
                    highLightAlpha = 0
                    highLightColor = ContextCompat.getColor(it, R.color.transparent)
                }
            }
        }
    }

    /**
     * The current label decides the direction. If it reads switch_to_scatter_graph, the line turns
     * transparent and the label becomes switch_to_line_graph; otherwise the primary colour and the
     * first label come back. Each data set is cast to LineDataSet, so this expects the line chart.
     * buildLineData puts in one set, so each tap flips the label once.
     */
    private fun toggleScatterGraph() {
        binding?.combinedChart?.let {
            (it.data as CombinedData?)?.let { data ->
                if (data.dataSetCount > 0) {
                    data.dataSets.forEach { dataset ->
                        (dataset as LineDataSet).apply {
                            if (trackerState.trackerLabel.get() == it.context.getString(R.string.switch_to_scatter_graph)) {
                                setSwitchLabel(R.string.switch_to_line_graph)
                                color = ContextCompat.getColor(it.context, R.color.transparent)
                            } else {
                                setSwitchLabel(R.string.switch_to_scatter_graph)
                                color = ContextCompat.getColor(it.context, R.color.colorPrimary)
                            }
                        }
                    }
                }
            }

            it.data?.notifyDataChanged()
            it.notifyDataSetChanged()
            it.invalidate()
        }
    }

    private fun createLineDataSet(chartData: ChartData2): LineDataSet {
        return LineDataSet(chartData.getEntries2() as List<Entry>, "").apply {
            setDrawValues(false)
            setDrawIcons(false)
            circleRadius = 3f
            setDrawCircleHole(false)
            lineWidth = 1.5f
            context?.let { color = ContextCompat.getColor(it, R.color.colorPrimary) }
        }
    }

    /**
     * A non-empty colour list from week data gives bars their own colours. Otherwise every bar
     * uses the primary colour. Non-ArrayList entries give an empty set.
     */
    private fun createBarDataSet(chartData: ChartData2): BarDataSet {
        return BarDataSet((chartData.getEntries2() as? ArrayList<BarEntry>) ?: arrayListOf(), "").apply {
            setDrawValues(false)
            setDrawIcons(false)
            if (chartData is WeekChartData && chartData.getColorsArray().isNotEmpty()) {
                colors = chartData.getColorsArray() as List<Int>
            } else {
                context?.let {
                    color = ContextCompat.getColor(
                        it,
                        R.color.colorPrimary
                    )
                }
            }
        }
    }

    /**
     * Body, decreasing, increasing and neutral colours all match, and the shadow is transparent,
     * so only filled bodies show. Highlighting is enabled here, but updateChartData switches it
     * off right after, until a tap re-enables it.
     */
    private fun createCandleDataSet(chartData: ChartData2): CandleDataSet {
        val entries = (chartData.getEntries2() as? ArrayList<CandleEntry>) ?: arrayListOf()

        return CandleDataSet(entries, "Entries")
            .apply {
                context?.let {
                    val candleColor = ContextCompat.getColor(it, R.color.blue1_43CEE0)
                    color = candleColor
                    shadowColor = ContextCompat.getColor(it, R.color.transparent)
                    shadowWidth = 0.5f
                    decreasingColor = candleColor
                    val style = Paint.Style.FILL
                    decreasingPaintStyle = style
                    increasingColor = candleColor
                    increasingPaintStyle = style
                    neutralColor = candleColor
                }
                setDrawValues(false)
                isHighlightEnabled = true
            }
    }

    override fun onDestroyView() {
        // Cleared before super so that later callbacks find no view to touch.
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every start, so the chart is rebuilt or refreshed each time the fragment becomes
     * visible. setupChartData must come first because updateHeader reads chartData, and
     * setupGestures comes last so touch ends up enabled.
     */
    override fun onStart() {
        super.onStart()
        setupChartData()
        updateHeader(chartData)
        setupGestures()
    }
}
