/*
 * Graph screen contract built on Lifecycle2: the view supplies axis formatters, chart items,
 * titles, day labels and a chart binding, while start and stop use Lifecycle2's default bodies
 * through GraphViewDefaults.
 */
package com.hp.babyplus.baby20.tracking.graph;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

import unnamed.ChartAxisFormatter;

public interface GraphView extends Lifecycle2 {

    public static abstract class GraphViewDefaults {
        public static void startLifecycle(GraphView graphView) {
            Lifecycle2.LifecycleDefaults.startLifecycle(graphView);
        }

        public static void stopLifecycle(GraphView graphView) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(graphView);
        }
    }

    IAxisValueFormatter createAxisFormatter(List list);

    GraphPresenter.ChartData2 createChartItem(TrackerType trackerType, Integer value, boolean flag);

    String formatTitle(Integer value, GraphPresenter.ChartData2 chartData);

    ChartAxisFormatter getChartBinding();

    String getDayLabel(int value);
}
