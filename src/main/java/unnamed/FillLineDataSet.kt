package unnamed

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

/**
 * A WHO percentile curve: a line set that knows its percentile. The growth chart's renderer fills
 * between mirrored curves and writes the percentile as the curve's label at the chart's right.
 */
class FillLineDataSet(entries: List<Entry>, val percentile: Float, label: String) : LineDataSet(entries, label) {

    fun labelValue(): Float = percentile
}
