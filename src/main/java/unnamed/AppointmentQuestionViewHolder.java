/*
 * Binds an appointment-question list row. The generic bind call narrows the item and passes it to
 * the inflated layout's binding as its view model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentQuestionViewHolder extends InflatingViewHolder {
   public AppointmentQuestionViewHolder(int layoutId, LayoutInflater layoutInflater, ViewGroup parent) {
      super(layoutId, layoutInflater, parent);
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      Intrinsics.checkNotNullParameter(parent, "parent");
   }

   @Override
   public void bind(Object item) {
      // The item must be an IListItem, or this cast throws ClassCastException.
      this.bindListItem((IListItem)item);
   }

   public void bindListItem(IListItem simpleListItem) {
      Intrinsics.checkNotNullParameter(simpleListItem, "simpleListItem");
      // When getBinding returns null, the row is left unbound.
      ContentBinding binding = (ContentBinding)this.getBinding();
      if (binding != null) {
         // Only an AppointmentQuestionListItem passes this cast; any other IListItem throws
         // ClassCastException.
         binding.setViewModel((AppointmentQuestionListItem)simpleListItem);
      }

   }
}
