package unnamed;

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

    public static final class CryptoHelper {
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
