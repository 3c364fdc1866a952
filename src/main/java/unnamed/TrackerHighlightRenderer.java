/*
 * Replaces BarChartRenderer's highlight drawing for tracker bar charts. For each highlight it
 * finds the data set and entry, works out the vertical span to shade, converts it to screen space
 * with the axis transformer, and draws a rectangle in the highlight colour and alpha. When a
 * highlight names a stack segment the entry does not have, it sends an exception carrying the
 * tracker type and stack index to appInterface and stops drawing.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hp.babyplus.model.TrackerType;

/*
 * Bar chart renderer that reports a stack index outside the entry's ranges
 * instead of failing while drawing the highlight.
 * */

public final class TrackerHighlightRenderer extends BarChartRenderer {

    public final TrackerType trackerType;
    public final AppInterface appInterface;

    public TrackerHighlightRenderer(BarDataProvider chart, ChartAnimator animator,
        ViewPortHandler viewPortHandler, TrackerType trackerType,
        AppInterface appInterface) {
        super(chart, animator, viewPortHandler);
        this.trackerType = trackerType;
        this.appInterface = appInterface;
    }

    /**
     * draws all Highlight additional to the Chart-highlighting
     *
     * @param c the canvas to draw on
     * @param indices the highlighted values
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        final BarData barData = mChart.getBarData();

        if (indices != null) {
            for (Highlight indice : indices) {

                IBarDataSet set = barData.getDataSetByIndex(indice.getDataSetIndex());

                // Skips highlights whose data set is missing or has highlighting turned off.
                if (set == null || !set.isHighlightEnabled())
                    continue;

                final BarEntry e = set.getEntryForXValue(indice.getX(), indice.getY());

                // Skips entries that fall outside the current x bounds of the set.
                if (!isInBoundsX(e, set))
                    continue;

                final Transformer trans = mChart.getTransformer(set.getAxisDependency());

                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setAlpha(set.getHighLightAlpha());

                // Treated as stacked only when the highlight names a stack index and the entry
                // actually has stacked values.
                boolean isStack = indice.getStackIndex() >= 0 && e.isStacked();

                final float y1;
                final float y2;

                if (isStack) {
                    // The full-bar span runs from the positive sum down to the negated negative
                    // sum; stack values 3 and -2 give y1 3 and y2 -2.
                    if (mChart.isHighlightFullBarEnabled()) {
                        y1 = e.getPositiveSum();
                        y2 = -e.getNegativeSum();
                    } else {
                        // Picks a range only when the index is inside the ranges array; with two
                        // ranges, stack index 2 gives null.
                        Range range =
                            e.getRanges().length > indice.getStackIndex() &&
                                indice.getStackIndex() >= 0 ? e.getRanges()[indice.getStackIndex()] : null;

                        if (range != null) {
                            y1 = range.from;
                            y2 = range.to;
                        } else {
                            appInterface.reportException(
                                new Exception("Index Out of bound exception. Tracker Type: " +
                                    this.trackerType + ", Range: " + e.getRanges() + ", " +
                                    "Stack Index: " + indice.getStackIndex()));
                            // Returns from the whole method, so any later highlights in indices
                            // are not drawn in this pass.
                            return;
                        }
                    }
                } else {
                    y1 = e.getY();
                    y2 = 0.f;
                }

                // The rectangle spans half the bar width on each side of the entry's x.
                prepareBarHighlight(e.getX(), y1, y2, barData.getBarWidth() / 2f, trans);

                setHighlightDrawPos(indice, mBarRect);

                // With a null canvas, the rectangle and the highlight's draw position are still
                // computed; only the drawing is skipped.
                if (c != null) {
                    c.drawRect(mBarRect, mHighlightPaint);
                }
            }
        }
    }
}
