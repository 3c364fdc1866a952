package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/** Binding of a data card's content (dpui_layout_card_data_content): its chips and its chart area. */
public abstract class DataCardContentBinding extends ViewDataBinding {
    public final ComposeView chipsComposeView;
    public final CardChartBinding chartLayout;

    public DataCardContentBinding(Object bindingComponent, View root, int localFieldCount, ComposeView chipsComposeView, CardChartBinding chartLayout) {
        super(bindingComponent, root, localFieldCount);
        this.chipsComposeView = chipsComposeView;
        this.chartLayout = chartLayout;
    }
}
