package unnamed

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Value text of the solids pie's slices: none. The amounts stand in their fields beside the
 * chart, and the chart's centre shows the total or the selected slice.
 */
class PieValueFormatter : IValueFormatter {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String = ""
}
