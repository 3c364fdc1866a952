// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleData extends ChartData<ICandleDataSet> {
    public CandleData(List<ICandleDataSet> dataSets) {
        super(dataSets);
    }
}
