package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Which points of a growth chart get a circle (CustomLineChartRenderer's FillLine type): an entry
 * that carries its data, and every entry of a measurement line. The percentile bands
 * (FillLineDataSet) mark none of theirs.
 */
public final class EntryMarkers {
    private EntryMarkers() {
    }

    public static boolean isMarked(Entry entry) {
        return entry.getData() != null;
    }

    public static boolean isMarkedIn(Entry entry, ILineDataSet dataSet) {
        return !(dataSet instanceof FillLineDataSet);
    }
}
