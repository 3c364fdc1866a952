/*
 * Creates FrameworkSQLiteOpenHelper instances by copying the context, database name, callback and
 * the two flags out of the given configuration.
 */
package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FrameworkSQLiteOpenHelperFactory implements OpenHelper.Factory {

    @Override
    public OpenHelper create(OpenHelper.Configuration configuration) {
        // Rejects a null configuration with a Kotlin null-parameter exception before any field is
        // read.
        Intrinsics.checkNotNullParameter(configuration, "configuration");

        return new FrameworkSQLiteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery);
    }
}
