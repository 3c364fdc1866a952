/*
 * Composite cache key built from a source key and a signature key, with digest, equality and hash
 * code all derived from both parts in that order.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements FileKey {
    public final FileKey sourceKey;
    public final FileKey signature;

    public DataCacheKey(FileKey sourceKey, FileKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    /**
     * Feeds the source key and then the signature into the digest, so swapping the two parts gives
     * a different digest.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, part hashes 2 and 5 give 2 * 31 + 5 = 67; larger values wrap on int
        // overflow.
        return sourceKey.hashCode() * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        return "DataCacheKey{"
                + "sourceKey="
                + sourceKey
                + ", signature="
                + signature
                + '}';
    }
}
