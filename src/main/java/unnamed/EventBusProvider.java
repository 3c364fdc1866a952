/*
 * Dagger factory that supplies the application's event bus from an ApplicationModule. get and the
 * static provideEventBus both call the module's own provideEventBus, and create wraps a module in
 * a new provider.
 */
package unnamed;

import com.hp.babyplus.baby20.injections.ApplicationModule;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusProvider implements Factory {
      public final ApplicationModule module;

      public EventBusProvider(ApplicationModule module) {
            this.module=module;
      }

      @Override
      public EventBusWrapper get() {

            return provideEventBus(module);
            }

          public static EventBusProvider create(ApplicationModule module) {
          return new EventBusProvider(module);
          }

      public static EventBusWrapper provideEventBus(ApplicationModule instance) {

          // checkNotNull throws if the module returns null, so callers never receive a null bus.
          return Preconditions.checkNotNull(instance.provideEventBus());
  }


}
