package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/** Binding of a card's chart area (dpui_layout_card_cover_image_stub): the stub a chart is inflated into. */
public abstract class CardChartBinding extends ViewDataBinding {
    public final ViewStubProxy chartStub;

    public CardChartBinding(Object bindingComponent, View root, int localFieldCount, ViewStubProxy chartStub) {
        super(bindingComponent, root, localFieldCount);
        this.chartStub = chartStub;
    }

    /** The chart card's title, icon and model, which the chart inflated into the stub reads. */
    public String title;
    public ImageRes icon;
    public BaseChipCard cardViewModel;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(ImageRes icon) {
        this.icon = icon;
    }

    public void setCardViewModel(BaseChipCard cardViewModel) {
        this.cardViewModel = cardViewModel;
    }
}
