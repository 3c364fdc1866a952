/*
 * Builds a dialog URI from an action and parameters, then opens it through a TabIntent limited to
 * a given package. Both instance methods first ask CrashShield whether this object is marked
 * crashed and do nothing if so. They pass any throwable to CrashShield.handleCrash instead of
 * letting it escape.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import com.facebook.FacebookSdk;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class WebDialog {

    public static final UrlBuilder urlBuilder = new UrlBuilder(null);
    public Uri uri;

    public WebDialog(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "action");
        // A null bundle is replaced by an empty one, so the URL is built with no parameters.
        Uri uri = urlBuilder.buildUrl(str, bundle == null ? new Bundle() : bundle);
        this.uri = uri;
    }

    public final boolean launch(Activity activity, String str) {
        if (CrashShield.isCrashed(this)) {
            return false;
        }
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            TabIntent tabIntent = new TabIntent.Builder(TabSessionCache.instance.takeSession()).build();
            tabIntent.intent.setPackage(str);
            try {
                tabIntent.launchUrl(activity, this.uri);
                return true;
            } catch (ActivityNotFoundException unused) {
                return false;
            }
        } catch (Throwable th2) {
            CrashShield.handleCrash(th2, this);
            return false;
        }
    }

    public final void setUri(Uri uri) {
        if (CrashShield.isCrashed(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(uri, "<set-?>");
            this.uri = uri;
        } catch (Throwable th2) {
            CrashShield.handleCrash(th2, this);
        }
    }

    public static final class UrlBuilder {

        public UrlBuilder(DefaultConstructorMarker marker) {
            this();
        }

        public UrlBuilder() {
        }

        public Uri buildUrl(String str, Bundle bundle) {
            Intrinsics.checkNotNullParameter(str, "action");
            UriUtils instance = UriUtils.INSTANCE;
            // The path is the SDK's API version, then /dialog/, then the action, under the
            // authority from ServerEndpoints, with the bundle as parameters.
            return UriUtils.buildUri(ServerEndpoints.getDialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + str, bundle);
        }
    }
}
