/*
 * Extends the MPAndroidChart PieChart only to swap its highlighter: init, which the chart
 * constructors run, installs a CustomPieHighlighter bound to this chart.
 */
package com.hp.babyplus.baby20.tracking.graph.piechart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

import unnamed.CustomPieHighlighter;

/** Pie chart of the manual entry screens, highlighting a slice by its entry index. */
public class CustomPieChart extends PieChart {

    public CustomPieChart(Context context) {
        super(context);
    }

    public CustomPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // super.init runs first, so the default highlighter it sets is then replaced rather than
        // overwriting this one.
        super.init();
        setHighlighter(new CustomPieHighlighter(this));
    }
}
