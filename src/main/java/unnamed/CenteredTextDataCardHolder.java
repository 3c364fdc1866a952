/*
 * Holds one dashboard card for the centered text data card layout and ties it to a header data
 * binding. bindCard hands the model to the binding, onViewBound forwards a view click to whatever
 * model the binding currently holds, and configureCard swaps the model kept in the public
 * cardModel field that getCardModel returns.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class CenteredTextDataCardHolder extends CardViewHolder {
    public BaseCard cardModel;

    public CenteredTextDataCardHolder(BaseCard cardModel, ViewGroup parent) {
        super(LayoutIds.dpui_centered_text_data_card, parent, cardModel);

        Intrinsics.checkNotNullParameter(cardModel, "cardModel");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.cardModel = cardModel;
    }

    @Override
    public void bindCard(BaseCard cardModel) {
        Intrinsics.checkNotNullParameter(cardModel, "cardModel");
        HeaderBinding binding = (HeaderBinding) getBinding();
        if (binding != null) {
            // Only a DataCardModel reaches the binding; any other card clears the binding's view
            // model to null, and nothing happens when there is no binding.
            binding.setViewModel(cardModel instanceof DataCardModel ?
                    (DataCardModel) cardModel : null);
        }
    }

    @Override
    public BaseCard getCardModel() {
        return cardModel;
    }

    @Override
    public void onViewBound(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HeaderBinding binding = (HeaderBinding) getBinding();
        ViewClickHandler clickHandler;
        if (binding != null) {
            // The click handler comes from the binding's view model, not from the cardModel field,
            // so a card that bindCard cleared to null gets no click.
            BaseCard baseCard = binding.getViewModel();
            if (baseCard != null) {
                clickHandler = baseCard.getClickHandler();
                if (clickHandler != null) {
                    clickHandler.onViewClick(view);
                }
            }
        }
    }

    @Override
    public void configureCard(BaseCard cardModel) {
        Intrinsics.checkNotNullParameter(cardModel, "<set-?>");
        // Only the field changes; the binding keeps its old view model until bindCard runs again.
        this.cardModel = cardModel;
    }
}
