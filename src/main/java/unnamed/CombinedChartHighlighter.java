package unnamed;

import com.github.mikephil.charting.highlight.CombinedHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;

/**
 * The chart library's combined-chart highlighter under the name this code uses.
 */
public class CombinedChartHighlighter extends CombinedHighlighter {
    public CombinedChartHighlighter(CombinedDataProvider chart, BarDataProvider barChart) {
        super(chart, barChart);
    }
}
