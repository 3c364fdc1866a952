/*
 * Value object holding install referrer data: the app store name, the install and click
 * timestamps, the raw referrer string and a click-through flag. equals, hashCode and toString all
 * cover the same five fields, and the second constructor follows the Kotlin default-argument
 * pattern to supply the flag.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InstallReferrerResult {
    /**
     * All fields are public and mutable, so equality and hash change when a field is reassigned.
     * An instance mutated while stored in a hash-based collection can no longer be found there.
     */
    public String appStore;
    public long latestInstallTimestamp;
    public String latestRawReferrer;
    public long latestClickTimestamp;
    public boolean isClickThrough;

    public InstallReferrerResult(String appStore, long latestInstallTimestamp, String latestRawReferrer, long latestClickTimestamp, boolean isClickThrough) {
        this.appStore = appStore;
        this.latestInstallTimestamp = latestInstallTimestamp;
        this.latestRawReferrer = latestRawReferrer;
        this.latestClickTimestamp = latestClickTimestamp;
        this.isClickThrough = isClickThrough;
    }

    public InstallReferrerResult(String str, long j, String str2, long j2, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 16 of the mask marks the fifth argument as omitted, so isClickThrough defaults to
        // true. Mask 16 with z false gives true, while mask 0 keeps z as passed.
        this(str, j, str2, j2, (i & 16) != 0 ? true : z);
    }

    public final String getAppStore() {
        return this.appStore;
    }

    public final long getLatestClickTimestamp() {
        return this.latestClickTimestamp;
    }

    public final long getLatestInstallTimestamp() {
        return this.latestInstallTimestamp;
    }

    public final String getLatestRawReferrer() {
        return this.latestRawReferrer;
    }

    public final boolean isClickThrough() {
        return this.isClickThrough;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallReferrerResult)) {
            return false;
        }
        InstallReferrerResult installReferrerResult = (InstallReferrerResult) obj;
        // Strings are compared null-safely, so two null referrers count as equal; the longs and
        // the flag compare by value.
        if (!Intrinsics.areEqual(this.appStore, installReferrerResult.appStore) || this.latestInstallTimestamp != installReferrerResult.latestInstallTimestamp || !Intrinsics.areEqual(this.latestRawReferrer, installReferrerResult.latestRawReferrer) || this.latestClickTimestamp != installReferrerResult.latestClickTimestamp || this.isClickThrough != installReferrerResult.isClickThrough) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.appStore;
        // Standard 31-multiplier combination with null strings counting as 0. For example,
        // appStore null and install timestamp 5 give (0 * 31 + 5) * 31 = 155 before the referrer
        // is added.
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + Long.hashCode(this.latestInstallTimestamp)) * 31;
        String str2 = this.latestRawReferrer;
        return ((((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + Long.hashCode(this.latestClickTimestamp)) * 31) + (this.isClickThrough ? 1 : 0);
    }

    @Override
    public String toString() {
        return "InstallReferrerResult(appStore=" + this.appStore + ", latestInstallTimestamp=" + this.latestInstallTimestamp + ", latestRawReferrer=" + this.latestRawReferrer + ", latestClickTimestamp=" + this.latestClickTimestamp + ", isClickThrough=" + this.isClickThrough + ")";
    }
}
