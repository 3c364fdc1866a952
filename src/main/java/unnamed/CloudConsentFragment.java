/*
 * A cloud-backup consent screen that is its own presenter and view: createPresenter and createView
 * both return this, and createView injects the dependencies before anything else reads them.
 * Confirming saves a true cloud-storage consent and moves to the cards feed. Revoking goes one of
 * two ways: through a UDI custom tab whose result is handled in onResume, or by saving a false
 * consent and then deleting and resetting the user in checkConsent. Geo-location callbacks set
 * cloudAllowedField from the user's country.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.registration.ParseConsentTasks;
import com.hp.babyplus.baby20.timeline.CardsFeedFragment;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.SpannableTextProcessor;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;
import com.hp.babyplus.baby20.utils.extensions.ContextExtensionsKt;
import com.hp.babyplus.baby20.utils.geolocation.GeoLocationWrapper;
import com.hp.ipgeolocationtool.rest.errors.GeoLocationServiceError;
import com.parse.ParseException;
import com.parse.SaveCallback;
import com.philips.dpudicomponent.ParseUdiHelper;
import com.philips.dpudicomponent.UDIInterface;
import com.philips.synccomponent.S3SyncHelper;

import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.AuthorizationException;
import kotlin.text.StringsKt;

/**
 * Each dependency getter below throws UninitializedPropertyAccessException while its field is
 * still null, so every getter call must come after createView has run inject(this).
 */
public final class CloudConsentFragment extends BaseMvpFragment<Lifecycle2, BaseSource> implements BaseSource, Lifecycle2, BackHandlingFragment, GeoLocationCallback {
    public DiaryBindingBase binding;
    public Context appContext;
    public ApplicationUtils applicationUtils;
    /**
     * Starts false and is changed only by updateRegionFlag: true for Japan or Korea, false for any
     * other country.
     */
    public ObservableField<Boolean> cloudAllowedField = new ObservableField<>(false);
    public AppPreferences babyAppPreference;
    public DatabaseManager databaseManager;
    public DialogNavigator dialogNavigator;
    public EventBusWrapper eventBusWrapper;
    public ParseConsentTasks parseConsentTasks;
    public LoadingDialog progressDialog;
    public S3SyncHelper s3SyncHelper;
    public SpannableTextProcessor spannableTextProcessor;
    /**
     * Raised just before the UDI custom tab opens; onResume clears it before asking for fresh
     * tokens, so one revoke leads to at most one token request.
     */
    public boolean udiPending;

    /**
     * Checks run in this order: network first, then the consent switch. With no network only the
     * no-internet dialog appears and nothing is saved, tracked or navigated.
     */
    public final void onConsentConfirmed() {
        if (ContextExtensionsKt.isNetworkAvailable(getAppContext(), false)) {
            CompoundButton compoundButton = null;
            DiaryBindingBase diaryBindingBase = this.binding;
            if (diaryBindingBase != null) {
                compoundButton = diaryBindingBase.enabledSwitch;
            }
            // A null binding, as after onDestroyView, counts as an unchecked switch, so the user
            // sees the consent-required alert instead of the save.
            if (compoundButton == null || !compoundButton.isChecked()) {
                getDialogNavigator().showDialogWithStringRes(R.string.alert_title, R.string.cannot_create_account_without_consent, R.string.ok, -1, -1, DialogNavigator.Companion.createNoOpListener(), null, false);
                return;
            }
            ParseConsentTasks.saveConsentWithDefaults(getParseConsentTasks(), ParseConsentTasks.CONSENT_TYPE.CLOUD_STORAGE, true, null, 4, null);
            BabyPlusAnalyticsTracker screenName = getBabyPlusScreensAnalytics().getAnalyticsTracker();
            BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(screenName, "Popup", "Allowed", new Pair<>("Type", "Cloud Backup"), null, null, null, null, null, null, null, null, 0, 4088, null);
            // Navigation comes only after the consent save has been started and the Allowed event
            // tracked. It does not wait for the save to finish.
            getScreenNavigator().navigateTo(new CardsFeedFragment());
            return;
        }
        getDialogNavigator().showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
    }

    /**
     * Callback for the fresh-token request made in onResume. The tokens and any
     * AuthorizationException are ignored; only a deleted account leads to DeleteAccountFragment,
     * passing true and the logged-in state, which is false when no data center dependencies are
     * registered.
     */
    public static final void onUdiResult(UDIInterface uDIInterface, CloudConsentFragment cloudConsentFragment, String accessToken, String idToken, AuthorizationException authorizationException) {
        Intrinsics.checkNotNullParameter(uDIInterface, "$udiInterface");
        Intrinsics.checkNotNullParameter(cloudConsentFragment, "this$0");
        if (uDIInterface.isAccountDeleted()) {
            ScreenNavigator screenNavigator = cloudConsentFragment.getScreenNavigator();
            DeleteAccountFragment.Companion companion = DeleteAccountFragment.Companion;
            DataCenterService dataCenterDependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
            screenNavigator.navigateTo(companion.newInstance(true, dataCenterDependencies != null ? dataCenterDependencies.isLoggedIn() : false));
        }
    }

    public final void setUdiPending(boolean z) {
        this.udiPending = z;
    }

    /**
     * Returning false keeps navigation from going back from this screen; a back press reaches
     * onBackPressed instead.
     */
    @Override
    public boolean allowsBackNavigation() {
        return false;
    }

    @Override
    public void onViewInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "inflatedView");
        // The view model set on the binding is this fragment, so the layout can reach
        // getCloudAllowedField and the click handlers. executePendingBindings applies those values
        // at once rather than on the next frame.
        this.binding = DataBindingUtil.bind(view);
        DiaryBindingBase diaryBindingBase = this.binding;
        if (diaryBindingBase != null) {
            diaryBindingBase.setViewModel(this);
        }
        DiaryBindingBase diaryBindingBase2 = this.binding;
        if (diaryBindingBase2 != null) {
            diaryBindingBase2.executePendingBindings();
        }
    }

    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    @Override
    public BaseSource createView(AppSubComponent appSubComponent) {
        AppSubComponent appSubComponent2 = appSubComponent;
        Intrinsics.checkNotNullParameter(appSubComponent2, "appSubComponent");
        appSubComponent2.inject(this);
        BabyPlusScreenAnalytics babyPlusScreensAnalytics = getBabyPlusScreensAnalytics();
        babyPlusScreensAnalytics.logScreenView(null, "Cloud Consent", "Type", "Cloud Backup");
        return this;
    }

    @Override
    public int getTitleRes() {
        return R.string.app_name;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_consent;
    }

    @Override
    public int getBackgroundVisibility() {
        return View.GONE;
    }

    /**
     * Same getter pattern as the others: the trailing return null is never reached, because the
     * throw call always throws.
     */
    public final Context getAppContext() {
        Context context = this.appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    public final ApplicationUtils getApplicationUtils() {
        ApplicationUtils applicationUtils2 = this.applicationUtils;
        if (applicationUtils2 != null) {
            return applicationUtils2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationUtils");
        return null;
    }

    public final AppPreferences getBabyAppPreference() {
        AppPreferences babyAppPreference2 = this.babyAppPreference;
        if (babyAppPreference2 != null) {
            return babyAppPreference2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyAppPreference");
        return null;
    }

    public final DatabaseManager getDatabaseManager() {
        DatabaseManager databaseManager2 = this.databaseManager;
        if (databaseManager2 != null) {
            return databaseManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    public final DialogNavigator getDialogNavigator() {
        DialogNavigator dialogNavigator2 = this.dialogNavigator;
        if (dialogNavigator2 != null) {
            return dialogNavigator2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogNavigator");
        return null;
    }

    public final ParseConsentTasks getParseConsentTasks() {
        ParseConsentTasks parseConsentTasks2 = this.parseConsentTasks;
        if (parseConsentTasks2 != null) {
            return parseConsentTasks2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("parseConsentTasks");
        return null;
    }

    public final LoadingDialog getProgressDialog() {
        LoadingDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            return progressDialog2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
        return null;
    }

    public final S3SyncHelper getS3SyncHelper() {
        S3SyncHelper s3SyncHelper2 = this.s3SyncHelper;
        if (s3SyncHelper2 != null) {
            return s3SyncHelper2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("s3SyncHelper");
        return null;
    }

    @Override
    public int getNavigationVisibility() {
        return View.GONE;
    }

    public final ObservableField<Boolean> getCloudAllowedField() {
        return this.cloudAllowedField;
    }

    public final SpannableTextProcessor getSpannableTextProcessor() {
        SpannableTextProcessor spannableTextProcessor2 = this.spannableTextProcessor;
        if (spannableTextProcessor2 != null) {
            return spannableTextProcessor2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spannableTextProcessor");
        return null;
    }

    @Override
    public int getToolbarVisibility() {
        return View.GONE;
    }

    /**
     * Finishes the whole host activity rather than popping this fragment, and returns true so the
     * back press counts as handled.
     */
    @Override
    public boolean onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets later calls such as onConsentConfirmed see null instead
        // of holding a destroyed view.
        this.binding = null;
    }

    @Override
    public void onGeoLocationError(GeoLocationServiceError geoLocationServiceError, UserTimeRegionData userTimeRegionData) {
        Intrinsics.checkNotNullParameter(geoLocationServiceError, "geoLocationErrors");
        Intrinsics.checkNotNullParameter(userTimeRegionData, "userTimeRegionData");
        String country = Locale.getDefault().getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
        updateRegionFlag(country);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only acts while an activity is attached. If it is not, the flag stays set and the next
        // onResume tries again.
        if (this.udiPending) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                setUdiPending(false);
                UDIInterface create = UDIInterface.Companion.create(activity, AuthScopes.INSTANCE.getRedirectUri(), new UdiPreferences(getBabyAppPreference()), null);
                CloudConsentFragment fragment = this;
                create.performActionWithFreshTokensAsync((accessToken, idToken, exception) -> onUdiResult(create, fragment, accessToken, idToken, exception));
            }
        }
    }

    @Override
    public void onUserTimeRegionLoaded(UserTimeRegionData userTimeRegionData) {
        Intrinsics.checkNotNullParameter(userTimeRegionData, "userTimeRegionData");
        updateRegionFlag(userTimeRegionData.getCountry());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The callback is tied to this fragment's lifecycle, so either onUserTimeRegionLoaded or
        // onGeoLocationError later calls updateRegionFlag.
        GeoLocationWrapper geoLocationWrapper = GeoLocationWrapper.instance;
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        geoLocationWrapper.registerCallback(this, lifecycle);
        DiaryBindingBase diaryBindingBase2 = this.binding;
        if (diaryBindingBase2 != null) {
            SpannableTextProcessor spannableTextProcessor2 = getSpannableTextProcessor();
            // The binding field named dateView is the text view that gets the privacy-notice link.
            TextView textView = diaryBindingBase2.dateView;
            Intrinsics.checkNotNullExpressionValue(textView, "privacyText");
            spannableTextProcessor2.setLinkText(textView, 1, false, R.color.text_color, R.string.privacy_notice, 2);
        }
    }

    /**
     * Rejects null. showRevokeConsentDialog calls it before checkConsent can use the dialog, so
     * the getter does not throw there.
     */
    public final void setProgressDialog(LoadingDialog progressDialog2) {
        Intrinsics.checkNotNullParameter(progressDialog2, "<set-?>");
        this.progressDialog = progressDialog2;
    }

    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }

    /**
     * The comparison ignores case, so "jp" or "Kr" gives true while "US" gives false. A null
     * country compares unequal to both and gives false.
     */
    public final void updateRegionFlag(String str) {
        this.cloudAllowedField.set(Boolean.valueOf(StringsKt.equals(str, "JP", true) || StringsKt.equals(str, "KR", true)));
    }

    /**
     * Runs only after a revoke was saved. Whatever the query returns, onDone shows the progress
     * dialog and deletes and resets the user when the network is up; otherwise it only shows the
     * no-internet dialog.
     */
    public final void checkConsent() {
        getParseConsentTasks().queryConsents(new ParseConsentTasks.ConsentListener() {
            @Override
            public void onDone() {
                if (ContextExtensionsKt.isNetworkAvailable(getAppContext(), false)) {
                    getProgressDialog().show();
                    UserDataUtils.deleteUserAndReset(true, getProgressDialog(), getBabyAppPreference(), getScreenNavigator(), getDialogNavigator(), getDatabaseManager(), true, getS3SyncHelper(), getApplicationUtils(), getBabyPlusScreensAnalytics().getAnalyticsTracker(), null);
                    return;
                }
                getDialogNavigator().showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
            }
        });
    }

    public static final void refreshConsent(CloudConsentFragment cloudConsentFragment) {
        cloudConsentFragment.checkConsent();
    }

    /**
     * The please-wait dialog is created here but not shown. checkConsent shows it later, and
     * Cancel dismisses it.
     */
    public final void showRevokeConsentDialog() {
        if (ContextExtensionsKt.isNetworkAvailable(getAppContext(), false)) {
            DialogNavigator dialogNavigator = getDialogNavigator();
            String string = getAppContext().getString(R.string.pleaseWait);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            setProgressDialog(dialogNavigator.createMessageDialog(string));
            getDialogNavigator().showDialogWithStringRes(R.string.alert_title, R.string.revoke_consent_delete_data_msg, R.string.revoke_consent_positive_title, R.string.revoke_consent_cancle_title, -1, new DialogNavigator.DialogNavigationListener() {
                @Override
                public void onPositive() {
                    ParseUdiHelper udiHelper = ParseUdiHelper.INSTANCE;
                    // After a UDI migration the revoke happens in a browser tab. udiPending is set
                    // first so that onResume requests fresh tokens once the user returns; with no
                    // activity attached nothing happens.
                    if (udiHelper.isUdiMigrated()) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            setUdiPending(true);
                            udiHelper.launchCustomTab(activity);
                            return;
                        }
                        return;
                    }
                    // Without a migration the false consent is saved through Parse, and the result
                    // goes to onConsentRevoked.
                    getParseConsentTasks().saveConsent(ParseConsentTasks.CONSENT_TYPE.CLOUD_STORAGE, false, (SaveCallback) new SaveCallback() {
                        public final void done(ParseException parseException) {
                            onConsentRevoked(CloudConsentFragment.this, parseException);
                        }
                    });
                    // Cookies are cleared right after the save starts, without waiting for its
                    // callback.
                    ApplicationUtils.Companion.clearCookies();
                }

                @Override
                public void onNegative() {
                    getProgressDialog().dismiss();
                }

                // A save error leaves the screen as it is, with no event and no consent check.
                // Only a null exception tracks Disallowed and goes on to the delete-and-reset in
                // checkConsent.
                public static final void onConsentRevoked(CloudConsentFragment cloudConsentFragment, ParseException parseException) {
                    Intrinsics.checkNotNullParameter(cloudConsentFragment, "this$0");
                    if (parseException == null) {
                        BabyPlusAnalyticsTracker screenName = cloudConsentFragment.getBabyPlusScreensAnalytics().getAnalyticsTracker();
                        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(screenName, "Popup", "Disallowed", new Pair<>("Type", "Cloud Backup"), null, null, null, null, null, null, null, null, 0, 4088, null);
                        CloudConsentFragment.refreshConsent(cloudConsentFragment);
                    }
                }

                @Override
                public void onNeutral() {
                    DialogNavigator.DialogNavigationListener.DefaultImpls.onNeutral(this);
                }
            }, null, false);
            return;
        }
        getDialogNavigator().showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
    }
}
