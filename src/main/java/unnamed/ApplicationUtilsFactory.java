/*
 * Builds ApplicationUtils objects for the dependency graph. It holds one provider per dependency.
 * Each get call asks the context provider for a Context and constructs a fresh instance, then
 * pulls the nine remaining dependencies one by one and writes them in through
 * ApplicationUtilsInjector setters. Nothing is cached, so two get calls yield two instances, each
 * wired from whatever the providers return at that moment.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.utils.FileTasks;
import com.philips.dbcomponent.MgmtDatabaseManager;
import com.philips.synccomponent.S3SyncHelper;
import dagger.internal.Factory;

public final class ApplicationUtilsFactory implements Factory {
    /**
     * Providers are stored rather than their values, so each dependency is fetched only when get
     * runs, not when the factory is made.
     */
    public final ValueProvider contextProvider;

    public final ValueProvider appPreferencesProvider;

    public final ValueProvider s3SyncHelperProvider;

    public final ValueProvider gsonProvider;

    public final ValueProvider rxEventingProvider;

    public final ValueProvider fileTasksProvider;

    public final ValueProvider mgmtDatabaseManagerProvider;

    public final ValueProvider babyDataRepositoryProvider;

    public final ValueProvider cloudDatabaseMergerProvider;

    public final ValueProvider cloudDatabaseClientProvider;

    public ApplicationUtilsFactory(ValueProvider contextProvider, ValueProvider appPreferencesProvider, ValueProvider s3SyncHelperProvider, ValueProvider gsonProvider, ValueProvider rxEventingProvider, ValueProvider fileTasksProvider, ValueProvider mgmtDatabaseManagerProvider, ValueProvider babyDataRepositoryProvider, ValueProvider cloudDatabaseMergerProvider, ValueProvider cloudDatabaseClientProvider) {
        this.contextProvider = contextProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.s3SyncHelperProvider = s3SyncHelperProvider;
        this.gsonProvider = gsonProvider;
        this.rxEventingProvider = rxEventingProvider;
        this.fileTasksProvider = fileTasksProvider;
        this.mgmtDatabaseManagerProvider = mgmtDatabaseManagerProvider;
        this.babyDataRepositoryProvider = babyDataRepositoryProvider;
        this.cloudDatabaseMergerProvider = cloudDatabaseMergerProvider;
        this.cloudDatabaseClientProvider = cloudDatabaseClientProvider;
    }

    /**
     * Static form of the constructor; it takes the ten providers in the same order and adds
     * nothing else.
     */
    public static ApplicationUtilsFactory create(ValueProvider contextProvider, ValueProvider appPreferencesProvider, ValueProvider s3SyncHelperProvider, ValueProvider gsonProvider, ValueProvider rxEventingProvider, ValueProvider fileTasksProvider, ValueProvider mgmtDatabaseManagerProvider, ValueProvider babyDataRepositoryProvider, ValueProvider cloudDatabaseMergerProvider, ValueProvider cloudDatabaseClientProvider) {
        return new ApplicationUtilsFactory(contextProvider, appPreferencesProvider, s3SyncHelperProvider, gsonProvider, rxEventingProvider, fileTasksProvider, mgmtDatabaseManagerProvider, babyDataRepositoryProvider, cloudDatabaseMergerProvider, cloudDatabaseClientProvider);
    }

    /**
     * Only the Context goes through the constructor; everything else is assigned after
     * construction.
     */
    public static ApplicationUtils newApplicationUtils(Context context) {
        return new ApplicationUtils(context);
    }

    @Override
    public ApplicationUtils get() {
        // The instance must exist before the setters run, so construction comes first. The Object
        // from each provider is cast, and a provider that yields the wrong type fails here with a
        // ClassCastException.
        ApplicationUtils instance = newApplicationUtils((Context) contextProvider.get());
        ApplicationUtilsInjector.setAppPreferences(instance, (AppPreferences) appPreferencesProvider.get());
        ApplicationUtilsInjector.setS3SyncHelper(instance, (S3SyncHelper) s3SyncHelperProvider.get());
        ApplicationUtilsInjector.setGson(instance, (Gson) gsonProvider.get());
        ApplicationUtilsInjector.setRxEventing(instance, (RxEventing) rxEventingProvider.get());
        ApplicationUtilsInjector.setFileTasks(instance, (FileTasks) fileTasksProvider.get());
        ApplicationUtilsInjector.setDatabaseManager(instance, (MgmtDatabaseManager) mgmtDatabaseManagerProvider.get());
        ApplicationUtilsInjector.setBabyDataRepository(instance, (BabyDataRepository) babyDataRepositoryProvider.get());
        ApplicationUtilsInjector.setCloudDatabaseMerger(instance, (CloudDatabaseMerger) cloudDatabaseMergerProvider.get());
        ApplicationUtilsInjector.setCloudDatabaseClient(instance, (CloudDatabaseClient) cloudDatabaseClientProvider.get());
        // The returned object is fully wired only because every setter above ran; dropping one
        // leaves that field unassigned by this factory.
        return instance;
    }
}
