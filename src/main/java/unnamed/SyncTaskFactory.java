/*
 * Dagger factory that builds an EventHandler from six dependencies. The constructor stores one
 * provider per dependency. get asks each provider for a value, casts it to its concrete type and
 * passes the values to newInstance in a fixed order: image tasks, S3SyncHelper, app preferences,
 * MgmtDatabaseManager, file tasks, AWS tasks. newInstance can also be called directly with
 * ready-made objects, bypassing the providers.
 */
package unnamed;

import com.hp.babyplus.utils.FileTasks;
import com.hp.babyplus.utils.ImageTasks;
import com.philips.dbcomponent.MgmtDatabaseManager;
import com.philips.synccomponent.S3SyncHelper;
import dagger.internal.Factory;

public final class SyncTaskFactory implements Factory {
    public final ValueProvider fileTasksProvider;
    public final ValueProvider appPreferencesProvider;
    public final ValueProvider imageTasksProvider;
    public final ValueProvider awsTasksProvider;
    public final ValueProvider mgmtDatabaseManagerProvider;
    public final ValueProvider s3SyncHelperProvider;

    /**
     * The parameter order differs from the order of the field declarations, so callers of create
     * and of this constructor must follow the parameter list, not the fields.
     */
    public SyncTaskFactory(ValueProvider imageTasksProvider, ValueProvider s3SyncHelperProvider, ValueProvider appPreferencesProvider, ValueProvider mgmtDatabaseManagerProvider, ValueProvider fileTasksProvider, ValueProvider awsTasksProvider) {
        this.imageTasksProvider = imageTasksProvider;
        this.s3SyncHelperProvider = s3SyncHelperProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.mgmtDatabaseManagerProvider = mgmtDatabaseManagerProvider;
        this.fileTasksProvider = fileTasksProvider;
        this.awsTasksProvider = awsTasksProvider;
    }

    /**
     * Static entry point that takes the same arguments, in the same order, as the constructor.
     */
    public static SyncTaskFactory create(ValueProvider imageTasksProvider, ValueProvider s3SyncHelperProvider, ValueProvider appPreferencesProvider, ValueProvider mgmtDatabaseManagerProvider, ValueProvider fileTasksProvider, ValueProvider awsTasksProvider) {
        return new SyncTaskFactory(imageTasksProvider, s3SyncHelperProvider, appPreferencesProvider, mgmtDatabaseManagerProvider, fileTasksProvider, awsTasksProvider);
    }

    public static EventHandler newInstance(ImageTasks imageTasks, S3SyncHelper s3SyncHelper, AppPreferences appPreferences, MgmtDatabaseManager mgmtDatabaseManager, FileTasks fileTasks, AwsTasks awsTasks) {
        return new EventHandler(imageTasks, s3SyncHelper, appPreferences, mgmtDatabaseManager, fileTasks, awsTasks);
    }

    @Override // dagger.internal.Factory
    public EventHandler get() {
        // Each call builds a new EventHandler. A provider that supplies the wrong type fails here
        // with a ClassCastException, not at construction.
        return newInstance((ImageTasks) this.imageTasksProvider.get(), (S3SyncHelper) this.s3SyncHelperProvider.get(), (AppPreferences) this.appPreferencesProvider.get(), (MgmtDatabaseManager) this.mgmtDatabaseManagerProvider.get(), (FileTasks) this.fileTasksProvider.get(), (AwsTasks) this.awsTasksProvider.get());
    }
}
