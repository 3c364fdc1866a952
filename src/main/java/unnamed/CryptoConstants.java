package unnamed;

import android.content.Context;
import android.net.Uri;

import com.hp.babyplus.application.BabyPlusApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Looks up the server settings named by ServerKeys (string resources of the app), and hashes
 * image uris into stable file names.
 */
public final class CryptoConstants {
    public static final CryptoHelper Companion = new CryptoHelper();

    private CryptoConstants() {
    }

    public static String decrypt(byte[] key) {
        return Companion.decrypt(key);
    }

    public static final class CryptoHelper {
        private CryptoHelper() {
        }

        /** The value of the setting the key names; an unknown name gives an empty value. */
        public String decrypt(byte[] key) {
            Context context = BabyPlusApp.getInstance();
            String name = new String(key, StandardCharsets.UTF_8);
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return id == 0 ? "" : context.getString(id);
        }

        public String decode(byte[] key) {
            return decrypt(key);
        }

        /** MD5 of the uri's text, as 32 hex digits. */
        public String hashUri(Uri uri) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5")
                        .digest(String.valueOf(uri).getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
