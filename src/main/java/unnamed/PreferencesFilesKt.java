package unnamed;

import android.content.Context;

import java.io.File;

public abstract class PreferencesFilesKt {
    /**
     * For example, name "settings" gives a file named "settings.preferences_pb".
     */
    public static final File preferencesFile(Context context, String name) {
        m03.g(context, "<this>");
        m03.g(name, "name");
        return androidx.datastore.DataStoreFile.dataStoreFile(context, m03.o(name, ".preferences_pb"));
    }
}
