package unnamed;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import io.branch.referral.Branch;

/**
 * Starts the platform SDKs the rest of the app uses: Firebase (its settings come from the
 * google_app_id family of string resources), Facebook (its settings are the manifest's meta-data)
 * and Branch (deep links).
 */
public final class PlatformSetup {
    private PlatformSetup() {
    }

    public static void init(Application app) {
        FirebaseApp.initializeApp(app);
        FacebookSdk.sdkInitialize(app);
        Branch.getAutoInstance(app);
    }
}
