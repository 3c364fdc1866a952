/*
 * Supplies Dagger with an RxEventing by asking the wrapped ApplicationModule for its default
 * service on each get call; the factory keeps no instance of its own.
 */
package unnamed;

import com.hp.babyplus.baby20.injections.ApplicationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModuleFactory implements Factory {
    
    public final ApplicationModule module;

    public ApplicationModuleFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public RxEventing get() {
        return provideFromModule(module);
    }

    /**
     * Dagger's checkNotNull throws a NullPointerException if the module returns null, so callers
     * never receive null.
     */
    public static RxEventing provideFromModule(ApplicationModule module) {
        return Preconditions.checkNotNull(module.provideDefaultService());
    }
    
    public static ApplicationModuleFactory create(ApplicationModule module) {
      return new ApplicationModuleFactory(module);
    }
}
