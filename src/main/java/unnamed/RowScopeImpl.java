/*
 * Adds weight and horizontal-alignment elements to a Modifier chain through one shared instance.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/**
 * Weight and horizontal alignment modifiers.
 */
public final class RowScopeImpl implements WeightAlignScope {
   public static final RowScopeImpl instance;

   @Override
   public Modifier weight(final Modifier modifier, float weight, boolean fill) {
      // Any weight that is not above zero throws, NaN included because NaN > 0 is false; a weight
      // of 2.5f passes the check.
      if (weight > 0.0) {
         float coercedWeight = RangeUtils.coerceAtMost(weight, Float.MAX_VALUE);
         return modifier.then(new LayoutWeightElement(coercedWeight, fill));
      } else {
         String message = "invalid weight " + weight + "; must be greater than zero";
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public Modifier horizontalAlign(Modifier modifier, Alignments.Horizontal horizontal) {
      return modifier.then(new HorizontalAlignElement(horizontal));
   }

   static {
      RowScopeImpl scope = new RowScopeImpl();
      // The static block creates the single instance that callers share.
      instance = scope;
   }
}
