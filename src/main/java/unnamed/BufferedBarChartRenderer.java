/*
 * Draws bar chart data sets from its own array of BarBuffer objects, one per data set, on top of
 * MPAndroidChart's BarChartRenderer. initBuffers must run before drawing, since it creates that
 * array and getBuffers throws until it exists. drawDataSet can first paint shadows for the
 * animated share of entries. It then configures and feeds the set's buffer, maps it to pixels and
 * paints each bar from four consecutive floats.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import kotlin.jvm.internal.Intrinsics;

public final class BufferedBarChartRenderer extends BarChartRenderer {
    /**
     * One slot per data set, addressed by the index passed to drawDataSet.
     */
    public BarBuffer[] buffers;

    public BufferedBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                    ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Throws through Intrinsics while the array is unset, so the return null after that call is
     * not reached.
     */
    public final BarBuffer[] getBuffers() {
        BarBuffer[] current = this.buffers;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWHOBarBuffers");
            return null;
        }
        return current;
    }

    public final void setBuffers(BarBuffer[] buffers) {
        Intrinsics.checkNotNullParameter(buffers, "<set-?>");
        this.buffers = buffers;
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Transformer transformer = this.mChart.getTransformer(dataSet.getAxisDependency());
        this.mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        // Borders are drawn only when the border width is positive.
        boolean pushCorrection = dataSet.getBarBorderWidth() > 0.0F;
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        if (this.mChart.isDrawBarShadowEnabled()) {
            this.mShadowPaint.setColor(dataSet.getBarShadowColor());
            BarData barData = this.mChart.getBarData();
            // With 10 entries and phaseX 0.35, ceil(3.5) gives 4, so only entries 0 to 3 get a
            // shadow; min caps the count at the entry total.
            int actualIndex = Math.min((int) Math.ceil((float) dataSet.getEntryCount() * phaseX),
                    dataSet.getEntryCount());

            for (int j = 0; j < actualIndex; ++j) {
                BarEntry e = dataSet.getEntryForIndex(j);
                float x = e.getX();
                RectF barRect = new RectF();
                barRect.left = x;
                barRect.right = x + barData.getBarWidth();
                transformer.rectValueToPixel(barRect);
                // Bars ending left of the content area are skipped, and the first one starting
                // past its right edge ends the loop, since later entries are taken to lie further
                // right; shadows span the full content height.
                if (this.mViewPortHandler.isInBoundsLeft(barRect.right)) {
                    if (!this.mViewPortHandler.isInBoundsRight(barRect.left)) {
                        break;
                    }
                    barRect.top = this.mViewPortHandler.contentTop();
                    barRect.bottom = this.mViewPortHandler.contentBottom();
                    c.drawRect(barRect, this.mShadowPaint);
                }
            }
        }

        // The buffer for this index gets the phases, data set index, axis inversion and bar width
        // before feed(dataSet), and pointValuesToPixel then converts buffer.buffer to pixels in
        // place.
        BarBuffer buffer = getBuffers()[index];
        Intrinsics.checkNotNull(buffer);
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(this.mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(this.mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        transformer.pointValuesToPixel(buffer.buffer);
        boolean equals;
        // With one color the paint is set once; otherwise each bar takes dataSet.getColor(j / 4).
        if (dataSet.getColors().size() == 1) {
            equals = true;
        } else {
            equals = false;
        }
        if (equals) {
            this.mRenderPaint.setColor(dataSet.getColor());
        }

        // Bars are stored as left, top, right, bottom, so j steps by 4: at j = 8 the bar is number
        // 2, with edges buffer[8] to buffer[11].
        for (int j = 0; j < buffer.size(); j += 4) {
            if (this.mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    return;
                }
                if (!equals) {
                    this.mRenderPaint.setColor(dataSet.getColor(j / 4));
                }

                int left = j + 0;
                int top = j + 1;
                float topValue = buffer.buffer[top];
                int right = j + 2;
                int bottom = j + 3;
                c.drawRect(buffer.buffer[left], topValue, buffer.buffer[right], buffer.buffer[bottom], this.mRenderPaint);
                if (pushCorrection) {
                    c.drawRect(buffer.buffer[j + 0], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], this.mBarBorderPaint);
                }
            }
        }

    }

    @Override
    public void initBuffers() {
        super.initBuffers();
        ChartData barData = mChart.getBarData();
        setBuffers(new BarBuffer[barData.getDataSetCount()]);
        int actualIndex = getBuffers().length;

        for (int i = 0; i < actualIndex; ++i) {
            IBarDataSet set = (IBarDataSet) barData.getDataSetByIndex(i);
            // Capacity is four floats per bar, times the stack size when the set is stacked: 5
            // entries with 3 stack values give 60 floats.
            getBuffers()[i] = new BarBuffer(4 * set.getEntryCount() * (set.isStacked() ? set.getStackSize() : 1), barData.getDataSetCount(), set.isStacked());
        }

    }
}
