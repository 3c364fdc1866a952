package unnamed;

import android.net.Uri;

/** The identity provider's issuer used when the privacy-page flag is off (AuthUrls holds the other). */
public final class IssuerUrls {

    public static final Uri ISSUER_URL = Uri.parse("https://accounts.example/YOUR_ISSUER_TENANT_ID");
}
