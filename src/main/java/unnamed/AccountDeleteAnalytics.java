/*
 * Records analytics for the data-deletion and restore flows. The deletion outcome methods branch
 * on appAbbreviation. "accountDelete" produces a single event of type "Account Data", and the
 * passed list is ignored. Any other value produces one event per entry of appList that
 * filterKnownApps keeps. The restore methods choose between "Account Data" and "Baby App Data"
 * from isAccountDeleted on the DataCenterHolder dependencies. Events go through the
 * BabyPlusAnalytics wrapper, except in trackRestoreSucceeded, which calls the DPAnalytics session
 * manager directly.
 */
package unnamed;

import com.hp.dpanalytics.DPAnalytics;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AccountDeleteAnalytics implements DataDeletionTracker {
    /**
     * Sink for every screen view and event sent here except the restore-success event.
     */
    public final BabyPlusAnalytics analytics;

    public AccountDeleteAnalytics(BabyPlusAnalytics babyPlusAnalytics) {
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
        this.analytics = babyPlusAnalytics;
    }

    @Override // unnamed.DataDeletionTracker
    public void trackDeleteData() {
        this.analytics.trackScreenView("Profile", "Delete Data");
    }

    @Override // unnamed.DataDeletionTracker
    public void trackConfirmation(boolean accountData, boolean confirm) {
        // The label comes from both flags: for example, confirm=true with accountData=false gives
        // "Confirm Data Deletion", and confirm=false with accountData=true gives "Cancel Account
        // Deletion".
        String string;
        if (confirm) {
            if (accountData) {
                string = "Confirm Account Deletion";
            } else {
                string = "Confirm Data Deletion";
            }
        } else {
            if (accountData) {
                string = "Cancel Account Deletion";
            } else {
                string = "Cancel Data Deletion";
            }
        }
        this.analytics.trackScreenView("Popup", string);
    }

    @Override // unnamed.DataDeletionTracker
    public void trackDeleteSucceeded(String appAbbreviation, ArrayList appList) {
        Intrinsics.checkNotNullParameter(appAbbreviation, "appAbbreviation");
        Intrinsics.checkNotNullParameter(appList, "appList");
        // Account deletion reports one result and skips the per-app loop entirely.
        if (Intrinsics.areEqual("accountDelete", appAbbreviation)) {
            trackDeleteResult(appAbbreviation, "Succeeded");
            return;
        }
        // Only "bplus" and "pplus" survive filtering, so ["bplus","xyz","pplus"] yields two events
        // and an empty list yields none. appList must hold no null elements, since filterKnownApps
        // calls hashCode on each one.
        for (String appAbbr2 : filterKnownApps((ArrayList<String>) appList)) {
            Intrinsics.checkNotNull(appAbbr2);
            trackDeleteResult(appAbbr2, "Succeeded");
        }
    }

    @Override // unnamed.DataDeletionTracker
    public void trackDeleteFailed(String appAbbreviation, ArrayList appList, String errorMessage) {
        Intrinsics.checkNotNullParameter(appAbbreviation, "appAbbreviation");
        Intrinsics.checkNotNullParameter(appList, "appList");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // Failures carry the caller's errorMessage as the "Error Reason" value.
        if (Intrinsics.areEqual("accountDelete", appAbbreviation)) {
            trackDeleteFailure(appAbbreviation, errorMessage);
            return;
        }
        for (String appAbbr2 : filterKnownApps((ArrayList<String>) appList)) {
            Intrinsics.checkNotNull(appAbbr2);
            trackDeleteFailure(appAbbr2, errorMessage);
        }
    }

    @Override // unnamed.DataDeletionTracker
    public void trackDeleteNoInternet(String appAbbreviation, ArrayList appList) {
        Intrinsics.checkNotNullParameter(appAbbreviation, "appAbbreviation");
        Intrinsics.checkNotNullParameter(appList, "appList");
        if (Intrinsics.areEqual("accountDelete", appAbbreviation)) {
            // A lost connection is reported as a failure with a fixed reason rather than as a
            // separate result.
            trackDeleteFailure(appAbbreviation, "No Internet Connection");
            return;
        }
        for (String appAbbr2 : filterKnownApps((ArrayList<String>) appList)) {
            Intrinsics.checkNotNull(appAbbr2);
            trackDeleteFailure(appAbbr2, "No Internet Connection");
        }
    }

    @Override // unnamed.DataDeletionTracker
    public void trackDeleteCancelled(String appAbbreviation, ArrayList appList) {
        Intrinsics.checkNotNullParameter(appAbbreviation, "appAbbreviation");
        Intrinsics.checkNotNullParameter(appList, "appList");
        if (Intrinsics.areEqual("accountDelete", appAbbreviation)) {
            // Cancellation reuses the result event with "Cancelled" in place of "Succeeded".
            trackDeleteResult(appAbbreviation, "Cancelled");
            return;
        }
        for (String appAbbr2 : filterKnownApps((ArrayList<String>) appList)) {
            Intrinsics.checkNotNull(appAbbr2);
            trackDeleteResult(appAbbr2, "Cancelled");
        }
    }

    @Override // unnamed.DataDeletionTracker
    public void trackRestoreSucceeded() {
        Boolean obj;
        // The dependencies may be unset. In that case obj stays null and checkNotNull throws, so
        // the holder must be initialised before any restore is tracked.
        DataCenterService dataCenterDependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        if (dataCenterDependencies != null) {
            obj = dataCenterDependencies.isAccountDeleted();
        } else {
            obj = null;
        }
        Intrinsics.checkNotNull(obj);
        if (obj.booleanValue()) {
            // Key/value pairs go here as flat varargs: "Type", then its value, then "Result", then
            // its value.
            DPAnalytics.getInstance().getSessionManager().trackEvent("Popup", "Restored", "Type", "Account Data", "Result", "Succeeded");
        } else {
            DPAnalytics.getInstance().getSessionManager().trackEvent("Popup", "Restored", "Type", "Baby App Data", "Result", "Succeeded");
        }
    }

    @Override // unnamed.DataDeletionTracker
    public void trackRestoreNoInternet() {
        Boolean obj;
        DataCenterService dataCenterDependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        if (dataCenterDependencies != null) {
            obj = dataCenterDependencies.isAccountDeleted();
        } else {
            obj = null;
        }
        Intrinsics.checkNotNull(obj);
        // Same choice as in trackRestoreSucceeded, folded into one expression. The failure event
        // adds a fixed "Error Reason".
        String string = obj.booleanValue() ? "Account Data" : "Baby App Data";
        this.analytics.trackEvent("Popup", "Restored", new Pair<>("Type", string), new Pair<>("Result", "Failed"), new Pair<>("Error Reason", "No Internet Connection"));
    }

    @Override // unnamed.DataDeletionTracker
    public void trackRestoreFailed(String message) {
        Boolean obj;
        Intrinsics.checkNotNullParameter(message, "message");
        DataCenterService dataCenterDependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        if (dataCenterDependencies != null) {
            obj = dataCenterDependencies.isAccountDeleted();
        } else {
            obj = null;
        }
        Intrinsics.checkNotNull(obj);
        if (obj.booleanValue()) {
            this.analytics.trackEvent("Popup", "Restored", new Pair<>("Type", "Account Data"), new Pair<>("Result", "Failed"), new Pair<>("Error Reason", message));
        } else {
            this.analytics.trackEvent("Popup", "Restored", new Pair<>("Type", "Baby App Data"), new Pair<>("Result", "Failed"), new Pair<>("Error Reason", message));
        }
    }

    /**
     * Keeps input order and duplicates: ["pplus","bplus","pplus"] returns all three. The hashCode
     * switch only narrows the candidates, and equals confirms the match, so a string sharing a
     * hash is still dropped.
     */
    public final ArrayList<String> filterKnownApps(ArrayList<String> appList) {
        ArrayList<String> knownAppsList = new ArrayList<>();
        for (String appAbbr : appList) {
            switch (appAbbr.hashCode()) {
                case 93949180:
                    if (!appAbbr.equals("bplus")) {
                        break;
                    } else {
                        knownAppsList.add("bplus");
                        break;
                    }
                case 106878474:
                    if (!appAbbr.equals("pplus")) {
                        break;
                    } else {
                        knownAppsList.add("pplus");
                        break;
                    }
            }
        }
        return knownAppsList;
    }

    /**
     * Maps the three known abbreviations to event type labels. Any other value, including one
     * whose hash collides, becomes "", which is then sent as the "Type" value.
     */
    public final String getAppTypeName(String appAbbr) {
        switch (appAbbr.hashCode()) {
            case -1312299464:
                if (appAbbr.equals("accountDelete")) {
                    return "Account Data";
                }
                return "";
            case 93949180:
                if (appAbbr.equals("bplus")) {
                    return "Baby App Data";
                }
                return "";
            case 106878474:
                if (appAbbr.equals("pplus")) {
                    return "Pregnancy App Data";
                }
                return "";
            default:
                return "";
        }
    }

    /**
     * Same "Profile"/"Deleted" event as trackDeleteResult, but with the result fixed to "Failed"
     * and an added "Error Reason".
     */
    public final void trackDeleteFailure(String appAbbr, String errorMessage) {
        this.analytics.trackEvent("Profile", "Deleted", new Pair<>("Type", getAppTypeName(appAbbr)), new Pair<>("Result", "Failed"), new Pair<>("Error Reason", errorMessage));
    }

    public final void trackDeleteResult(String appAbbr, String result) {
        this.analytics.trackEvent("Profile", "Deleted", new Pair<>("Type", getAppTypeName(appAbbr)), new Pair<>("Result", result));
    }
}
