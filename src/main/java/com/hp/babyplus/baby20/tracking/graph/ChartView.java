/*
 * Chart view contract built on Lifecycle2, with static default bodies: the default position is 0,
 * the chart-type index is 0 for every chart type, and start and stop go straight to Lifecycle2's
 * defaults.
 */
package com.hp.babyplus.baby20.tracking.graph;

import com.hp.babyplus.baby20.Lifecycle2;
import kotlin.jvm.internal.Intrinsics;

public interface ChartView extends Lifecycle2 {

    public static abstract class ChartViewDefaults {
        public static int getDefaultPosition(ChartView chartView) {
            return 0;
        }

        /**
         * Throws on a null chart type even though the result is always 0.
         */
        public static int getChartTypeIndex(ChartView chartView, GraphPresenter.ChartType chartType) {
            Intrinsics.checkNotNullParameter(chartType, "chartType");
            return 0;
        }

        public static void startLifecycle(ChartView chartView) {
            Lifecycle2.LifecycleDefaults.startLifecycle(chartView);
        }

        public static void stopLifecycle(ChartView chartView) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(chartView);
        }
    }

    int getChartTypeIndex(GraphPresenter.ChartType chartType);

    int getDefaultPosition();
}
