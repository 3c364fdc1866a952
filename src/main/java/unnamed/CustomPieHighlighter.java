/*
 * Turns a touched pie slice index into a Highlight.
 */
package unnamed;

import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.PieRadarHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.hp.babyplus.baby20.tracking.graph.piechart.CustomPieChart;

public class CustomPieHighlighter extends PieRadarHighlighter<CustomPieChart> {

    public CustomPieHighlighter(CustomPieChart pieChart) {
        super(pieChart);
    }

    @Override
    public Highlight getClosestHighlight(int index, float x, float y) {
        // The chart's single data set supplies the entry at that index. Its y value is used, and
        // the data set index is always 0.
        IDataSet dataSet = mChart.getData().getDataSet();
        BaseEntry baseEntry = dataSet.getEntryForIndex(index);
        return new Highlight(index, baseEntry.getY(), x, y, 0, dataSet.getAxisDependency());
    }
}
