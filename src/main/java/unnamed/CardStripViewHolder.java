/*
 * Holds one strip card, keeping its card model in a field and pushing it into the layout's state
 * binding. onViewBound hands a view to the click handler of the card currently in the binding,
 * which may differ from the stored field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class CardStripViewHolder extends CardViewHolder {

    public BaseCard cardModel11;

    @Override
    public BaseCard getCardModel() {
        return this.cardModel11;
    }

    @Override
    public void configureCard(BaseCard cardModel) {
        this.cardModel11 = cardModel;
    }

    @Override
    public void onViewBound(View view) {
        // Each link may be null; if the binding, its card or the card's handler is missing, the
        // view is dropped without error.
        StateBinding binding = (StateBinding) super.getBinding();
        if (binding != null) {
            BaseCard card = binding.getState();
            if (card != null) {
                ViewClickHandler clickHandler = card.getClickHandler();
                if (clickHandler != null) {
                    clickHandler.onViewClick(view);
                }
            }
        }

    }

    @Override
    public void bindCard(BaseCard cardModel) {
        StateBinding binding = (StateBinding) this.getBinding();
        if (binding != null) {
            // Any card that is not a strip card (UiModel) throws ClassCastException here. Nothing is bound
            // while the binding is null.
            binding.setState((UiModel) cardModel);
        }
    }

    public CardStripViewHolder(BaseCard cardModel, ViewGroup parent) {
        // The card model goes to the superclass as well as to this class's own field, which
        // getCardModel reads.
        super(R.layout.dpui_layout_card_strip, parent, cardModel);
        this.cardModel11 = cardModel;
    }
}
