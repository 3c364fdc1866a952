// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean inverted;
    private float spaceTop = 10f;
    /**
     * Fixed at 10 percent here with no setter, whereas MPAndroidChart's YAxis lets setSpaceBottom
     * change it.
     */
    private final float spaceBottom = 10f;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        labelPosition = position;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    /** Room above the data maximum, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        float range = mAxisRange;
        if (!isCustomMin()) {
            mAxisMinimum -= range / 100f * spaceBottom;
        }
        if (!isCustomMax()) {
            mAxisMaximum += range / 100f * spaceTop;
        }
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
