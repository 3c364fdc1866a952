/*
 * Resolves the file backing a named preferences DataStore by appending ".preferences_pb" to the
 * name and passing it to DataStoreFile.dataStoreFile with the context.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public abstract class PreferencesFilesKt {
    public static final File preferencesFile(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        return androidx.datastore.DataStoreFile.dataStoreFile(context, Intrinsics.stringPlus(name, ".preferences_pb"));
    }
}
