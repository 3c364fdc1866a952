/*
 * Draws the fill between pairs of mirrored line data sets on a combined chart and writes an
 * integer label beside each such set. For a FillLineDataSet, drawCubicFill joins the set's curve
 * to its partner's curve into one closed path, converts it to pixels and fills it. Any other set
 * falls back to the parent fill. drawValues lets the parent draw its values first, then adds one
 * label per FillLineDataSet past the right edge of the content area.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.graph.CustomLineChartRenderer
import androidx.core.content.ContextCompat

class FillLineChartRenderer : CustomLineChartRenderer {
     constructor(
        provider: LineDataProvider?,
        animator: ChartAnimator?,
        handler: ViewPortHandler?
    ) : super(LineRendererType.FillLine, provider, animator, handler)


    override fun drawCubicFill(
        c: Canvas,
        dataSet: ILineDataSet,
        spline: Path,
        trans: Transformer,
        bounds: BarLineScatterCandleBubbleRenderer.XBounds
    ) {
        // Sets of any other type get the parent's normal cubic fill.
        if (dataSet is FillLineDataSet) {
            val dataSets = mChart.getLineData().getDataSets()

            // Keep only ILineDataSet's without circleHoles
            val final = ArrayList<ILineDataSet>()
            for (obj in dataSets) {
                if (!obj.isDrawCircleHoleEnabled) {
                    final.add(obj)
                }
            }
            // A set in the first half is filled up to its mirrored set in the second half
            val indexOfCurrent = final.indexOf(dataSet)
            var final3: ILineDataSet? = null
            if (indexOfCurrent < final.size / 2) {
                final3 = final[final.size - 1 - indexOfCurrent]
            }
            if (final3 == null) return

            var surfacePath = Path()
            // Copies the current set's curve so that redrawing the partner's curve cannot change
            // it.
            surfacePath.set(cubicFillPath)

            // From here on, mXBounds holds the partner's visible range.
            mXBounds.set(mChart, final3)
            surfacePath.lineTo(
                final3.getEntryForIndex(mXBounds.min).x,
                final3.getEntryForIndex(mXBounds.min).y
            )
            drawCubicBezier(final3)

            // Appends what cubicFillPath holds after drawCubicBezier has run for the partner set.
            surfacePath.addPath(cubicFillPath)
            // The max index comes from the partner's bounds but is read from the current set, so
            // both sets need matching entry indices.
            surfacePath.lineTo(
                dataSet.getEntryForIndex(mXBounds.max).x,
                dataSet.getEntryForIndex(mXBounds.max).y
            )

            // Converts the path from chart values to screen pixels in place, before filling.
            trans.pathValueToPixel(surfacePath)
            val fillDrawable = dataSet.fillDrawable
            // A drawable fill wins over the colour and alpha.
            if (fillDrawable != null) {
                drawFilledPath(c, surfacePath, fillDrawable)
            } else {
                drawFilledPath(c, surfacePath, dataSet.fillColor, dataSet.fillAlpha)
            }
        } else {
            super.drawCubicFill(c, dataSet, spline, trans, bounds)
        }
    }

    override fun drawValue(
        c: Canvas,
        formatter: IValueFormatter,
        value: Float,
        entry: Entry,
        dataSetIndex: Int,
        x: Float,
        y: Float,
        color: Int
    ) {
        mValuePaint.color = color
        // Ignores the formatter. The value is cut to an integer, so 12.7 is drawn as "12".
        c.drawText(value.toInt().toString(), x, y, mValuePaint)
    }

    override fun drawValues(c: Canvas) {
        super.drawValues(c)
        val combinedChart = mChart as CombinedChart
        val data = combinedChart.data as CombinedData
        val dataSets = data.lineData.dataSets
        val finalColor = ContextCompat.getColor(combinedChart.context, R.color.grey2_DCDCE0)
        for (obj in dataSets) {
            if (obj is FillLineDataSet) {
                applyValueTextStyle(obj)
                // The entry index is highestVisibleX times 30, cut to an integer, so 2.5 picks
                // entry 75.
                val e = obj.getEntryForIndex((mChart.highestVisibleX * 30).toInt())
                val point = combinedChart.getPixelForValues(
                    e.x,
                    e.y,
                    YAxis.AxisDependency.LEFT
                )
                // The label comes from labelValue(), not from the entry. It is placed one text
                // size right of the content area and shifted down half a text size to sit centred
                // on the entry's pixel height. It is always drawn in the grey colour resource.
                drawValue(
                    c,
                    obj.valueFormatter,
                    obj.labelValue(),
                    e,
                    dataSets.indexOf(obj),
                    mChart.contentRect.right.toFloat() + obj.valueTextSize,
                    point.y.toFloat() + obj.valueTextSize / 2,
                    finalColor
                )
            }
        }
    }

}
