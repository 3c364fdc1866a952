package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a data card (dpui_layout_card_data): its title and subtitle, its content (chips and
 * chart area) and, for chart cards, the chart. The card it shows is its data model; chart cards
 * set it as their card model, the same value.
 */
public abstract class DpuiLayoutCardDataBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final DataCardContentBinding content;
    public final CombinedChartBinding chartBinding;
    public DataCardModel dataModel;
    public CardTextModel secondaryModel;

    public DpuiLayoutCardDataBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, DataCardContentBinding content, CombinedChartBinding chartBinding) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.content = content;
        this.chartBinding = chartBinding;
    }

    public abstract void setDataModel(DataCardModel dataModel);

    public abstract void setSecondaryModel(CardTextModel secondaryModel);

    public DataCardModel getDataModel() {
        return dataModel;
    }

    public CardTextModel getSecondaryModel() {
        return secondaryModel;
    }

    public void setCardModel(DataCardModel cardModel) {
        setDataModel(cardModel);
    }

    public DataCardModel getCardModel() {
        return dataModel;
    }
}
