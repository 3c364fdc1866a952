/*
 * Holds one shared Function2, taken once at class load from the Compose tooling singletons object;
 * getComposable returns that same instance every time.
 */
package unnamed;

import androidx.compose.ui.tooling.ComposableSingletons$ComposeViewAdapter_androidKt;

public abstract class ComposeViewAdapterSingletons {
   public static final Function2 composable = ComposableSingletons$ComposeViewAdapter_androidKt.INSTANCE.a();

   public static final Function2 getComposable() {
      return composable;
   }
}
