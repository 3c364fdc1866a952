package unnamed;

import android.app.Application;
import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing helpers of the app, reached through Companion.
 */
public final class CryptoConstants {
    public static final CryptoHelper Companion = new CryptoHelper();

    /**
     * The server setting a ServerKeys entry names: the string resource of that name in this
     * app's resources (res/values/infra.xml); "" when there is none.
     */
    public static String decrypt(byte[] key) {
        Application app = currentApplication();
        if (app == null) {
            return "";
        }
        String name = new String(key, StandardCharsets.UTF_8);
        int id = app.getResources().getIdentifier(name, "string", app.getPackageName());
        return id == 0 ? "" : app.getString(id);
    }

    /** The running application, as the platform holds it. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static final class CryptoHelper {
        public final String decrypt(byte[] key) {
            return CryptoConstants.decrypt(key);
        }

        /** A stable name part for a photo: the hex MD5 of the uri's text. */
        public final String hashUri(Uri uri) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(uri.toString().getBytes(StandardCharsets.UTF_8));
                return String.format("%032x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
