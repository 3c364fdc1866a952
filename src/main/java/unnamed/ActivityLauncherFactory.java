/*
 * Builds an ActivityLauncher on demand from a module and a registry provider. Each get() takes a
 * registry from the provider and hands it with the module to provideActivityLauncher. That method
 * has the module create the launcher and passes the result through
 * DaggerPreconditions.checkNotNullFromProvides before returning it.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

import com.hp.babyplus.baby20.utils.ActivityLauncher;

public final class ActivityLauncherFactory implements Factory<ActivityLauncher> {
    public final ActivityProviderModule module;
    public final Provider<ActivityResultRegistry> registryProvider;

    public ActivityLauncherFactory(ActivityProviderModule module, Provider<ActivityResultRegistry> registryProvider) {
        this.module = module;
        this.registryProvider = registryProvider;
    }

    @Override
    public ActivityLauncher get() {
        // A registry is fetched again on every get(), so nothing is cached between calls.
        return provideActivityLauncher(module, (ActivityResultRegistry) registryProvider.get());
    }

    public static ActivityLauncherFactory create(ActivityProviderModule module, Provider<ActivityResultRegistry> registryProvider) {
        return new ActivityLauncherFactory(module, registryProvider);
    }

    public static ActivityLauncher provideActivityLauncher(ActivityProviderModule module, ActivityResultRegistry registry) {
        return (ActivityLauncher) DaggerPreconditions.checkNotNullFromProvides(module.createActivityLauncher(registry));
    }
}
