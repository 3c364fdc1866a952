/*
 * Validates the babies entered during onboarding, saves them and then finishes onboarding.
 * updateItems drives the flow: it checks every shown baby, shows a progress dialog, saves each
 * named baby with analytics, clears moments for the first baby, stores its id in preferences,
 * records consent, marks onboarding complete and navigates onward. The onboardingFlow flag,
 * written by setBusy, decides whether finishOnboarding goes to email verification or to
 * MainActivity. progressDialog is created in updateItems and is dismissed either on its failure
 * branches or in finishOnboarding.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationFlowType;
import com.hp.babyplus.baby20.registration.ParseConsentTasks;
import com.hp.babyplus.baby20.utils.EmailVerificationUtilsKt;
import com.hp.babyplus.baby20.utils.SpannableTextProcessor;
import com.parse.ParseUser;
import com.philips.dbcomponent.MgmtDatabaseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Pair;

import org.joda.time.DateTime;
import kotlin.text.StringsKt;

public final class OnBoardingBabyPresenter implements BabyPlusView {

    public final BabyDataRepository databaseManager;
    public final DialogNavigator dialogNavigator;
    public final ScreenNavigator screenNavigator;
    public LoadingDialog progressDialog;
    public final SpannableTextProcessor spannableTextProcessor;
    public final ParseConsentTasks parseConsentTasks;
    public boolean onboardingFlow;
    public final SharedPreferences sharedPreferences;
    public final BabyPlusAnalyticsTracker babyPlusAnalytics;
    public final MgmtDatabaseManager mgmtDatabaseManager;
    public final AppPreferences babyAppPreference;
    public final Context context;

    public OnBoardingBabyPresenter(BabyDataRepository databaseManager,
                                   DialogNavigator dialogNavigator,
                                   ScreenNavigator screenNavigator,
                                   SpannableTextProcessor spannableTextProcessor,
                                   ParseConsentTasks parseConsentTasks,
                                   SharedPreferences sharedPreferences,
                                   BabyPlusAnalyticsTracker babyPlusAnalytics,
                                   MgmtDatabaseManager mgmtDatabaseManager,
                                   AppPreferences babyAppPreference,
                                   Context context) {
        Objects.requireNonNull(databaseManager, "databaseManager");
        Objects.requireNonNull(dialogNavigator, "dialogNavigator");
        Objects.requireNonNull(screenNavigator, "screenNavigator");
        Objects.requireNonNull(spannableTextProcessor, "spannableTextProcessor");
        Objects.requireNonNull(parseConsentTasks, "parseConsentTasks");
        Objects.requireNonNull(sharedPreferences, "sharedPreferences");
        Objects.requireNonNull(babyPlusAnalytics, "babyPlusAnalytics");
        Objects.requireNonNull(mgmtDatabaseManager, "mgmtDatabaseManager");
        Objects.requireNonNull(babyAppPreference, "babyAppPreference");
        Objects.requireNonNull(context, "context");
        this.databaseManager = databaseManager;
        this.dialogNavigator = dialogNavigator;
        this.screenNavigator = screenNavigator;
        this.spannableTextProcessor = spannableTextProcessor;
        this.parseConsentTasks = parseConsentTasks;
        this.sharedPreferences = sharedPreferences;
        this.babyPlusAnalytics = babyPlusAnalytics;
        this.mgmtDatabaseManager = mgmtDatabaseManager;
        this.babyAppPreference = babyAppPreference;
        this.context = context;
        this.onboardingFlow = true;
    }

    public final void refreshDatabase() {
        mgmtDatabaseManager.markOnboardingCompleted();
        mgmtDatabaseManager.updateDayCount(0);
    }

    public final void finishOnboarding() {
        // progressDialog starts out null and is created only in updateItems, so calling this
        // method first throws NullPointerException.
        progressDialog.dismiss();
        resetOnboardingState();
        // Email verification is shown only when the flag is true, the user is not logged out and
        // the email is not verified; every other case starts MainActivity through
        // startActivityAndFinish.
        if (isOnboardingFlow() && !EmailVerificationUtilsKt.isUserLoggedOut() && !EmailVerificationUtilsKt.isEmailVerified()) {
            screenNavigator.showFragment(EmailVerificationFlowFactory.newInstance(EmailVerificationFlowType.OnBoardingUser, 0, true));
        } else {
            screenNavigator.startActivityAndFinish(MainActivity.class);
        }
    }

    public final void trackActiveChild(BabyDataModel model) {
        BabyPlusAnalyticsTracker babyPlusAnalyticsTracker = babyPlusAnalytics;
        // Index 2 gives the value "Baby_2".
        String format = String.format("Baby_%d", Arrays.copyOf(new Object[]{Integer.valueOf(model.getIndex())}, 1));
        Objects.requireNonNull(format, "format(...)");
        babyPlusAnalyticsTracker.setUserProperty2("user", "active_child", format);
    }

    public final BabyProfile buildBabyRecord(BabyDataModel dataModel) {
        BabyProfile tracker = new BabyProfile();
        tracker.setPid(dataModel.getIndex());
        tracker.setBirthdate(dataModel.getTimestamp());
        // Any gender text other than the localized boy string, null included, is stored as "girl".
        if (Objects.equals(dataModel.getBabyGender(), context.getString(R.string.gender_Boy))) {
            tracker.setGender("boy");
        } else {
            tracker.setGender("girl");
        }
        String babyName = dataModel.getBabyName();
        // A null name throws here; otherwise surrounding whitespace is trimmed, so "  Ann " is
        // stored as "Ann".
        Objects.requireNonNull(babyName);
        tracker.setName(StringsKt.trim(babyName).toString());
        tracker.setTwin((Boolean) dataModel.getTwin().get());
        return tracker;
    }

    @Override
    public int getDisplayValue(String str, String str2) {
        // The checks run in order (empty name, invalid name, then gender), so only the first
        // problem is returned; an empty name with no gender gives empty_baby_name_validation. 0
        // means valid.
        if (str == null || str.length() == 0) {
            return R.string.empty_baby_name_validation;
        } else if (!PasswordValidator.isValidName(str)) {
            return R.string.please_enter_valid_baby_name;
        } else {
            return validateGender(str2);
        }
    }

    /**
     * Returns a string resource id for a missing gender, or 0 when one is set.
     */
    public int validateGender(String str) {
        if (str == null || str.length() == 0) {
            return R.string.please_select_baby_gender;
        }
        return 0;
    }

    public final void saveBaby(BabyDataModel currentBabyDataModel) {
        // Only a positive timestamp is saved; for 0 or less the baby is only logged and its index
        // stays as it was.
        if (currentBabyDataModel.getTimestamp() > 0) {
            try {
                int index = databaseManager.saveBaby(buildBabyRecord(currentBabyDataModel));
                // The index from the repository replaces the model's index, and updateItems later
                // uses it for analytics, for clearing moments and for the stored "babyid".
                currentBabyDataModel.setIndex(index);
                BabyPlusLogger.info(OnBoardingBabyPresenter.class.getSimpleName(),
                        "inside createBabyProfile " + currentBabyDataModel.getIndex());
            } catch (IllegalStateException illegalStateException) {
                // The failure is recorded and rethrown, so the caller does not carry on with the
                // model's previous index.
                CrashlyticsKt.recordThrowable(illegalStateException);
                throw illegalStateException;
            }
        } else {
            BabyPlusLogger.info(OnBoardingBabyPresenter.class.getSimpleName(),
                    "inside error adding baby " + currentBabyDataModel.getTimestamp());
        }
    }

    @Override
    public boolean updateItems(ArrayList babyList) {
        Objects.requireNonNull(babyList, "babyList");
        // Every baby is validated before anything is saved, so one error stops the whole batch
        // with nothing written, and only the first failing baby's message is shown.
        for (BabyDataModel currentBabyDataModel : (ArrayList<BabyDataModel>) babyList) {
            if (hasNameError(currentBabyDataModel)) {
                return false;
            }
            if (hasGenderError(currentBabyDataModel)) {
                return false;
            }
        }
        // A new dialog is created on every call, replacing any earlier one held in the field.
        progressDialog = dialogNavigator.createMessageDialog("");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        for (BabyDataModel dataModel : (ArrayList<BabyDataModel>) babyList) {
            // Unshown babies are not validated, so an unshown baby with an empty name arrives here
            // and is skipped; an unshown baby with a name is still saved.
            CharSequence name = dataModel.getBabyName();
            if (name == null || name.length() == 0) {
                continue;
            }
            // Birth type is "Twin" only when the twin value equals TRUE; null or false gives
            // "Single".
            babyPlusAnalytics.trackEvent("Onboarding", "Added", new Pair<>("Type", "Child"), new Pair<>("Result", "Succeeded"), new Pair<>("Gender", buildBabyRecord(dataModel).getGender()), new Pair<>("Birth Type", Objects.equals(dataModel.getTwin().get(), Boolean.TRUE) ? "Twin" : "Single"));
            try {
                // A failed save dismisses the dialog and returns false, and babies saved earlier
                // in this loop remain saved.
                saveBaby(dataModel);
            } catch (IllegalStateException illegalStateException) {
                progressDialog.dismiss();
                return false;
            }
            // Uses the index set by saveBaby; if saveBaby skipped the baby because of its
            // timestamp, the previous index is reported.
            babyPlusAnalytics.setBabyProfile(
                    dataModel.getIndex(),
                    buildBabyRecord(dataModel).getGender(),
                    new DateTime(dataModel.getTimestamp()));
        }

        // The first list entry is treated as the current baby even if the loop skipped it. An
        // empty list passes both loops and throws IndexOutOfBoundsException here, after the dialog
        // is already showing.
        BabyDataModel currentBaby = (BabyDataModel) babyList.get(0);
        try {
            databaseManager.clearMomentsForTracker(currentBaby.getIndex());
        } catch (IllegalStateException illegalStateException) {
            CrashlyticsKt.recordThrowable(illegalStateException);
            // Returns after the babies are already saved. finishOnboarding is not reached, so the
            // progress dialog is dismissed here.
            progressDialog.dismiss();
            return false;
        }
        trackActiveChild((BabyDataModel) babyList.get(0));
        sharedPreferences.edit().putInt("babyid", currentBaby.getIndex()).apply();
        ParseConsentTasks.saveConsentWithDefaults(parseConsentTasks, ParseConsentTasks.CONSENT_TYPE.ANALYTICS, true, null, 4, null);
        refreshDatabase();
        babyPlusAnalytics.setUserProperty2("user", "onboarding_completed", babyPlusAnalytics.getOnboardingCompletedDate());
        // finishOnboarding dismisses the dialog, clears the shared onboarding state and navigates;
        // analytics are flushed only afterwards.
        finishOnboarding();
        babyPlusAnalytics.flush();
        return true;
    }

    @Override
    public void showErrorCode(int errorCode) {
        // 0 is the no-error result from getDisplayValue and validateGender, so no dialog is shown.
        if (errorCode == 0) {
            return;
        }
        // The callback is passed explicitly.
        dialogNavigator.showDialogWithStringRes(R.string.app_name, errorCode, R.string.ok, -1, -1, DialogNavigator.Companion.createNoOpListener(), null, false);
    }

    public boolean isOnboardingFlow() {
        return this.onboardingFlow;
    }

    @Override
    public void setBusy(boolean boolValue) {
        this.onboardingFlow = boolValue;
    }

    @Override
    public void start() {
        BabyPlusView.BabyPlusViewHelper.attachView(this);
    }

    @Override
    public void stop() {
        BabyPlusView.BabyPlusViewHelper.detachView(this);
    }

    @Override
    public void setTextColorRes(TextView textView, int i) {
        if (textView != null) {
            int resToPass = ParseUser.getCurrentUser() != null ? 2 : 3;
            spannableTextProcessor.setLinkText(textView, 1,
                    false,
                    R.color.colorPrimary, i, resToPass);
        }
    }

    @Override
    public String getTitle() {
        // A date pattern with an unpadded day, a short month name and a four-digit year.
        return "d MMM yyyy";
    }

    public final void resetOnboardingState() {
        // Clears the state held in the fragments' companions, so the next onboarding starts with
        // no shared options, an empty baby list and tracking enabled.
        OnboardingUserFragment.Companion.setSharedOptions(null);
        OnboardingBabyFragment.Companion companion = OnboardingBabyFragment.Companion;
        companion.setChildItems(new ArrayList<>());
        OnboardingBabyFragment.setTrackingEnabled(true);
    }

    public final boolean hasNameError(BabyDataModel currentBabyDataModel) {
        // Only babies whose isBabyShown is true are checked; the others always pass.
        if (currentBabyDataModel.isBabyShown()) {
            int displayValue = getDisplayValue(currentBabyDataModel.getBabyName(), currentBabyDataModel.getBabyGender());
            if (displayValue != 0) {
                showErrorCode(displayValue);
                return true;
            }
        }
        return false;
    }

    public final boolean hasGenderError(BabyDataModel currentBabyDataModel) {
        if (currentBabyDataModel.isBabyShown()) {
            int genderErrorCode = validateGender(currentBabyDataModel.getBabyGender());
            if (genderErrorCode != 0) {
                showErrorCode(genderErrorCode);
                return true;
            }
        }
        return false;
    }
}
