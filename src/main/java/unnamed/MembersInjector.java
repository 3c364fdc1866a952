/*
 * Static-only helper with a private constructor; injectMembers passes the given SyncPrefs to the
 * helper's setter.
 */
package unnamed;

import com.philips.synccomponent.S3SyncHelper;

/** Sets S3SyncHelper's injected field. */
public final class MembersInjector {
    private MembersInjector() {
    }

    public static void injectMembers(S3SyncHelper helper, SyncPrefs preferences) {
        helper.setPreferences(preferences);
    }
}
