package unnamed

import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * The solids pie's data set: beside each slice's fill colour (at 20% opacity) it keeps the
 * slice's full label colour, index-aligned with the entries.
 */
class ShadowPieDataSet(entries: List<PieEntry>, label: String) : PieDataSet(entries, label) {
    private var shadowColors: List<Int> = emptyList()

    fun setShadowColors(colors: List<Int>) {
        shadowColors = colors
    }

    fun getShadowColor(index: Int): Int = shadowColors[index % shadowColors.size]
}
