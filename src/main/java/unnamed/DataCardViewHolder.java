/*
 * Card view holder that binds a chart card into its data-binding layout and draws a seven-point
 * filled line chart from the card's values. bindCard sets the card on the binding, then walks from
 * the binding through the chart binding, toolbar and chart stub down to a ViewStub for the stub
 * helper. It then calls showChart, which sizes the axes through styleChart before populateChart
 * loads the data. onViewBound forwards clicks to the click handler of the card held by the
 * binding, and configureCard only swaps the stored model.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

/**
 * Holder for the data card.
 */
public final class DataCardViewHolder extends CardViewHolder {

    /**
     * Created once per holder and reused on every bind; it may be given a null stub.
     */
    public final StubHelper stubLoader;

    /**
     * Set by the constructor and configureCard and returned by getCardModel; bindCard does not
     * update it.
     */
    public BaseCard model;

    public DataCardViewHolder(BaseCard cardModel, ViewGroup parent) {
        super(LayoutIds.dpui_layout_card_data, parent, cardModel);

        model = cardModel;
        stubLoader = new StubHelper();
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public void bindCard(BaseCard cardModel) {

        // Any card that is not a ChartCard leaves the view untouched.
        ChartCard chartCard = cardModel instanceof ChartCard ? (ChartCard) cardModel : null;

        if (chartCard != null)  {
            final DpuiLayoutCardDataBindingBase binding = (DpuiLayoutCardDataBindingBase) getBinding();
            if (binding != null) {
                binding.setCardModel(chartCard);
            }
            // Each null link from here down to the ViewStub yields a null stub, which is still
            // passed to inflateStub.
            final DpuiLayoutCardDataBindingBase currentBinding = (DpuiLayoutCardDataBindingBase) getBinding();
            final CombinedChartBinding chartBinding;
            if (currentBinding != null) {
                chartBinding = currentBinding.chartBinding;
            } else {
                chartBinding = null;
            }
            final androidx.databinding.ViewStubProxy stubProxy;
            if (chartBinding != null) {
                CardChartBinding binding2 = chartBinding.toolbar;
                stubProxy = binding2 != null ? binding2.chartStub : null;
            } else {
                stubProxy = null;
            }

            final ViewStub viewStub;
            if (stubProxy != null) {
                viewStub = stubProxy.getViewStub();
            } else {
                viewStub = null;
            }

            stubLoader.inflateStub(viewStub, cardModel);

            // The array needs at least seven values, since populateChart reads indices 0 to 6.
            final float[] chartData = chartCard.getChartData();
            showChart(chartData);
        }
    }

    @Override
    public BaseCard getCardModel() {
        return model;
    }

    @Override
    public void onViewBound(View view) {
        // The handler comes from the card held by the binding, not from the model field, so the
        // two can differ after configureCard.
        final DpuiLayoutCardDataBindingBase binding = (DpuiLayoutCardDataBindingBase) getBinding();
        final BaseCard baseCard;
        if (binding != null) {
            baseCard = binding.getCardModel();
        } else {
            baseCard = null;
        }

        final ViewClickHandler viewClickHandler;
        if (baseCard != null) {
            viewClickHandler = baseCard.getClickHandler();
        } else {
            viewClickHandler = null;
        }

        // With no binding, card or handler, the click is ignored.
        if (viewClickHandler != null) {
            viewClickHandler.onViewClick(view);
        }
    }

    @Override
    public void configureCard(BaseCard cardModel) {
        this.model = cardModel;
    }

    public final void showChart(float[] chartData) {

        final DpuiLayoutCardDataBindingBase binding = (DpuiLayoutCardDataBindingBase) getBinding();
        final CombinedChart chart;
        if (binding != null) {
            final CombinedChartBinding chartBinding = binding.chartBinding;
            chart = chartBinding != null ? chartBinding.chart : null;
        } else {
            chart = null;
        }


        // Without a chart view nothing is drawn and the chart's visibility is not changed.
        if (chart != null) {
            chart.setVisibility(View.VISIBLE);

            // With no maximum the chart is scaled to 0. The peak gets 5% headroom and is rounded up
            // to a long, so a peak of 0.9 gives 0.945 and then 1.
            Float tmpMax = kotlin.collections.ArraysKt.maxOrNull(chartData);
            float max = tmpMax != null ? tmpMax : 0F;
            // styleChart scales this again by 1.3, so a peak of 0.9 ends with a y axis top of 1.3.
            styleChart(chart, (long) Math.ceil(max * 1.05F));
            populateChart(chart, chartData);
        }
    }

    public final void populateChart(CombinedChart chart, float[] chartData) {

        List<Entry> entries = new ArrayList<>();
        // Exactly seven points at x 0 to 6, matching the x axis range set in styleChart; any later
        // values are ignored.
        final int limit = 7;
        for (int i = 0; i < limit; i++) {
            entries.add(new Entry(i, chartData[i]));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(ContextCompat.getColor(itemView.getContext(), R.color.dpui_chart_line));
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(5F);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setDrawFilled(true);
        dataSet.setDrawValues(false);
        dataSet.setFillColor(ContextCompat.getColor(itemView.getContext(), R.color.dpui_chart_fill));
        // 40 out of 255, so the area under the line stays faint.
        dataSet.setFillAlpha(40);
        dataSet.setHighlightEnabled(false);
        LineData lineData = new LineData(dataSet);
        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);

        chart.setData(combinedData);

        // Both the data and the chart are notified so the chart recomputes its bounds for the new
        // set.
        CombinedData data = chart.getData();
        if (data != null) {
            data.notifyDataChanged();
        }
        chart.notifyDataSetChanged();
    }

    public final void styleChart(CombinedChart chart, long max) {

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0F);
        final int pos = 6;
        xAxis.setAxisMaximum((float) pos);
        final int count  = 7;
        xAxis.setLabelCount(count);
        xAxis.setGranularity(1.0F);
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);

        YAxis leftAxis = chart.getAxisLeft();
        final int lim = 2;
        leftAxis.setLabelCount(lim);
        leftAxis.setAxisMinimum(0F);
        // The extra 30% keeps the peak below the top: with max 1 the axis runs to 1.3, so the peak
        // sits at about 77% of the height.
        float f = (float) (1.3 * max);
        leftAxis.setAxisMaximum(f);
        leftAxis.setEnabled(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        Description description = chart.getDescription();
        description.setEnabled(false);

        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // With axes, legend and description hidden and zero offsets, the line fills the chart edge
        // to edge.
        chart.setViewPortOffsets(0F,0F,0F,0F);
    }

}
