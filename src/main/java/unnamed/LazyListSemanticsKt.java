/*
 * Composable helper that remembers a LazyListSemanticState keyed on the list state and the
 * reverseLayout flag, rebuilding it through LazyListSemanticStateFactory only when either key
 * changes or nothing is remembered yet. The work sits inside replaceable groups with optional
 * tracing.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class LazyListSemanticsKt {

   public static final LazyListSemanticState rememberLazyListSemantics(LazyListState state, boolean reverseLayout, Composer $composer, int $changed) {
      $composer.startReplaceableGroup(596174919);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(596174919, $changed, -1, "androidx.compose.foundation.lazy.rememberLazyListSemanticState (LazyListSemantics.kt:26)");
      }

      Boolean reverseLayoutKey = reverseLayout;
      $composer.startReplaceableGroup(511388516);
      // Both changed calls must run on every composition to keep the slot table in step, so
      // stateChanged is taken first and the non-short-circuit | keeps neither call from being
      // skipped.
      boolean stateChanged = $composer.changed(state);
      boolean invalid = $composer.changed(reverseLayoutKey) | stateChanged;
      Object value = $composer.rememberedValue();
      if (invalid || value == Composer.Companion.getEmpty()) {
         value = LazyListSemanticStateFactory.create(state, reverseLayout);
         $composer.updateRememberedValue(value);
      }

      $composer.endReplaceableGroup();
      LazyListSemanticState semanticState = (LazyListSemanticState) value;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceableGroup();
      return semanticState;
   }
}
