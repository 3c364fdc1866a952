/*
 * Dagger factory that builds AwsTasks. get pulls a context, an event bus, file tasks, a database
 * manager and preferences from its five providers, casts each to its parameter type, and hands
 * them through provide to AwsServicesModule.createAwsTasks. Every get call asks the module again,
 * and nothing is cached in this class.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.utils.FileTasks;
import com.philips.dbcomponent.MgmtDatabaseManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<AwsTasks> {
    public final AwsServicesModule factory;

    /**
     * These providers are untyped ValueProviders. A provider that yields the wrong type fails with
     * ClassCastException inside get.
     */
    public final ValueProvider contextProvider;

    public final ValueProvider rxBusProvider;

    public final ValueProvider tasksProvider;

    public final ValueProvider managerProvider;

    public final ValueProvider babyAppPreferenceProvider;

    public ProviderFactory(AwsServicesModule factory, ValueProvider contextProvider, ValueProvider rxBusProvider, ValueProvider tasksProvider, ValueProvider managerProvider, ValueProvider babyAppPreferenceProvider) {
        this.factory = factory;
        this.contextProvider = contextProvider;
        this.rxBusProvider = rxBusProvider;
        this.tasksProvider = tasksProvider;
        this.managerProvider = managerProvider;
        this.babyAppPreferenceProvider = babyAppPreferenceProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static ProviderFactory create(AwsServicesModule factory, ValueProvider contextProvider, ValueProvider rxBusProvider, ValueProvider tasksProvider, ValueProvider managerProvider, ValueProvider babyAppPreferenceProvider) {
        return new ProviderFactory(factory, contextProvider, rxBusProvider, tasksProvider, managerProvider, babyAppPreferenceProvider);
    }

    /**
     * Does the construction through the module. The module's result passes through
     * Preconditions.checkNotNull and is then cast to AwsTasks.
     */
    public static AwsTasks provide(AwsServicesModule factory, Context context, RxEventing rxBus, FileTasks tasks, MgmtDatabaseManager databaseManager, AppPreferences babyAppPreference) {
        // checkNotNull throws NullPointerException if the module returns null, so callers never
        // receive a null AwsTasks.
        return Preconditions.checkNotNull(factory.createAwsTasks(context, rxBus, tasks, databaseManager, babyAppPreference));
    }

    @Override
    public AwsTasks get() {
        // Each provider is read once per call, in the order of provide's parameters.
        return provide(factory, (Context) contextProvider.get(), (RxEventing) rxBusProvider.get(), (FileTasks) tasksProvider.get(), (MgmtDatabaseManager) managerProvider.get(), (AppPreferences) babyAppPreferenceProvider.get());
    }
}
