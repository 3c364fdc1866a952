/*
 * Declares the abstract data-binding holder for a chart card layout. The constructor stores the
 * combined chart, a Compose view, two constraint layouts, a title and a subtitle view, and three
 * nested bindings. Subclasses implement the two abstract setters that take a BaseChipCard.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;

public abstract class CombinedChartBinding extends ViewDataBinding {
    public final CombinedChart chart;
    public final ComposeView composeView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final InfoCardBinding leftPanel;
    public final BottomLayoutBinding rightPanel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CardChartBinding toolbar;
    /**
     * Not assigned in the constructor, so it is null until set.
     */
    public BaseChipCard mChartData;

    /**
     * Parameters come in a different order from the field declarations, and several share a type
     * (two ConstraintLayouts, two TextViews). A swapped argument therefore compiles and binds the
     * wrong view, so callers must follow exactly this order.
     */
    public CombinedChartBinding(Object _bindingComponent, View _root, int _localFieldCount, InfoCardBinding leftPanel, BottomLayoutBinding rightPanel, CombinedChart chart, ComposeView composeView, CardChartBinding toolbar, TextView titleView, TextView subtitleView, ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.chart = chart;
        this.composeView = composeView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void bindViewModel(BaseChipCard viewModel);

    public abstract void setChartData(BaseChipCard chartData);
}
