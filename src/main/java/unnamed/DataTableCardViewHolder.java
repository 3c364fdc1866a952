/*
 * Card view holder for the data table layout. bindCard casts the card to DataCardTableModel,
 * validates its table entries under the keys ONE and TWO, and hands the model to the binding.
 * onViewBound passes a view to the click handler of whatever model the binding holds.
 * configureCard replaces the stored card that getCardModel returns, while bindCard leaves it
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class DataTableCardViewHolder extends CardViewHolder {
    public BaseCard cardModel;

    public DataTableCardViewHolder(BaseCard cardModel, ViewGroup parent) {
        super(LayoutIds.dpui_layout_card_data_table, parent, cardModel);
        Intrinsics.checkNotNullParameter(cardModel, "cardModel");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.cardModel = cardModel;
    }

    @Override
    public BaseCard getCardModel() {
        return this.cardModel;
    }

    @Override
    public void configureCard(BaseCard baseCard) {
        Intrinsics.checkNotNullParameter(baseCard, "<set-?>");
        this.cardModel = baseCard;
    }

    @Override
    public void bindCard(BaseCard cardModel) {
        Intrinsics.checkNotNullParameter(cardModel, "cardModel");
        // Any other BaseCard subtype fails this cast.
        DataCardTableModel dataCardTableModel = (DataCardTableModel) cardModel;
        ListCardItemUtils.validate(dataCardTableModel.getTableData().get("ONE"));
        ListCardItemUtils.validate(dataCardTableModel.getTableData().get("TWO"));
        MainItemBinding mainItemBinding = (MainItemBinding) getBinding();
        if (mainItemBinding != null) {
            mainItemBinding.setViewModel(dataCardTableModel);
        }
    }

    @Override
    public void onViewBound(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding, the view model and the click handler may each be absent, and any missing
        // one makes this a no-op.
        MainItemBinding mainItemBinding = (MainItemBinding) getBinding();
        if (mainItemBinding != null) {
            BaseCard viewModel = mainItemBinding.getViewModel();
            if (viewModel == null) {
                return;
            }
            ViewClickHandler clickHandler = viewModel.getClickHandler();
            if (clickHandler != null) {
                clickHandler.onViewClick(view);
            }
        }
    }
}
