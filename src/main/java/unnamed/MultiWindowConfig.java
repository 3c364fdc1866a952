/*
 * Carries a multi-window flag and, when built with the two-argument constructor, the new
 * Configuration; the one-argument form leaves newConfig null.
 */
package unnamed;

import android.content.res.Configuration;
import kotlin.jvm.internal.Intrinsics;

public final class MultiWindowConfig {
    public final boolean multiWindow;
    public Configuration newConfig;

    public MultiWindowConfig(boolean z) {
        this.multiWindow = z;
    }

    public final boolean getMultiWindow() {
        return this.multiWindow;
    }

    public MultiWindowConfig(boolean z, Configuration newConfig) {
        this(z);
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        this.newConfig = newConfig;
    }
}
