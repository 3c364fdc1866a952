/*
 * Dagger provision method that asks the app module for shared preferences and throws a
 * NullPointerException at once if the module returns null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SharedPreferencesProvider implements Factory {
    public static SharedPreferences providePreferences(AppModule instance, Context appContext) {
        return Preconditions.checkNotNull(instance.provideSharedPreferences(appContext));
    }
}
