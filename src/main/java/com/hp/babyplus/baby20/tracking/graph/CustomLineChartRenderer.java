/*
 * Line chart renderer for the MPAndroidChart library that replaces circle drawing with cached,
 * pre-rendered circle bitmaps and draws circles only on chosen points. For each visible data set,
 * drawCircles calls prepareCircles, which refreshes the visible x bounds, finds or creates that
 * set's CircleBitmapCache and returns the circle radius together with the cache. The loop then
 * walks the visible entries, picks which ones get a circle according to lineRendererType, maps
 * each to pixels through the shared point buffer and draws the cached bitmap centred on the point.
 * Bitmaps are kept per data set in a map and reused across frames.
 */
package com.hp.babyplus.baby20.tracking.graph;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import unnamed.EntryMarkers;
import kotlin.enums.EnumEntries;

public class CustomLineChartRenderer extends LineChartRenderer {
    /**
     * Maps each data set to its CircleBitmapCache; an entry is added on the set's first draw and
     * reused on every later frame.
     */
    public final HashMap bitmapCaches;
    public final LineRendererType lineRendererType;
    /**
     * Two-slot scratch buffer (x, then y) shared by the whole draw pass; the pixel values are read
     * straight after pointValuesToPixel writes them.
     */
    public final float[] pointBuffer;

    public enum LineRendererType {
        FillLine,
        MyWeight;

        private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }
    }

    /**
     * Inner class so it can reach the renderer's paints through the static accessors. bitmaps
     * holds one image per circle colour and stays null until prepareBitmaps runs.
     */
    public final class CircleBitmapCache {
        public Bitmap[] bitmaps;
        public final Path circlePath = new Path();

        /**
         * Renders one square bitmap per circle colour. Its side is radius times 2.1, truncated:
         * radius 4 gives 8.4, so 8 pixels, with the circle centred at (radius, radius). With a
         * transparent hole, one path draws the outer circle clockwise and the hole
         * counter-clockwise, which leaves the hole unpainted. Otherwise a full circle is painted
         * and, if requested, a hole in the inner paint colour is drawn over it.
         */
        public final void drawCircleBitmaps(ILineDataSet iLineDataSet, boolean drawCircleHole, boolean drawTransparentHole) {
            Intrinsics.checkNotNullParameter(iLineDataSet, "set");
            int circleColorCount = iLineDataSet.getCircleColorCount();
            float circleRadius = iLineDataSet.getCircleRadius();
            float circleHoleRadius = iLineDataSet.getCircleHoleRadius();
            for (int i = 0; i < circleColorCount; i++) {
                int bitmapSize = (int) (circleRadius * 2.1);
                Bitmap createBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_4444);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(createBitmap);
                Bitmap[] bitmapArr = this.bitmaps;
                // If prepareBitmaps has not run, the image is drawn but not stored.
                if (bitmapArr != null) {
                    bitmapArr[i] = createBitmap;
                }
                CustomLineChartRenderer.getRenderPaint(CustomLineChartRenderer.this).setColor(iLineDataSet.getCircleColor(i));
                if (drawTransparentHole) {
                    this.circlePath.reset();
                    this.circlePath.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW);
                    this.circlePath.addCircle(circleRadius, circleRadius, circleHoleRadius, Path.Direction.CCW);
                    canvas.drawPath(this.circlePath, CustomLineChartRenderer.getRenderPaint(CustomLineChartRenderer.this));
                } else {
                    canvas.drawCircle(circleRadius, circleRadius, circleRadius, CustomLineChartRenderer.getRenderPaint(CustomLineChartRenderer.this));
                    if (drawCircleHole) {
                        canvas.drawCircle(circleRadius, circleRadius, circleHoleRadius, CustomLineChartRenderer.getCirclePaintInner(CustomLineChartRenderer.this));
                    }
                }
            }
        }

        /**
         * Picks a colour image by point index modulo the colour count: with 3 images, index 7 uses
         * image 1. It needs a prepared, non-empty array, and a null array throws here.
         */
        public final Bitmap getBitmap(int index) {
            Bitmap[] bitmapArr = this.bitmaps;
            Intrinsics.checkNotNull(bitmapArr);
            Bitmap[] bitmapArr2 = this.bitmaps;
            Intrinsics.checkNotNull(bitmapArr2);
            return bitmapArr[index % bitmapArr2.length];
        }

        /**
         * Allocates a fresh array when none exists or the colour count has changed, and returns
         * true so the caller redraws; the new slots stay null until drawCircleBitmaps fills them.
         * A false result keeps the existing images, even if the radius or colours changed while
         * the count stayed the same.
         */
        public final boolean prepareBitmaps(ILineDataSet iLineDataSet) {
            Intrinsics.checkNotNullParameter(iLineDataSet, "set");
            boolean changed;
            int circleColorCount = iLineDataSet.getCircleColorCount();
            if (this.bitmaps == null) {
                this.bitmaps = new Bitmap[circleColorCount];
                changed = true;
            } else {
                Bitmap[] bitmapArr = this.bitmaps;
                Intrinsics.checkNotNull(bitmapArr);
                if (bitmapArr.length != circleColorCount) {
                    this.bitmaps = new Bitmap[circleColorCount];
                    changed = true;
                } else {
                    changed = false;
                }
            }
            return changed;
        }
    }

    public CustomLineChartRenderer(LineRendererType lineRendererType, LineDataProvider lineDataProvider, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler) {
        super(lineDataProvider, chartAnimator, viewPortHandler);
        Intrinsics.checkNotNullParameter(lineRendererType, "lineRendererType");
        this.lineRendererType = lineRendererType;
        this.bitmapCaches = new HashMap();
        this.pointBuffer = new float[2];
    }

    /**
     * Must run before the entry loop, because it sets mXBounds to the set's visible index range
     * and sets the inner paint colour that drawCircleBitmaps uses. The first flag is true only
     * when the hole is enabled and 0 < hole radius < radius; the second also needs the hole colour
     * to be the no-colour value. Images are redrawn only when prepareBitmaps has allocated a new
     * array.
     */
    public final Pair prepareCircles(ILineDataSet iLineDataSet) {
        Intrinsics.checkNotNullParameter(iLineDataSet, "dataSet");
        this.mCirclePaintInner.setColor(iLineDataSet.getCircleHoleColor());
        this.mXBounds.set(this.mChart, iLineDataSet);
        float circleRadius = iLineDataSet.getCircleRadius();
        float circleHoleRadius = iLineDataSet.getCircleHoleRadius();
        boolean drawCircleHole = false;
        boolean drawTransparentHole = iLineDataSet.isDrawCircleHoleEnabled() && circleHoleRadius < circleRadius && circleHoleRadius > 0.0f;
        // 1122867 is ColorTemplate.COLOR_NONE
        if (drawTransparentHole && iLineDataSet.getCircleHoleColor() == 1122867) {
            drawCircleHole = true;
        }
        CircleBitmapCache cache;
        if (this.bitmapCaches.containsKey(iLineDataSet)) {
            cache = (CircleBitmapCache) this.bitmapCaches.get(iLineDataSet);
        } else {
            cache = new CircleBitmapCache();
            this.bitmapCaches.put(iLineDataSet, cache);
        }
        Intrinsics.checkNotNull(cache);
        if (cache.prepareBitmaps(iLineDataSet)) {
            cache.drawCircleBitmaps(iLineDataSet, drawTransparentHole, drawCircleHole);
        }
        return new Pair(Float.valueOf(circleRadius), cache);
    }

    @Override
    public void drawCircles(Canvas c) {
        Intrinsics.checkNotNullParameter(c, "c");
        // Circle bitmaps are painted with mRenderPaint, so it must fill rather than stroke.
        this.mRenderPaint.setStyle(Paint.Style.FILL);
        float[] buffer = this.pointBuffer;
        buffer[0] = 0.0f;
        buffer[1] = 0.0f;
        List<ILineDataSet> dataSets = this.mChart.getLineData().getDataSets();
        int size = dataSets.size();
        for (int i = 0; i < size; i++) {
            ILineDataSet iLineDataSet = dataSets.get(i);
            // Hidden sets, sets with circles turned off and empty sets are skipped entirely.
            if (iLineDataSet.isVisible() && iLineDataSet.isDrawCirclesEnabled() && iLineDataSet.getEntryCount() != 0) {
                Intrinsics.checkNotNull(iLineDataSet);
                Pair prepareCircles = prepareCircles(iLineDataSet);
                // The radius is the offset that centres a bitmap on its point, since drawBitmap
                // takes the top-left corner.
                float floatValue = ((Number) prepareCircles.component1()).floatValue();
                CircleBitmapCache circleBitmapCache = (CircleBitmapCache) prepareCircles.component2();
                Transformer transformer = this.mChart.getTransformer(iLineDataSet.getAxisDependency());
                int index = this.mXBounds.min;
                // The index range is inclusive: min 2 and range 3 visit indices 2 to 5.
                int lastIndex = this.mXBounds.range + index;
                if (index <= lastIndex) {
                    while (true) {
                        Entry entry = iLineDataSet.getEntryForIndex(index);
                        // A missing entry ends this set's loop.
                        if (entry == null) {
                            break;
                        }
                        boolean drawCircle;
                        switch (this.lineRendererType) {
                            case FillLine:
                                // FillLine circles only entries that EntryMarkers reports as
                                // marked, either on their own or within this set.
                                drawCircle = EntryMarkers.isMarked(entry) || EntryMarkers.isMarkedIn(entry, iLineDataSet);
                                break;
                            case MyWeight: {
                                // Only the first and last points get a circle
                                int entryIndex = iLineDataSet.getEntryIndex(entry);
                                // The cast requires the set to be a LineDataSet. With 5 values,
                                // indices 0 and 4 get circles and 1 to 3 do not.
                                drawCircle = entryIndex <= 0 || entryIndex >= ((LineDataSet) iLineDataSet).getValues().size() - 1;
                                break;
                            }
                            default:
                                drawCircle = true;
                                break;
                        }
                        if (drawCircle) {
                            float[] point = this.pointBuffer;
                            point[0] = entry.getX();
                            // Scaling y by the animator's phase keeps the circles on the line
                            // while it animates in.
                            point[1] = entry.getY() * this.mAnimator.getPhaseY();
                            transformer.pointValuesToPixel(point);
                            // The first chosen point to the right of the content area ends this
                            // set's loop.
                            if (!this.mViewPortHandler.isInBoundsRight(this.pointBuffer[0])) {
                                break;
                            }
                            // Points left of the area, or outside it vertically, are skipped, but
                            // the loop carries on.
                            if (this.mViewPortHandler.isInBoundsLeft(this.pointBuffer[0]) && this.mViewPortHandler.isInBoundsY(this.pointBuffer[1])) {
                                // The image is chosen by entry index, so circle colours cycle
                                // along the set.
                                Bitmap bitmap = circleBitmapCache != null ? circleBitmapCache.getBitmap(index) : null;
                                if (bitmap != null) {
                                    float[] pixel = this.pointBuffer;
                                    c.drawBitmap(bitmap, pixel[0] - floatValue, pixel[1] - floatValue, null);
                                }
                            }
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
            }
        }
    }

    /**
     * Static accessors give the inner cache class access to the renderer's protected paints.
     */
    public static final Paint getCirclePaintInner(CustomLineChartRenderer renderer) {
        return renderer.mCirclePaintInner;
    }

    public static final Paint getRenderPaint(CustomLineChartRenderer renderer) {
        return renderer.mRenderPaint;
    }
}
