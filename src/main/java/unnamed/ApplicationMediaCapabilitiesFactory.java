/*
 * Hands out a new ApplicationMediaCapabilities.Builder on every call, for the caller to configure
 * and build.
 */
package unnamed;

import android.media.ApplicationMediaCapabilities;

public abstract class ApplicationMediaCapabilitiesFactory {
    public static ApplicationMediaCapabilities.Builder createBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }
}
