/*
 * An immutable pair of a remote config key and a feed file name. Its equality, hashing and text
 * form all come from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FeedConfig {
    public final String feedFile;
    public final String remoteConfigKey;

    /**
     * The key comes first and the file second, which is the reverse of the field order. Both must
     * be non-null or the check throws.
     */
    public FeedConfig(String remoteConfigKey, String feedFile) {
        Intrinsics.checkNotNullParameter(remoteConfigKey, "remoteConfigKey");
        Intrinsics.checkNotNullParameter(feedFile, "feedFile");
        this.remoteConfigKey = remoteConfigKey;
        this.feedFile = feedFile;
    }

    public final String getFeedFile() {
        return this.feedFile;
    }

    public final String getRemoteConfigKey() {
        return this.remoteConfigKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedConfig)) {
            return false;
        }
        FeedConfig feedConfig = (FeedConfig) other;
        // Both fields must match for equality, so two configs with the same file but different
        // keys differ.
        if (!Intrinsics.areEqual(this.remoteConfigKey, feedConfig.remoteConfigKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.feedFile, feedConfig.feedFile);
    }

    @Override
    public int hashCode() {
        // Combines the key's hash and the file's hash in the 31-multiplier style, so equal configs
        // hash alike. If the key hashes to 2 and the file to 5, the result is 2*31+5 = 67.
        return (this.remoteConfigKey.hashCode() * 31) + this.feedFile.hashCode();
    }

    @Override
    public String toString() {
        return "FeedConfig(remoteConfigKey=" + this.remoteConfigKey + ", feedFile=" + this.feedFile + ")";
    }
}
