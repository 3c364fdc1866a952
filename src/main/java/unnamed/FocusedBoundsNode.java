/*
 * Sends the stored coordinates to a callback read from the FocusedBoundsKt modifier local, and
 * sends null when focus is lost or the coordinates detach. Focus arrives through setFocused and
 * layout changes through onCoordinatesChanged. The callback is looked up again on each report.
 */
package unnamed;

import androidx.compose.foundation.FocusedBoundsKt;
import kotlin.jvm.functions.Function1;

/**
 * Reports this node's layout coordinates to the focused-bounds callback while the node is focused.
 */
public final class FocusedBoundsNode extends androidx.compose.ui.b.c implements PositionAwareNode, ModifierLocalReader {
   public boolean focused;
   public BoundingBoxSource bounds;

   public final Function1 getFocusedBoundsCallback() {
      // When E1() returns false no callback is read, so every report is skipped.
      return this.E1() ? (Function1)this.readLocal(FocusedBoundsKt.a()) : null;
   }

   public final void sendFocusedBounds() {
      if (this.bounds != null) {
         if (this.bounds.isAttached()) {
            Function1 callback = this.getFocusedBoundsCallback();
            if (callback != null) {
               callback.invoke(this.bounds);
            }
         }
      }
   }

   public final void setFocused(boolean value) {
      if (value != this.focused) {
         if (!value) {
            Function1 callback = this.getFocusedBoundsCallback();
            if (callback != null) {
               callback.invoke(null);
            }
         } else {
            this.sendFocusedBounds();
         }

         this.focused = value;
      }
   }

   @Override
   public void onCoordinatesChanged(BoundingBoxSource coordinates) {
      // Stored even while unfocused, so gaining focus later reports the latest coordinates.
      this.bounds = coordinates;
      if (this.focused) {
         if (coordinates.isAttached()) {
            this.sendFocusedBounds();
         } else {
            Function1 callback = this.getFocusedBoundsCallback();
            if (callback != null) {
               callback.invoke(null);
            }
         }
      }

   }
}
