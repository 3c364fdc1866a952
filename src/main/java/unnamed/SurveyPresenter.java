/*
 * Drives a survey popup. start pauses surveys and logs the screen view; showSurvey fills the
 * placeholders in the survey link and opens it in a web view fragment; onDismiss pops the screen,
 * records a maybe-later and resumes surveys. takeSurveyViewModel must be set through its setter
 * before showSurvey or buildSurveyUrl, or the getter throws. surveyLocation starts as a
 * server-sourced default and can be replaced. The link values come from the current baby, the baby
 * profile, the analytics id and the survey manager's entry count.
 */
package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.surveymanager.SurveyManager;
import com.hp.babyplus.baby20.surveymanager.TakeSurveyViewModel;
import com.hp.babyplus.baby20.utils.CoreRelationship;
import com.hp.dpanalytics.DPAnalytics;
import com.hp.ipgeolocationtool.Source;

import java.net.URLEncoder;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyPresenter implements SurveyContract {
    public final BabyPlusAnalyticsTracker babyPlusAnalytics;
    public final BabyDataRepository babyRoomDatabaseManager;
    public final ScreenNavigator screenNavigator;
    public final SurveyManager surveyManager;
    public UserTimeRegionData surveyLocation;
    public TakeSurveyViewModel takeSurveyViewModel;

    public SurveyPresenter(ScreenNavigator screenNavigator, BabyPlusAnalyticsTracker babyPlusAnalytics, BabyDataRepository babyRoomDatabaseManager, SurveyManager surveyManager) {
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        Intrinsics.checkNotNullParameter(surveyManager, "surveyManager");
        this.screenNavigator = screenNavigator;
        this.babyPlusAnalytics = babyPlusAnalytics;
        this.babyRoomDatabaseManager = babyRoomDatabaseManager;
        this.surveyManager = surveyManager;
        this.surveyLocation = new UserTimeRegionData(Source.SERVER, null, null, null, null, 30, null);
    }

    public String getBbsFlag() {
        boolean isBoy;
        // The gender match ignores case: only "girl" gives "y", while "Boy" or any other value
        // gives "x".
        String sex = this.babyRoomDatabaseManager.getCurrentBaby().getGender();
        isBoy = StringsKt.equals(sex, "boy", true);
        // isBoy only guards the girl check, because a boy also ends at "x".
        if (!isBoy && StringsKt.equals(sex, "girl", true)) {
            return "y";
        }
        return "x";
    }

    public String getRttValue() {
        boolean isMother;
        boolean isFather;
        boolean isPartner;
        boolean isGrandParent;
        String relationship = this.babyRoomDatabaseManager.getBabyProfile().getRelationship();
        // The relationship is matched, ignoring case, against each CoreRelationship core name:
        // Mother and any unmatched value give "a", Father "c", Partner "d", GrandParent "e",
        // Uncle_or_Aunt "f" and Friend "g".
        isMother = StringsKt.equals(relationship, CoreRelationship.Mother.getCoreName(), true);
        if (!isMother) {
            isFather = StringsKt.equals(relationship, CoreRelationship.Father.getCoreName(), true);
            if (isFather) {
                return "c";
            }
            isPartner = StringsKt.equals(relationship, CoreRelationship.Partner.getCoreName(), true);
            if (isPartner) {
                return "d";
            }
            isGrandParent = StringsKt.equals(relationship, CoreRelationship.GrandParent.getCoreName(), true);
            if (isGrandParent) {
                return "e";
            }
            if (!StringsKt.equals(relationship, CoreRelationship.Uncle_or_Aunt.getCoreName(), true)) {
                if (StringsKt.equals(relationship, CoreRelationship.Friend.getCoreName(), true)) {
                    return "g";
                }
                return "a";
            }
            return "f";
        }
        return "a";
    }

    // Fills the placeholders of the survey link.
    public String buildSurveyUrl(String surveyUrl) {
        try {
            Intrinsics.checkNotNullParameter(surveyUrl, "surveyUrl");
            // The analytics id may be null; in that case an empty string is put into the link.
            String uuid = DPAnalytics.getInstance().getUuid();
            // Only the consent text is URL-encoded as UTF-8; every other value goes into the link
            // as it is.
            String enc = URLEncoder.encode(getTakeSurveyViewModel().getSurveyConsentText(), "UTF-8");
            Intrinsics.checkNotNullExpressionValue(enc, "encode(...)");
            // Each replace is literal, matches case exactly and covers every occurrence. For
            // example, a baby 12 weeks old gives [BAW_value] 42, and 3 survey entries give
            // [TC_value] 30.
            return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(surveyUrl, "[SurveyConsent_value]", enc, false), "[BAW_value]", String.valueOf(AgeCalculator.getAgeInWeeks(this.babyRoomDatabaseManager.getCurrentBaby()) + 30), false), "[usercountry_value]", getSurveyLocation().getCountry(), false), "[usercity_value]", getSurveyLocation().getCity(), false), "[userregion_value]", getSurveyLocation().getRegion(), false), "[RTT_value]", getRttValue(), false), "[operatingsystem_value]", "ANDROID", false), "[Bbs_value]", getBbsFlag(), false), "[TC_value]", String.valueOf(this.surveyManager.countEntries() * 10), false), "[analyticsid_value]", uuid == null ? "" : uuid, false);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    public TakeSurveyViewModel getTakeSurveyViewModel() {
        TakeSurveyViewModel takeSurveyViewModel = this.takeSurveyViewModel;
        if (takeSurveyViewModel == null) {
            // This call throws when the view model is unset, so the return null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("takeSurveyViewModel");
            return null;
        }
        return takeSurveyViewModel;
    }

    public UserTimeRegionData getSurveyLocation() {
        return this.surveyLocation;
    }

    @Override
    public void onDismiss() {
        // The popup is closed first, then the maybe-later choice is recorded and the surveys
        // paused by start are resumed.
        this.screenNavigator.popBackStack();
        this.surveyManager.onMaybeLater();
        this.surveyManager.resumeSurveys();
        trackPopupAction("Dismissed");
    }

    @Override
    public void setSurveyLocation(UserTimeRegionData location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.surveyLocation = location;
    }

    @Override
    public void setTakeSurveyViewModel(TakeSurveyViewModel takeSurveyViewModel) {
        Intrinsics.checkNotNullParameter(takeSurveyViewModel, "<set-?>");
        this.takeSurveyViewModel = takeSurveyViewModel;
    }

    @Override
    public void showSurvey() {
        String buildSurveyUrl = buildSurveyUrl(getTakeSurveyViewModel().getSurveyLink());
        // The web view fragment is given the index after the current screen.
        WebViewFragment webViewFragment = WebViewFragment.Companion.newInstance(R.string.app_name, buildSurveyUrl, this.screenNavigator.getCurrentIndex() + 1, true, null);
        this.screenNavigator.navigateTo(webViewFragment);
        trackPopupAction("Started");
    }

    @Override
    public void start() {
        this.surveyManager.pauseSurveys();
        // keys and values are parallel arrays, paired by position.
        String[] keys = {"Type", "Survey ID"};
        String[] values = {"Survey", this.surveyManager.getSurveyId()};
        this.babyPlusAnalytics.trackScreenViewWithParams("Popup", "Survey", keys, values);
    }

    @Override
    public void stop() {
        // Delegates to the interface's default stop behaviour.
        SurveyContract.DefaultImpls.stop(this);
    }

    public void trackPopupAction(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Sends a Popup event named by action with the Type and Survey ID pairs; the remaining
        // slots are passed as nulls and numbers for the helper to handle.
        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(this.babyPlusAnalytics, "Popup", action, new Pair<>("Type", "Survey"), new Pair<>("Survey ID", this.surveyManager.getSurveyId()), null, null, null, null, null, null, null, 0, 4080, null);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is, and the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
