package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.graph.growth_who.CustomCombinedChart;

/**
 * The graph page binding (graph_layout): the scatter/line switch label, the chart and the week
 * title and subtitle, bound to a TrackerSelectionState.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final CustomCombinedChart combinedChart;
    public final TextView graphSubtitle;
    public final TextView graphTitle;
    public TrackerSelectionState mViewModel;

    public abstract void setViewModel(TrackerSelectionState viewModel);

    public GeneratedBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            CustomCombinedChart combinedChart, TextView graphSubtitle, TextView graphTitle) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.combinedChart = combinedChart;
        this.graphSubtitle = graphSubtitle;
        this.graphTitle = graphTitle;
    }
}
