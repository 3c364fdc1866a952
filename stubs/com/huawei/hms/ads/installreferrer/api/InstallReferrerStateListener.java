package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for the one type of Huawei's install-referrer library (served only from Huawei's own
 * repository) that the JVM needs in order to load Branch's Huawei referrer reader: Branch reads
 * that store's referrer only when Huawei's InstallReferrerClient is present, which it never is
 * here, so nothing calls this.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
