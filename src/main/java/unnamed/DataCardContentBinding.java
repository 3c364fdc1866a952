package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/** Binding of a data card's content (dpui_layout_card_data_content): its chips, its chart area and its body. */
public abstract class DataCardContentBinding extends ViewDataBinding {
    public final ComposeView chipsComposeView;
    public final CardChartBinding chartLayout;
    public final CardBodyBinding body;

    public DataCardContentBinding(Object bindingComponent, View root, int localFieldCount, ComposeView chipsComposeView, CardChartBinding chartLayout, CardBodyBinding body) {
        super(bindingComponent, root, localFieldCount);
        this.chipsComposeView = chipsComposeView;
        this.chartLayout = chartLayout;
        this.body = body;
    }
}
