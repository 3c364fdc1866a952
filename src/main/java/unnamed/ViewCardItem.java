/*
 * Pairs a View with its BaseChipCard model. Both must be non-null at construction, and both are
 * exposed through getters and public final fields.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewCardItem {
   public final View view;
   public final BaseChipCard cardModel;

   public ViewCardItem(View view, BaseChipCard cardModel) {
      Intrinsics.checkNotNull(view, "view");
      Intrinsics.checkNotNull(cardModel, "cardModel");
      this.view = view;
      this.cardModel = cardModel;
   }

   public final BaseChipCard getCardModel() {
      return this.cardModel;
   }

   public final View getView() {
      return this.view;
   }
}
