package unnamed

import com.github.mikephil.charting.data.LineDataSet

/** Sets the line's width and hands the set back, for building sets in one expression. */
fun LineDataSet.withLineWidth(width: Float): LineDataSet = apply { lineWidth = width }
