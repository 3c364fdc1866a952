/*
 * Keeps the account service's URIs as constants, each parsed once from a single base address; the
 * login and privacy URIs append their own paths to it.
 */
package unnamed;

import android.net.Uri;

public final class AuthUrls {

    public static final AuthUrls INSTANCE = new AuthUrls();

    public static final String BASE_URL = "https://accounts.example/YOUR_TENANT_ID";

    public static final Uri ISSUER_URL = Uri.parse(BASE_URL);

    public static final Uri LOGIN_URI = Uri.parse(BASE_URL + "/login");

    public static final Uri PRIVACY_URI = Uri.parse(BASE_URL + "/auth-ui/profile/privacy?client_id=YOUR_CLIENT_ID");

    public final Uri getPrivacyUri() {
        return PRIVACY_URI;
    }
}
