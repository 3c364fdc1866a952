/*
 * Starts a Branch session for the splash activity and turns the link data it reports into
 * navigation. initBranchSession registers branchCallback, which forwards through handleBranchData
 * to processDeepLink; that reads the "DeepLink" and "product" values and hands them to
 * routeDeepLink. routeDeepLink either passes the deep link to SplashScreenActivity.showNextScreen
 * or, for the "silhouette" product, records rebble flags and an analytics property before
 * navigating. The activity is held weakly, and each method that reads it does nothing once the
 * reference is cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.baby20.splash.SplashScreenActivity;
import com.hp.babyplus.baby20.utils.ApplicationUtils;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class DeepLinkHandler {
    /**
     * Every use casts to SplashScreenActivity, so a different Activity subclass here throws
     * ClassCastException instead of being ignored.
     */
    public final WeakReference<Activity> activity;
    public final AppPreferences appPreference;
    public final BabyPlusAnalytics analytics;
    public final ApplicationUtils applicationUtils;
    public final DatabaseManager roomDatabaseManager;
    /**
     * Built once in the constructor, so init and reInit both register the same listener; its
     * LinkProperties argument is dropped by handleBranchData.
     */
    public final Branch.BranchUniversalReferralInitListener branchCallback;

    public DeepLinkHandler(WeakReference<Activity> activity,
                           AppPreferences babyAppPreference,
                           BabyPlusAnalytics babyPlusAnalytics,
                           ApplicationUtils applicationUtils,
                           DatabaseManager babyRoomDatabaseManager) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
        Intrinsics.checkNotNullParameter(applicationUtils, "applicationUtils");
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        this.activity = activity;
        this.appPreference = babyAppPreference;
        this.analytics = babyPlusAnalytics;
        this.applicationUtils = applicationUtils;
        this.roomDatabaseManager = babyRoomDatabaseManager;
        this.branchCallback = (branchUniversalObject, linkProperties, branchError) ->
                handleBranchData(this, branchUniversalObject, linkProperties, branchError);
    }

    public static final void handleBranchData(DeepLinkHandler this$0, BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, io.branch.referral.BranchError branchError) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.processDeepLink(branchUniversalObject, branchError);
    }

    /**
     * Bit 0 of mask resets reInit to false, so the default call performs a fresh init.
     */
    public static void safeInitBranch$default(DeepLinkHandler deepLinkHandler, boolean reInit, int mask, Object marker) {
        if ((mask & 1) != 0) {
            reInit = false;
        }
        deepLinkHandler.safeInitBranch(reInit);
    }

    public final void navigateWithBundle(Bundle bundle) {
        SplashScreenActivity activity = (SplashScreenActivity) this.activity.get();
        if (activity != null) {
            activity.showNextScreen(bundle, true);
        }
    }

    /**
     * Reads the deep link and product from the Branch link data when the splash screen
     * was opened by a Branch intent, and routes to them.
     */
    public final void processDeepLink(BranchUniversalObject branchUniversalObject,
                                      io.branch.referral.BranchError branchError) {
        Activity activity = (SplashScreenActivity) this.activity.get();
        if (activity == null) {
            return;
        }
        BaseBundle extras = activity.getIntent().getExtras();
        // Nothing happens unless the launching intent carries a true "branch_intent" extra;
        // missing extras count as false.
        if (extras != null && extras.getBoolean("branch_intent")) {
            String path = null;
            String deepLink = null;
            if (branchError == null && branchUniversalObject != null) {
                ContentMetadata contentMetadata = branchUniversalObject.getContentMetadata();
                if (contentMetadata != null) {
                    JSONObject deepLinkJson = contentMetadata.convertToJson();
                    if (deepLinkJson != null) {
                        deepLink = deepLinkJson.optString("DeepLink");
                    }
                }
                ContentMetadata productMetadata = branchUniversalObject.getContentMetadata();
                if (productMetadata != null) {
                    JSONObject productJson = productMetadata.convertToJson();
                    if (productJson != null) {
                        path = productJson.optString("product");
                    }
                }
            } else {
                // On a Branch error or a missing object, the values come from Branch's latest
                // referring params instead; optString yields an empty string for absent keys,
                // which routeDeepLink treats as absent.
                deepLink = Branch.getInstance().getLatestReferringParams().optString("DeepLink");
                path = Branch.getInstance().getLatestReferringParams().optString("product");
            }
            routeDeepLink(deepLink, path);
        }
    }

    public final void routeDeepLink(String deepLink, String product) {
        Bundle bundle = new Bundle();
        // A non-blank deep link wins and is stored under "Deeplink"; the product is checked only
        // otherwise and must equal "silhouette" exactly, case included, and any other input builds
        // no route and navigates nowhere.
        if (deepLink != null && !StringsKt.isBlank(deepLink)) {
            bundle.putString("Deeplink", deepLink);
            navigateWithBundle(bundle);
        } else if (product != null && !StringsKt.isBlank(product) && Intrinsics.areEqual(product, "silhouette")) {
            completeSilhouetteSetup();
            analytics.setBooleanUserProperty("user", "rebble", true);
            navigateWithBundle(bundle);
        }
    }

    public final void initBranchSession(boolean reInit) {
        Activity activity = (SplashScreenActivity) this.activity.get();
        if (activity == null) {
            return;
        }
        Branch.InitSessionBuilder session = Branch.sessionBuilder(activity).withCallback(this.branchCallback);
        Intent intent = activity.getIntent();
        Branch.InitSessionBuilder builder = session.withData(intent != null ? intent.getData() : null);
        if (reInit) {
            builder.reInit();
        } else {
            builder.init();
        }
    }

    public final void safeInitBranch(boolean reInit) {
        try {
            initBranchSession(reInit);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Always returns true after enabling the preference, so completeSilhouetteSetup always goes on
     * to save the rebble flag.
     */
    public final boolean markSeen() {
        appPreference.setRebbleEnabled(true);
        return true;
    }

    public final void completeSilhouetteSetup() {
        if (markSeen()) {
            applicationUtils.saveRebbleFlag();
        }
    }
}
