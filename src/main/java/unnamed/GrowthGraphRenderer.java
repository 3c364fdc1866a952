/*
 * Renders a zoomable growth chart with OpenGL ES 2: eight shaded bands and a middle line from the
 * nine GrowthChart curves, with measured points drawn over them as a spline ribbon with circle
 * markers. x is a day of a 365-day year, mapped by scaleX through scale and scrollOffset. y maps
 * through windowStart..windowEnd, which updateWindow interpolates between the first- and
 * last-window ranges as the view scrolls. setGrowthData, setPoints and setSecondaryCallback all
 * call recalculateRange. initRenderer must run before draw. updateFrame drives the optional intro
 * animation.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.HPSharedAndroid.GLView;
import com.HPSharedAndroid.RenderLibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GrowthGraphRenderer extends GlSurfaceRenderer {
    public static final Vector4 COLOR_GRAY = new Vector4(0.5f, 0.5f, 0.5f, 1.0f);
    public static final Vector4 COLOR_LIGHT_GRAY = new Vector4(0.9f, 0.9f, 0.9f, 1.0f);
    public static final Vector4 COLOR_LIGHTER_GRAY = new Vector4(0.95f, 0.95f, 0.95f, 1.0f);
    public static final Vector4 COLOR_TEAL = new Vector4(0.2509804f, 0.6509804f, 0.7058824f, 1.0f);
    /**
     * True while the intro animation runs. updateFrame clears it once animProgress reaches 1, and
     * from then on interpolateValue returns plain curve values.
     */
    public boolean animating;
    public float animProgress;
    /**
     * Horizontal zoom: the viewport shows 365/scale days at once, so 1 shows the whole year and 2
     * shows half of it.
     */
    public final float scale;
    public boolean paused;
    public final boolean padded;
    /**
     * Full drawing area. It is null until setSecondaryCallback runs, and draw does nothing until
     * then.
     */
    public Bounds viewBounds;
    /**
     * Plot area inside viewBounds. It equals viewBounds unless padded is set, in which case
     * margins leave room for labels.
     */
    public Bounds viewport;
    /**
     * Horizontal scroll in viewport pixels, copied from sliderOffset on each draw. It ranges from
     * 0 to width*(scale - 1), the point where the year's end meets the right edge.
     */
    public float scrollOffset;
    /**
     * Current visible y range: scaleY maps windowStart to the plot bottom and windowEnd to its
     * top.
     */
    public float windowStart;
    public float windowEnd;
    public float sliderOffset;
    /**
     * dataMin..visibleMax is the y range of the first window (scroll 0), and visibleMin..dataMax
     * is that of the last window. recalculateRange sets all four.
     */
    public float dataMin;
    public float dataMax;
    public float visibleMin;
    public float visibleMax;
    /**
     * One position and one velocity per spring, 16 of each when animating. updateFrame advances
     * them, and interpolateValue uses the positions to lift the curves.
     */
    public final DataPoints springPositions;
    public final DataPoints springVelocities;
    /**
     * Measured points as (day, value), sorted by x after setPoints. After buildSegments, segments
     * holds one spline per pair of neighbours.
     */
    public List<Vector2> points;
    public final List<Vector4> segments;
    public final RenderLibrary renderer;
    public IndexBuffer indexBuffer;
    public ReusablePool vertexBuffer;
    public final TextRenderer textRenderer;
    public final ResourceManager assetLoader;
    public GrowthChart growthData;
    /**
     * Maps a label or band index to a column of sample values; it is the identity over the nine
     * columns.
     */
    public static final int[] SAMPLE_INDICES = {0, 1, 2, 3, 4, 5, 6, 7, 8};

    public GrowthGraphRenderer(
        GLView glView, Context context, float pixelsPerDp, boolean animating, float scale,
        boolean padded
    ) {
        super(glView, context);
        this.springPositions = new DataPoints();
        this.springVelocities = new DataPoints();
        this.points = new ArrayList<>();
        this.segments = new ArrayList<>();
        this.assetLoader = ResourceManager.getInstance(context);
        this.renderer = new RenderLibrary(new Bounds(0, 0, 0, 0), this.assetLoader, pixelsPerDp);
        this.textRenderer = new TextRenderer(pixelsPerDp);
        this.scale = scale;
        this.padded = padded;
        this.windowStart = 0.0f;
        this.windowEnd = 1.0f;
        this.scrollOffset = 0.0f;
        // Without animation the reveal starts complete, so every marker and the whole ribbon show
        // at once.
        this.animProgress = !animating ? 1.0f : 0.0f;
        this.animating = animating;
        if (animating) {
            this.springPositions.resize(16);
            this.springVelocities.resize(16);
        }
    }

    public void setPaused(boolean value) {
        this.paused = value;
    }

    public void setGrowthData(GrowthChart data) {
        this.growthData = data;
        recalculateRange();
    }

    public void setPoints(List<Vector2> data) {
        // Copies the list, then sorts it by day.
        this.points = new ArrayList<>(data);
        Collections.sort(this.points, (v1, v2) -> compareByX(v1, v2));
        int index = 0;
        while (index < this.points.size()) {
            // Drops points whose value is 0.1 or less.
            if (this.points.get(index).y <= 0.1) {
                this.points.remove(index);
            } else {
                index++;
            }
        }
        int prevIndex = 0;
        // Thins the points: each next point closer than 7 days to the last kept one is removed.
        // The size - 2 bound keeps the final point; for example, days 0, 3, 10, 12 become 0, 10,
        // 12.
        while (prevIndex < this.points.size() - 2) {
            int nextIndex = prevIndex + 1;
            if (this.points.get(nextIndex).x - this.points.get(prevIndex).x < 7.0f) {
                this.points.remove(nextIndex);
            } else {
                prevIndex = nextIndex;
            }
        }
        // If the final two points are under 0.9 days apart, the second to last is removed so that
        // the last one survives.
        if (this.points.size() > 1) {
            List<Vector2> pts = this.points;
            float dx = pts.get(pts.size() - 1).x;
            List<Vector2> pts2 = this.points;
            if (dx - pts2.get(pts2.size() - 2).x < 0.9f) {
                List<Vector2> pts3 = this.points;
                pts3.remove(pts3.size() - 2);
            }
        }
        // The range is computed first because it reads points; the splines that sampleCurve and
        // slopeAt use are built after it.
        recalculateRange();
        buildSegments();
    }

    @Override
    public void setSecondaryCallback(Bounds limits) {
        super.setSecondaryCallback(limits);
        this.viewBounds = limits;
        this.renderer.setViewBounds(this.viewBounds);
        this.viewport = this.viewBounds;
        // Insets 26 on the left and right, 6 at the top and 26 at the bottom: bounds
        // (0,0)-(400,300) give (26,6)-(374,274). The label code offsets by these same margins.
        if (this.padded) {
            Bounds bounds = this.viewBounds;
            Vector2 topLeft = bounds.topLeft;
            Vector2 leftDelta = new Vector2(26.0f, 6.0f);
            Vector2 bottomRight = bounds.bottomRight;
            this.viewport = new Bounds(
                topLeft.plus(leftDelta), bottomRight.minus(new Vector2(26.0f, 26.0f))
            );
        }
        recalculateRange();
    }

    public final void recalculateRange() {
        // Needs both the view bounds and the chart data, so whichever setter arrives last
        // completes the range.
        if (this.viewBounds == null || this.growthData == null) {
            return;
        }
        // Column 1 supplies the lower bounds and column 7 the upper bounds throughout this method.
        float[] minMetrics = growthData.getSample(0).getValues();
        this.dataMin = minMetrics[1];
        // Values at the end of the first visible window.
        int visibleEndSample = (int)(growthData.getSampleCount() / scale);
        float[] windowMetrics = growthData.findSample(visibleEndSample).getValues();
        this.visibleMax = windowMetrics[7];
        // With 365 samples and scale 2, the end of the first window and the start of the last both
        // fall on sample 182.
        int visibleStartSample = (int)(growthData.getSampleCount() * (1.0f - 1.0f / scale));
        float[] startMetrics = growthData.findSample(visibleStartSample).getValues();
        this.visibleMin = startMetrics[1];
        float[] finalMetrics = growthData.getSample(growthData.getSampleCount() - 1).getValues();
        this.dataMax = finalMetrics[7];
        float maxDataDelta = this.visibleMax - this.dataMin;

        // Make the first and the last window span the same value range.
        if (this.dataMax - this.visibleMin > maxDataDelta) {
            // For example, if the first window spans 10 and the last spans 14, visibleMax rises to
            // dataMin + 14; otherwise visibleMin drops to dataMax minus the first window's span.
            this.visibleMax = this.dataMin + this.dataMax - this.visibleMin;
        } else {
            this.visibleMin = this.dataMax - maxDataDelta;
        }
        // Days of the year that lie outside the first visible window.
        float hiddenSpan = (1.0f - 1.0f / this.scale) * 365.0f;
        // At scale 1 nothing is hidden, so the adjustments are skipped and hiddenSpan is never
        // used as a zero divisor.
        if (hiddenSpan > 0.0f) {
            for (int sample = 0; sample < this.growthData.getSampleCount(); sample++) {
                // fraction is how far the sample's day lies past the first window's width, as a
                // share of the scroll range: with 365 samples and scale 2, sample 273 gives (273 -
                // 182.5) / 182.5, about 0.5. Any upper curve above the interpolated top bound
                // raises both top bounds by the excess.
                float fraction = Math.max(0.0f,
                    sample * 365.0f
                        / this.growthData.getSampleCount()
                        - (365.0f / this.scale)
                ) / hiddenSpan;
                float max90th = GlUtils.lerp(this.visibleMax, this.dataMax, fraction);
                float[] sampleInches = this.growthData.getSample(sample).getValues();
                float inchAt90 = sampleInches[7];
                if (inchAt90 > max90th) {
                    this.visibleMax += inchAt90 - max90th;
                    this.dataMax += inchAt90 - max90th;
                }
            }
            float height = this.viewport.getHeight();
            // Keep graph within viewport bounds
            for (int pad = 0; pad < 2; pad++) {
                // Each point is checked against the bounds at its own day, and the second pass
                // rechecks every point with the bounds the first pass moved.
                for (int point = 0; point < this.points.size(); point++) {
                    Vector2 dot = this.points.get(point);
                    float y1 = GlUtils
                        .lerp(this.dataMin, this.visibleMin, dot.x / hiddenSpan);
                    float y2 = GlUtils
                        .lerp(this.visibleMax, this.dataMax,
                            Math.max(0.0f, dot.x - (365.0f / this.scale)) / hiddenSpan
                        );
                    // y3 is the lower bound that, with visibleMax on top, would put the point 14
                    // pixels above the plot bottom. y4 is likewise the upper bound over dataMin
                    // that puts it 14 pixels below the top, which keeps the 14-pixel markers
                    // inside the plot.
                    float y3 = ((dot.y * height)
                        - (this.visibleMax * 14.0f)) / (height - 14.0f);
                    float y4 = ((dot.y * height)
                        - (this.dataMin * 14.0f)) / (height - 14.0f);
                    // The code only lowers the bottom or raises the top, and each end moves as a
                    // pair, so both windows keep equal spans.
                    float clampTop = Math.min(y1, y3);
                    float clampBottom = Math.max(y2, y4);
                    this.visibleMax += clampBottom - y2;
                    this.dataMax += clampBottom - y2;
                    this.dataMin += clampTop - y1;
                    this.visibleMin += clampTop - y1;
                }
            }
        }

        // Starts on the first window, which matches scroll offset 0.
        this.windowStart = this.dataMin;
        this.windowEnd = this.visibleMax;
    }

    public final void updateWindow() {
        this.scrollOffset = this.sliderOffset;
        // At scale 1 nothing scrolls, and the division below would be by zero.
        if (this.scale == 1.0f) {
            this.windowStart = this.dataMin;
            this.windowEnd = this.visibleMax;
            return;
        }
        // s is the scroll fraction from 0 to 1. For example, width 300, scale 2 and scroll 150
        // give s = 0.5, halfway between the first and last window ranges.
        float s = ((this.scrollOffset / this.viewport.getWidth()) / (this.scale - 1.0f));
        this.windowStart = GlUtils.lerp(this.dataMin, this.visibleMin, s);
        this.windowEnd = GlUtils.lerp(this.visibleMax, this.dataMax, s);
    }

    public final void buildSegments() {
        // An empty list leaves segments as they were; with one point, the loop below makes no
        // segments.
        if (this.points.isEmpty()) {
            return;
        }
        this.segments.clear();
        float[] values = new float[4];
        for (int i = 0; i < this.points.size() - 1; i++) {
            values[1] = this.points.get(i).y;
            values[2] = this.points.get(i + 1).y;
            // Tangents are finite differences across neighbouring points, scaled by this
            // interval's width so the spline parameter runs from 0 to 1 over it. At the ends, the
            // plain difference of the two values is used instead.
            if (i > 0) {
                values[0] = ((values[2] - this.points.get(i - 1).y)
                    / (this.points.get(i + 1).x - this.points.get(i - 1).x))
                    * (this.points.get(i + 1).x - this.points.get(i).x);
            } else {
                values[0] = values[2] - values[1];
            }
            if (i < this.points.size() - 2) {
                values[3] = ((this.points.get(i + 2).y - this.points.get(i).y)
                    / (this.points.get(i + 2).x - this.points.get(i).x))
                    * (this.points.get(i + 1).x - this.points.get(i).x);
            } else {
                values[3] = values[2] - values[1];
            }
            this.segments.add(CubicSpline.coefficients(values[1], values[2], values[0], values[3]));
        }
    }

    @Override
    public void initRenderer() {
        this.renderer.loadPrograms();
        this.vertexBuffer = new ReusablePool(512, 3 * 4); // sizeof(float)
        // Builds 255 quads of two triangles each, joining vertex pairs (2i, 2i+1) and (2i+2,
        // 2i+3). Every ribbon below writes such pairs, at most 256 of them, and shares this one
        // index buffer.
        short[] indices = new short[(256 - 1) * 6];
        int index = 0;
        for (int i = 0; i < 256 - 1; i++) {
            indices[index] = (short) (i * 2);
            indices[index + 1] = (short) ((i * 2) + 2);
            indices[index + 2] = (short) ((i * 2) + 1);
            indices[index + 3] = (short) ((i * 2) + 2);
            indices[index + 4] = (short) ((i * 2) + 3);
            indices[index + 5] = (short) ((i * 2) + 1);
            index += 6;
        }
        this.indexBuffer = new IndexBuffer(indices);
    }

    @Override
    public void releaseResources(boolean value) {
        // Passes the same flag to the renderer, the pooled vertex buffers, the index buffer and
        // the text renderer.
        this.renderer.setBuffersDynamic(value);
        this.vertexBuffer.setEnabledAll(value);
        this.indexBuffer.setEnabled(value);
        this.textRenderer.setEnabled(value);
    }

    @Override
    public void updateFrame(float delta) {
        if (!this.animating) {
            return;
        }
        // Each spring is pulled toward the one before it, and spring 0 toward 1.0, so a rise
        // travels down the chain. Velocity loses min(10*delta, 1) of itself and gains 60*delta per
        // unit of gap, and two passes per call double the step.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < this.springPositions.size(); i++) {
                float left = i == 0 ? 1.0f : this.springPositions.get(i - 1);
                float right = this.springPositions.get(i);
                float velocity = this.springVelocities.get(i);
                velocity -= Math.min(10.0f * delta, 1.0f) * velocity;
                velocity += (left - right) * 60.0f * delta;
                // The position moves with the unclamped velocity; only the stored velocity is held
                // to -2..2.
                this.springPositions.set(i, right + (velocity * delta));
                velocity = GlUtils.clampFloat(velocity, -2.0f, 2.0f);
                this.springVelocities.set(i, velocity);
            }
        }
        // At 0.75 per second, the reveal completes in about 1.33 seconds.
        this.animProgress = GlUtils.clampFloat(this.animProgress + (delta * 0.75f), 0.0f, 1.0f);
        if (this.animProgress >= 1.0f) {
            this.animating = false;
        }
    }

    @Override
    public void draw() {
        if (this.viewBounds == null) {
            return;
        }
        // Refreshes the y window from the current scroll before any scaleY call.
        updateWindow();
        // Runs before this frame's obtain calls in drawLine, drawSegment and drawArea.
        this.vertexBuffer.reset();
        GLES20.glClearColor(1, 1, 1, 1);
        GLES20.glClear(
            GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT
        );
        // Everything up to the axis is drawn in the inner plot viewport; applyViewport later
        // returns to the full view for the axis and labels.
        this.renderer.applyTargetViewport(this.viewport);
        if (this.paused) {
            this.renderer.updateBottomLeftProjection();
        } else {
            this.renderer.updateTopLeftProjection();
        }
        // Shades every other month: six stripes at full plot height, covering months 0, 2, 4 and
        // so on.
        for (int i = 0; i < 12; i += 2) {
            Vector2 barStart = new Vector2(scaleX(i * 365f / 12f), 0);
            Vector2 barEnd = new Vector2(scaleX((i + 1) * 365f / 12f), viewport.getHeight());
            this.renderer.drawQuad(barStart, barEnd.minus(barStart), this.renderer.getSolidProgram(),
                COLOR_LIGHTER_GRAY, RenderLibrary.BlendMode.BlendModeSolid
            );
        }
        float stepInterval = gridStep();
        // Draws grid lines at multiples of gridStep, starting from windowStart divided by the step
        // and truncated toward zero, up through windowEnd.
        for (float pos = ((int)(windowStart / stepInterval) * stepInterval);
             pos <= windowEnd; pos += stepInterval) {
            Vector2 linePos = new Vector2(0, scaleY(pos));
            Vector2 lineBounds = new Vector2(viewport.getWidth(), 2.0f);
            this.renderer.drawQuad(linePos, lineBounds, this.renderer.getSolidProgram(),
                COLOR_LIGHT_GRAY, RenderLibrary.BlendMode.BlendModeSolid
            );
        }
        Vector4 bgColor = new Vector4(255 / 255.0f, 142 / 255.0f, 185 / 255.0f, 1);
        for (int segIndex = 0; segIndex < 8; segIndex++) {
            GlUtils.endGlTrace();
            // distance grows away from the middle band: bands 3 and 4 get 1/9 and bands 0 and 7
            // get 7/9, so the outer bands blend further toward Vector4.one().
            float distance =
                 (float)Math.abs(4 - ((segIndex + .5f))) / 9 * 2;
            drawSegment(segIndex, GlUtils.lerpColor(bgColor, Vector4.one(), distance));
            GlUtils.endGlTrace();
        }
        // Draws the middle curve as a line at 90% of the band colour, then the markers, then the
        // measured-point ribbon on top of them.
        this.drawLine(4, bgColor.times(0.9f), 4.0f);
        this.drawPointMarkers();
        this.drawArea(COLOR_TEAL, 4.0f);
        this.renderer.applyViewport();
        if (this.paused) {
            this.renderer.updateBottomLeftProjection();
        } else {
            this.renderer.updateTopLeftProjection();
        }
        Vector2 barStart = viewport.getBottomLeft();
        Vector2 barEnd = new Vector2(viewport.getWidth(), 2);
        this.renderer.drawQuad(barStart, barEnd, this.renderer.getSolidProgram(), COLOR_LIGHT_GRAY,
            RenderLibrary.BlendMode.BlendModeSolid
        );
        if (this.padded) {
            this.drawLabels();
            this.drawAxisLabels();
        }
    }

    public final float gridStep() {
        // Multiplies the unit by 5 and 2 in turn (1, 5, 10, 50, ...) until at most 12 lines fit: a
        // range of 37 gives 5, and a range of 130 gives 50. The result is at least 1.
        float range = windowEnd - windowStart;
        float idealUnit = 1;
        float grid = range / idealUnit;
        boolean snapIndex = true;
        while (grid > 12) {
            idealUnit *= (snapIndex ? 5 : 2);
            snapIndex = !snapIndex;
            grid = range / idealUnit;
        }
        return (float)idealUnit;
    }

    public final int pickIndex(int index) {
        return SAMPLE_INDICES[index];
    }

    public final float sampleCurve(float x) {
        // Finds the first segment whose end point is at or past x, stopping at the last segment,
        // so an x outside the points' range gives t outside 0..1 on the end segment. Needs at
        // least two points.
        int segment = 0;
        while (segment < this.segments.size() - 1 && x > this.points.get(segment + 1).x) {
            segment++;
        }
        float t = (x - this.points.get(segment).x) / (this.points.get(segment + 1).x
            - this.points.get(segment).x);
        return CubicSpline.evaluate(this.segments.get(segment), t);
    }

    public final Vector2 toScreen(Vector2 vec) {
        return new Vector2(scaleX(vec.x), scaleY(vec.y));
    }

    public final float currentLevel() {
        // Reveal position in days, moving from the first point's x to the last point's x as
        // animProgress goes from 0 to 1. Needs at least one point.
        return GlUtils.lerp(this.points.get(0).x, this.points.get(this.points.size() - 1).x,
            this.animProgress
        );
    }

    public final void drawPointMarkers() {
        if (this.points.isEmpty()) {
            return;
        }
        TextureHandle2 circle = this.assetLoader.getTexture("white circle.png");
        float level = this.currentLevel();
        int index = 0;
        // Points are sorted, so markers stop at the first point past the reveal level.
        while (index < this.points.size() && this.points.get(index).x <= level) {
            this.renderer.drawTexture(circle.getTextureId(), this.toScreen(this.points.get(index)),
                new Vector2(14, 14), this.renderer.getTexturedProgram(), COLOR_TEAL,
                RenderLibrary.BlendMode.BlendModeAlpha
            );
            index++;
        }
        // During the reveal, an extra marker rides the curve at the current level.
        if (this.animProgress < 1.0f && this.points.size() > 1) {
            Vector2 point = new Vector2(level, this.sampleCurve(level));
            this.renderer.drawTexture(circle.getTextureId(), this.toScreen(point), new Vector2(14, 14),
                this.renderer.getTexturedProgram(), COLOR_TEAL, RenderLibrary.BlendMode.BlendModeAlpha
            );
        }
    }

    public final float screenToData(float screenX) {
        // Inverse of scaleX: with width 300, scale 2 and no scroll, screen x 300 gives day 182.5.
        float adjustedX = (screenX + this.scrollOffset) / this.scale;
        return adjustedX * 365.0f / this.viewport.getWidth();
    }

    public final float interpolateValue(float age, int metric) {
        if (this.growthData == null) {
            return 0.0f;
        }
        // Maps the day to a fractional sample index: with 365 samples, day 100.5 uses samples 100
        // and 101 at fraction 0.5. start stays below the last sample so that start + 1 exists.
        float sample = ((age * this.growthData.getSampleCount()) / 365f);
        int start = (int)(Math.min(sample, this.growthData.getSampleCount() - 2));
        float fraction = sample - start;
        float[] startValues = this.growthData.getSample(start).getValues();
        float[] endValues = this.growthData.getSample(start + 1).getValues();
        float value = GlUtils.lerp(startValues[SAMPLE_INDICES[metric]],
            endValues[SAMPLE_INDICES[metric]], fraction
        );
        if (!this.animating) {
            return value;
        }
        // Blend the curve in from the bottom, weighted by the springs near this age.
        float sumWeights = 0.0f;
        float weightedSum = 0.0f;
        for (int springIndex = 0; springIndex < this.springPositions.size(); springIndex++) {
            // The springs sit evenly over the year, 365/15 days apart. Each weighs 1 - d^2, where
            // d is the distance in half-years, and weighs zero beyond 182.5 days, so the nearest
            // spring always adds weight and the sum stays positive.
            float springAge = (age - ((springIndex * 365f) / (this.springPositions.size() - 1)))
                / (365.0f / 2);
            float proximity = Math.max(0.0f, 1.0f - (springAge * springAge));
            sumWeights += proximity;
            weightedSum += (this.springPositions.get(springIndex) * proximity);
        }
        float target = weightedSum / sumWeights;
        // target 0 puts the curve at the window bottom, and target 1 puts it at its real value.
        return GlUtils.lerp(this.windowStart, value, target);
    }

    public final float slopeAt(float x) {
        int segment = 0;
        while (segment < this.segments.size() - 1 && x > this.points.get(segment + 1).x) {
            segment++;
        }
        float t = (x - this.points.get(segment).x) / (this.points.get(segment + 1).x
            - this.points.get(segment).x);
        // Dividing by the segment width turns the change per unit of t into change per day.
        return CubicSpline.derivative(this.segments.get(segment), t) / (this.points.get(segment + 1).x
            - this.points.get(segment).x);
    }

    public float scaleX(float x) {
        // With width 300 and scale 2, day 182.5 maps to 300 minus scrollOffset.
        return (((x * this.viewport.getWidth()) * scale) / 365.0f) - this.scrollOffset;
    }

    public final float scaleY(float y) {
        float left = this.viewport.getHeight();
        float right = this.viewport.getHeight();
        // With window 0..10 and height 200, value 5 maps to 100 and value 10 maps to 0.
        float offset = (y - this.windowStart) / (this.windowEnd - this.windowStart);
        return left - (right * offset);
    }

    public final ShaderLocations prepareProgram(Vector4 color) {
        // Sets up the solid program with the current projection, the given colour and an identity
        // model-view; callers then bind their buffers and draw.
        ShaderLocations locations = this.renderer.getSolidProgram();
        GlUtils.endGlTrace();
        GLES20.glUseProgram(locations.program);
        GLES20.glUniformMatrix4fv(locations.uniformProjection, 1, false,
            this.renderer.getProjectionMatrix().toArray(), 0
        );
        RenderLibrary.setColorUniform(locations.uniformColour, color);
        GLES20.glUniformMatrix4fv(locations.uniformModelView, 1, false, Matrix4.identity().toArray(), 0);
        return locations;
    }

    public final void drawLine(int metric, Vector4 color, float thickness) {
        ShaderLocations locations = this.prepareProgram(color);
        VertexBuffer vbo = this.vertexBuffer.obtain();
        float[] data = vbo.getData();
        int index = 0;
        for (int i = 0; i < 256; i++) {
            // 256 samples span day 0 to day 365 inclusive. Each gives two vertices offset half the
            // thickness up and down, which the index buffer joins into a ribbon.
            float x = (((float)(i * 365)) / (256 - 1));
            float y = this.interpolateValue(x, metric);
            Vector2 screen = this.toScreen(new Vector2(x, y));
            data[index] = screen.x;
            data[index + 1] = screen.y - (thickness / 2);
            data[index + 2] = 0.5f;
            data[index + 3] = screen.x;
            data[index + 4] = screen.y + (thickness / 2);
            data[index + 5] = 0.5f;
            index += 6;
        }
        vbo.upload();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo.getBufferId());
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer.getBufferId());
        GLES20.glEnableVertexAttribArray(locations.vertexPosition);
        GLES20.glVertexAttribPointer(locations.vertexPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.indexBuffer.getCount(), GLES20.GL_UNSIGNED_SHORT,
            0
        );
        GlUtils.endGlTrace();
    }

    public final void drawSegment(int metric, Vector4 color) {
        GlUtils.endGlTrace();
        ShaderLocations locations = this.prepareProgram(color);
        VertexBuffer vbo = this.vertexBuffer.obtain();
        float[] data = vbo.getData();
        int index = 0;
        for (int i = 0; i < 256; i++) {
            float x = (((float)(i * 365)) / (256 - 1));
            // The upper vertex comes from curve metric + 1 and the lower from metric, so the strip
            // fills the band between two adjacent curves.
            Vector2 a = this.toScreen(new Vector2(x, this.interpolateValue(x, metric + 1)));
            Vector2 b = this.toScreen(new Vector2(x, this.interpolateValue(x, metric)));
            data[index] = a.x;
            data[index + 1] = a.y;
            data[index + 2] = 0.5f;
            data[index + 3] = b.x;
            data[index + 4] = b.y;
            data[index + 5] = 0.5f;
            index += 6;
        }
        vbo.upload();
        GlUtils.endGlTrace();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo.getBufferId());
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer.getBufferId());
        GLES20.glEnableVertexAttribArray(locations.vertexPosition);
        GLES20.glVertexAttribPointer(locations.vertexPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GlUtils.endGlTrace();
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.indexBuffer.getCount(), GLES20.GL_UNSIGNED_SHORT,
            0
        );
        GlUtils.endGlTrace();
    }

    public static int compareByX(Vector2 a, Vector2 b) {
        return Float.compare(a.x, b.x);
    }

    public final void drawArea(Vector4 color, float glowSize) {
        // Spline segments need at least two points.
        if (this.points.size() < 2) {
            return;
        }
        ShaderLocations locations = this.prepareProgram(color);
        VertexBuffer vbo = this.vertexBuffer.obtain();
        float[] data = vbo.getData();
        float cap = this.currentLevel();
        int index = 0;
        int count = 0;
        int segment = 0;
        float boundary = this.points.get(0).x;
        while (count < 256) {
            // Samples step 365/255 days from the first point; the steps run past the last point
            // but are capped at the reveal level.
            float segmentStart = ((float)(count * 365) / (256 - 1) + this.points.get(0).x);
            count++;
            float segmentEnd = ((float)(count * 365) / (256 - 1)
                + this.points.get(0).x
            );

            // Advances boundary to the first point at or past segmentStart, stopping at the last
            // point.
            while (segmentStart > boundary) {
                segment++;
                if (segment == this.points.size()) {
                    break;
                }
                boundary = this.points.get(segment).x;
            }
            // If a data point falls inside this step, the sample snaps back onto it, so the ribbon
            // passes exactly through each point.
            if (boundary >= segmentStart && boundary < segmentEnd) {
                segmentStart = boundary;
            }
            // A sample past the reveal level is clamped to it, and the loop stops after emitting
            // that sample.
            if (segmentStart > cap) {
                segmentStart = cap;
            }
            Vector2 point = this.toScreen(new Vector2(segmentStart, this.sampleCurve(segmentStart)));
            // Converts the spline slope from value per day into screen pixels per pixel. Because
            // screen y grows downward, (slope, 1) is then perpendicular to the curve on screen, so
            // the ribbon keeps width glowSize however steep the curve is.
            float slope = this.slopeAt(segmentStart) * this.viewport.getHeight()
                / this.viewport.getWidth() / this.scale * 365.0f
                / (this.windowEnd - this.windowStart);
            Vector2 normal = new Vector2(slope, 1);
            normal.normalize();
            data[index] = (point.x - (normal.x * (glowSize / 2)));
            data[index + 1] = (point.y - (normal.y * (glowSize / 2)));
            data[index + 2] = 0.5f;
            data[index + 3] = (point.x + (normal.x * (glowSize / 2)));
            data[index + 4] = (point.y + (normal.y * (glowSize / 2)));
            data[index + 5] = 0.5f;
            index += 6;
            if (segmentStart == cap) {
                break;
            }
        }
        vbo.upload();
        // count is the number of vertex pairs written, so count - 1 quads are drawn; a single pair
        // makes no quad.
        if (count < 2) {
            return;
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo.getBufferId());
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer.getBufferId());
        GLES20.glUseProgram(locations.program);
        GLES20.glEnableVertexAttribArray(locations.vertexPosition);
        GLES20.glVertexAttribPointer(locations.vertexPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6 * (count - 1), GLES20.GL_UNSIGNED_SHORT,
            0
        );
        GlUtils.endGlTrace();
    }

    public final void drawAxisLabels() {
        try {
            for (int index = 0; index < 9; index++) {
                int value = Math.round(GrowthChart.CURVE_LABELS[this.pickIndex(index)]);
                TextRenderer.Label category = this.textRenderer.render(Integer.toString(value), "HelveticaNeue", 8f);
                // The day at the right edge of the plot, clamped to a sample index, gives each
                // curve's value at that edge.
                float position = (float)this.screenToData(this.viewport.getWidth());
                int sample = GlUtils.clampInt((int)(((position) * this.growthData.getSampleCount()) / 365.0f),
                    0, this.growthData.getSampleCount() - 1
                );
                float[] sampleValues = this.growthData.getSample(sample).getValues();
                float metric = sampleValues[this.pickIndex(index)];
                float top = this.scaleY((float)metric);
                // Labels sit in the right margin, and the + 6 on top matches the plot's top inset,
                // since scaleY returns plot coordinates.
                float left = this.viewBounds.getWidth() - 26 + (category.size.x / 2.0f) + 2.f;
                Vector2 vec = new Vector2(left, top + 6f);
                this.renderer.drawTexture(category.texture.getTextureId(), vec, category.size,
                    this.renderer.getTexturedProgram(), COLOR_GRAY, RenderLibrary.BlendMode.BlendModeAlpha
                );
            }
        } catch (Exception e) {
            // Any failure while drawing these labels is logged, and the rest of the frame
            // continues.
            AppLogger
                .warnWithThrowable("Exception", "GrowthGraphRenderer", e);
        }
    }

    public final void drawLabels() {
        int month = 0;
        while (month < 12) {
            String str = Integer.toString(month);
            TextRenderer.Label category = this.textRenderer.render(str, "HelveticaNeue", 16);
            // Places month labels 0 to 11 at each month start, shifted by the 26 left inset, and
            // draws them only strictly inside the plot's horizontal span.
            float screenX = (float)this.scaleX((float)(month * 365.0f / 12.0f)) + 26;
            Vector2 vec = new Vector2(screenX, this.viewBounds.getHeight() - 13);
            if (screenX > 26f && screenX < this.viewBounds.getWidth() - 26) {
                this.renderer.drawTexture(category.texture.getTextureId(), vec, category.size,
                    this.renderer.getTexturedProgram(), COLOR_GRAY, RenderLibrary.BlendMode.BlendModeAlpha
                );
            }
            month++;
        }
        float interval = gridStep();
        if (interval == 0.0) {
            return;
        }

        // Values run over the full data range so that any window is covered; labels whose position
        // falls outside the plot are skipped.
        float minimum = getDataMin();
        float maximum = getDataMax();
        float value = (int)(minimum / interval) * interval;
        while (value <= maximum) {
            TextRenderer.Label category = this.textRenderer.render(Integer.toString(Math.round(value)),
                "HelveticaNeue", 16
            );
            float offset = scaleY(value) + 6;
            if (offset > 6f && offset < this.viewBounds.getHeight() - 26) {
                Vector2 vec = new Vector2(13, offset);
                this.renderer.drawTexture(category.texture.getTextureId(), vec, category.size,
                    this.renderer.getTexturedProgram(), COLOR_GRAY, RenderLibrary.BlendMode.BlendModeAlpha
                );
            }
            value += interval;
        }
    }

    public float getDataMax() {
        return this.dataMax;
    }

    public float getDataMin() {
        return this.dataMin;
    }
}
