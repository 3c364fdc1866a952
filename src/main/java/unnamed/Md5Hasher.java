/*
 * Makes a name from a string's MD5 digest written as a base-36 number.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher implements FileNameGenerator {
    @Override
    public String hash(String input) {
        // The digest bytes are read as a signed big-endian number. The absolute value keeps the
        // base-36 text free of a minus sign. Bytes come from the platform default charset.
        return new BigInteger(md5(input.getBytes())).abs().toString(36);
    }

    /**
     * Returns the 16-byte digest, or logs and returns null if MD5 is not available.
     */
    public final byte[] md5(byte[] input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger4.logThrowable(e);
            return null;
        }
    }
}
