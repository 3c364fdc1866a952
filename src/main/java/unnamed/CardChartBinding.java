package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/** Binding of a card's chart area (dpui_layout_card_chart_stub): the stub a chart is inflated into. */
public abstract class CardChartBinding extends ViewDataBinding {
    public final ViewStubProxy chartStub;

    public CardChartBinding(Object bindingComponent, View root, int localFieldCount, ViewStubProxy chartStub) {
        super(bindingComponent, root, localFieldCount);
        this.chartStub = chartStub;
    }
}
