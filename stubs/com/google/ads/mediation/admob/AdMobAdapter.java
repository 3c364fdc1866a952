// Stand-in for the AdMob mediation adapter (its served version is too old): only its class is named, as the key of the ad request's extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
