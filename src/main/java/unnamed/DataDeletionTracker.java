/*
 * Declares the analytics calls of the data-deletion screens: the initial request, the
 * confirmation, and each delete or restore outcome.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Analytics of the data-deletion screens (AccountDeleteAnalytics implements it; BaseActivity
 * registers it in DataCenterHolder).
 */
public interface DataDeletionTracker {
    void trackDeleteData();

    void trackConfirmation(boolean accountData, boolean confirm);

    /**
     * Every delete outcome takes the app abbreviation and the raw list of apps; only a failure
     * adds a message.
     */
    void trackDeleteSucceeded(String appAbbreviation, ArrayList appList);

    void trackDeleteFailed(String appAbbreviation, ArrayList appList, String errorMessage);

    void trackDeleteNoInternet(String appAbbreviation, ArrayList appList);

    void trackDeleteCancelled(String appAbbreviation, ArrayList appList);

    void trackRestoreSucceeded();

    void trackRestoreNoInternet();

    void trackRestoreFailed(String message);
}
