/*
 * Builds the coroutine Main dispatcher from a factory and decides what happens when that fails.
 * tryCreateDispatcher sends any throwable from the factory to createMissingDispatcher, along with
 * the factory's hint. Because fastServiceLoader is false, that path does not return a placeholder
 * dispatcher. Instead it rethrows the cause, or, when there is no cause, raises the missing-module
 * IllegalStateException.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

public abstract class MainDispatcherLoaderKt {
   /**
    * This constant is false, so createMissingDispatcher never reaches the placeholder branch as
    * written.
    */
   public static final boolean fastServiceLoader = false;

   public static final MissingMainDispatcher createMissingDispatcher(final Throwable cause, final String errorHint) {
      MissingMainDispatcher dispatcher;
      if (MainDispatcherLoaderKt.fastServiceLoader) {
         dispatcher = new MissingMainDispatcher(cause, errorHint);
      } else {
         if (cause != null) {
            // Rethrows the original failure as is, checked exceptions included, without wrapping
            // it.
            throw sneakyThrow(cause);
         }

         missingDispatcherError();
         // Never reached, since missingDispatcherError always throws.
         throw new KotlinNothingValueException();
      }

      return dispatcher;
   }

   // Applies the default values for the arguments flagged in mask.
   public static MissingMainDispatcher createMissingDispatcherDefaults(Throwable cause, String errorHint, int mask, Object unused) {
      // Bit 1 defaults cause to null and bit 2 defaults errorHint to null; mask 3 clears both.
      if ((mask & 1) != 0) {
         cause = null;
      }

      if ((mask & 2) != 0) {
         errorHint = null;
      }

      return createMissingDispatcher(cause, errorHint);
   }

   public static final boolean isMissingDispatcher(MainDispatcherBase dispatcher) {
      boolean missing;
      // The check looks at the immediate variant, so a dispatcher counts as missing when its
      // immediate form is the placeholder.
      if (dispatcher.immediate() instanceof MissingMainDispatcher) {
         missing = true;
      } else {
         missing = false;
      }

      return missing;
   }

   public static final Void missingDispatcherError() {
      throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
   }

   public static final MainDispatcherBase tryCreateDispatcher(final DispatcherFactory factory, final List<? extends DispatcherFactory> list) {
      MainDispatcherBase dispatcher;
      try {
         dispatcher = factory.createDispatcher(list);
      } catch (Throwable e) {
         dispatcher = createMissingDispatcher(e, factory.hintOnError());
      }

      return dispatcher;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
