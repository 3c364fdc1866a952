/*
 * Keeps one Bundle in a static field that set replaces, get returns and clear resets to null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateHolder {
    /**
     * Static, so every caller shares one slot whatever instance it goes through; a null bundle is
     * accepted too.
     */
    public static Bundle savedState;
    public static final SavedStateHolder INSTANCE = new SavedStateHolder();

    public final void clearSavedState() {
        savedState = null;
    }

    public final Bundle getSavedState() {
        return savedState;
    }

    /**
     * context goes only to Intrinsics.checkNotNullParameter; it is not stored.
     */
    public final void setSavedState(Bundle bundle, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        savedState = bundle;
    }
}
