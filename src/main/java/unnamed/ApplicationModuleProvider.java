/*
 * Supplies a BabyDatabaseManager through Dagger's Factory contract. On each call, get pulls a
 * Context and a FileTasks from the two held factories and passes them, with the module, to
 * provideFromModule.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.injections.ApplicationModule;
import com.hp.babyplus.utils.FileTasks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModuleProvider implements Factory {
   public final Factory contextProvider;
   public final ApplicationModule module;
   public final Factory tasksProvider;

   public ApplicationModuleProvider(ApplicationModule module, Factory contextProvider, Factory tasksProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.tasksProvider = tasksProvider;
   }

   public static ApplicationModuleProvider create(ApplicationModule module, Factory contextProvider, Factory tasksProvider) {
      return new ApplicationModuleProvider(module, contextProvider, tasksProvider);
   }

   /**
    * Casts the module's provideFileStore result to BabyDatabaseManager; checkNotNull throws if the
    * module returned null, so get never yields null.
    */
   public static BabyDatabaseManager provideFromModule(ApplicationModule module, Context context, FileTasks tasks) {
      return (BabyDatabaseManager) Preconditions.checkNotNull(module.provideFileStore(context, tasks));
   }

   @Override
   public BabyDatabaseManager get() {
      // Both factories are asked again on every call, so whether instances are shared depends on
      // those factories.
      return provideFromModule(this.module, (Context) this.contextProvider.get(), (FileTasks) this.tasksProvider.get());
   }
}
