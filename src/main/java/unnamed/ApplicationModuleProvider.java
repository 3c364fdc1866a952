package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.injections.ApplicationModule;
import com.hp.babyplus.utils.FileTasks;

/**
 * Factory that hands out a BabyDatabaseManager built by the application module from a context and
 * file tasks.
 */
public final class ApplicationModuleProvider implements Provider2 {
   public final Provider2 contextProvider;
   public final ApplicationModule module;
   public final Provider2 tasksProvider;

   public ApplicationModuleProvider(ApplicationModule module, Provider2 contextProvider, Provider2 tasksProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.tasksProvider = tasksProvider;
   }

   public static ApplicationModuleProvider create(ApplicationModule module, Provider2 contextProvider, Provider2 tasksProvider) {
      return new ApplicationModuleProvider(module, contextProvider, tasksProvider);
   }

   public static BabyDatabaseManager provideFromModule(ApplicationModule module, Context context, FileTasks tasks) {
      return (BabyDatabaseManager) Checks.checkNotNull(module.provideFileStore(context, tasks));
   }

   @Override
   public BabyDatabaseManager get() {
      // Each call asks both providers again and calls the module again. Nothing is cached here.
      return provideFromModule(this.module, (Context) this.contextProvider.get(), (FileTasks) this.tasksProvider.get());
   }
}
