/*
 * Holds a non-null Context and builds a new SyncPrefs from it on each createFactory call.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFactoryProvider {
    public Context context;

    public ViewFactoryProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final SyncPrefs createFactory() {
        return new SyncPrefs(this.context);
    }
}
