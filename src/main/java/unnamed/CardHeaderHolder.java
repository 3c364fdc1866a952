/*
 * Binds a card's header layout, showing either the card itself when it is a HeroCardHeader or a
 * header built from the card's text model. The card model is handed to the superclass at
 * construction and also kept in the public cardModel field, which getCardModel returns and
 * configureCard replaces. Binding does nothing when the superclass has no binding object.
 */
package unnamed;

import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class CardHeaderHolder extends CardViewHolder {
   public BaseCard cardModel;

   public CardHeaderHolder(BaseCard cardModel, ViewGroup parent) {
      super(LayoutIds.dpui_layout_card_header, parent, cardModel);
      // These null checks run after the super call, so a null argument has already reached the
      // superclass constructor before this throws.
      Intrinsics.checkNotNullParameter(cardModel, "cardModel");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.cardModel = cardModel;
   }

   @Override
   public void bindCard(BaseCard cardModel) {
      Intrinsics.checkNotNullParameter(cardModel, "cardModel");
      // The binding is cast to AlbumHeaderBinding, so the layout passed to super must produce that
      // binding type or this cast throws.
      AlbumHeaderBinding binding = (AlbumHeaderBinding) this.getBinding();
      if (binding != null) {
         HeroCardHeader cardHeaderModel = cardModel instanceof HeroCardHeader ? (HeroCardHeader) cardModel : null;
         // Other card types get a header built from their text model
         if (cardHeaderModel == null) {
            cardHeaderModel = new HeroCardHeader(cardModel.getCardTextModel(), 0, 0, 0, 0, 30, null);
         }

         binding.setData(cardHeaderModel);
      }
   }

   @Override
   public BaseCard getCardModel() {
      return this.cardModel;
   }

   @Override
   public void configureCard(BaseCard cardModel) {
      // Only swaps the stored model; the view is not rebound here, so bindCard must be called to
      // show the new card.
      Intrinsics.checkNotNullParameter(cardModel, "<set-?>");
      this.cardModel = cardModel;
   }
}
