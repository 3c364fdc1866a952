// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Whether the entry is among those the x animation has revealed so far. */
    protected boolean isInBoundsX(Entry e, IDataSet<?> set) {
        int index = set.getEntryIndex(e);
        return index >= 0 && index < set.getEntryCount() * mAnimator.getPhaseX();
    }

    protected void drawHighlightLines(Canvas c, float x, float y, IDataSet<?> set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        if (set.isDrawVerticalHighlightIndicatorEnabled()) {
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        if (set.isDrawHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }

    /** The indices of a data set's entries in the visible x range (one more on each side), from min to max = min + range. */
    public class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IDataSet<?> set) {
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = set.getEntryCount();
            int first = count;
            int last = -1;
            for (int i = 0; i < count; i++) {
                float x = set.getEntryForIndex(i).getX();
                if (x >= low && first == count) {
                    first = i;
                }
                if (x <= high) {
                    last = i;
                }
            }
            min = Math.max(0, Math.min(first, count) - 1);
            max = Math.max(min, Math.min(count - 1, last + 1));
            range = (int) ((max - min) * mAnimator.getPhaseX());
        }
    }
}
