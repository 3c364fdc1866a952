/*
 * Collects app, user and device state and forwards it, along with screen views and events, to the
 * DPAnalytics session manager and user-property store. Screen and event calls check their
 * arguments, resolve a screen tag or filter parameters, then delegate. The static methods ending
 * in Defaults fill in omitted arguments from a bit mask before calling the matching instance
 * method. reportUserProperties gathers a map of profile settings, preferences, per-baby details
 * and dates, sends each entry as a "user" property, then sends the login and "device" properties.
 * The repository, preference, converter and management-database fields are assigned after
 * construction, and their getters throw if read before that.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyapp.R;
import com.hp.babyplus.analytics.AnalyticsTags;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.profile.TimeSinceCalculationPreference;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.CoreRelationship;
import com.hp.babyplus.baby20.utils.DateRangeFilter;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.baby20.utils.extensions.ContextExtensionsKt;
import com.hp.dpanalytics.DPAnalytics;
import com.hp.dpanalytics.DPAnalyticsEvent;
import com.parse.ParseUser;
import com.philips.dbcomponent.MgmtDatabaseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import kotlin.text.StringsKt;

public final class BabyPlusAnalyticsTracker implements EventTracker, BabyPlusAnalytics {

    /**
     * These four dependencies are public fields set after construction; the class reads them only
     * through the getters near its end, which throw while a field is still null.
     */
    public AppPreferences babyAppPreference;
    public BabyDataRepository databaseManager;
    public UnitConverter unitConverter;
    public MgmtDatabaseManager mgmtDatabaseManager;

    /**
     * Used for resources, the package manager, the configuration and string lookups; the
     * constructor rejects null.
     */
    public final Context context;

    @Override
    public void trackEvent(
            String category,
            String action,
            String param1Name,
            String param1Value,
            String param2Name,
            String param2Value,
            String param3Name,
            String param3Value,
            String param4Name,
            String param4Value
    ) {
        // Every name and value must be non-null; the ten strings then go in the same order to the
        // session manager as four name/value pairs.
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(param1Name, "param1Name");
        Intrinsics.checkNotNullParameter(param1Value, "param1Value");
        Intrinsics.checkNotNullParameter(param2Name, "param2Name");
        Intrinsics.checkNotNullParameter(param2Value, "param2Value");
        Intrinsics.checkNotNullParameter(param3Name, "param3Name");
        Intrinsics.checkNotNullParameter(param3Value, "param3Value");
        Intrinsics.checkNotNullParameter(param4Name, "param4Name");
        Intrinsics.checkNotNullParameter(param4Value, "param4Value");
        DPAnalytics.Companion.getInstance().getSessionManager().trackEvent(category, action, param1Name, param1Value,
                param2Name, param2Value, param3Name, param3Value, param4Name, param4Value);
    }


    public BabyPlusAnalyticsTracker(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }


    /**
     * Returns the formatted first-install time of the package named below, or "NO" when that
     * package is not installed or the date formatter returns null.
     */
    public final String getPregnancyPlusInstallDate() {
        String value = "NO";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo("com.hp.pregnancy.lite", PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                Date date = new Date(packageInfo.firstInstallTime);
                value = DPAnalytics.Companion.getInstance().formatLocalDate(date);
                if (value == null) {
                    value = "NO";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            /* ignore */
        }
        return value;
    }

    /**
     * Adds two entries per active baby, keyed by its pid, and changes the map in place: for pid 3
     * it puts baby_dob_3 with the birthdate as yyyy-MM-dd and baby_gender_3 with the gender.
     */
    public final void addBabyProperties(LinkedHashMap<String, String> hashMap) {
        for (BabyProfile baby : getDatabaseManager().getActiveBabies()) {

            String babyKey = formatBabyKey("baby_dob_%d", baby.getPid());
            String dob =
                    DateTimeUtils.formatTime((long) baby.getBirthdate(), "yyyy-MM-dd");
            Intrinsics.checkNotNullExpressionValue(dob, "getDateStringFromTimestamp(...)");

            hashMap.put(babyKey, dob);
            hashMap.put(formatBabyKey("baby_gender_%d", baby.getPid()), AgeCalculator.getGender(baby));
        }
    }

    /**
     * Sets logged_in directly on Firebase Analytics rather than through DPAnalytics; the value is
     * true when Parse has a current user.
     */
    public final void setLoggedInProperty() {
        boolean isLoggedIn = ParseUser.getCurrentUser() != null;
        FirebaseAnalytics.getInstance(context.getApplicationContext())
                .setUserProperty("logged_in",
                        CardDataUtils.booleanToText(isLoggedIn));
    }

    /**
     * Reads all four dependency fields, so it must run only after they are set.
     */
    public final void reportUserProperties() {
        BabySettings profile;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            // A profile read that fails with IllegalStateException is recorded and then treated
            // like a missing profile.
            profile = getDatabaseManager().getUserProfile();
        } catch (IllegalStateException illegalStateException) {
            CrashlyticsKt.recordThrowable(illegalStateException);
            profile = null;
        }

        BabySettings profile_ = profile;
        // With no stored profile, a new BabySettings filled with mother defaults for this context
        // and unit converter is used, so every property below still has a value.
        if (profile_ == null) {
            profile_ = LocaleUnitDefaults.applyMotherDefaults(new BabySettings(),
                    context, getUnitConverter());
        }
        BabySettings babySettings = profile_;
        CoreRelationship coreRelationship = CoreRelationship.Companion.fromCoreName(babySettings.getRelationship());
        String label = coreRelationship.getAnalyticsTag();


        linkedHashMap.put("relationship", label);
        // Missing weight, length and liquid units are sent as empty strings, but a missing
        // temperature unit leaves that key out of the map.
        String weightUnit = babySettings.getWeightUnit();
        if (weightUnit == null) {
            weightUnit = "";
        }
        linkedHashMap.put("weight_unit_of_measurement", weightUnit);
        String lengthUnit = babySettings.getLengthUnit();
        if (lengthUnit == null) {
            lengthUnit = "";
        }
        linkedHashMap.put("length_unit_of_measurement", lengthUnit);
        String liquidUnit = babySettings.getLiquidUnit();
        if (liquidUnit == null) {
            liquidUnit = "";
        }
        linkedHashMap.put("liquid_unit_of_measurement", liquidUnit);
        String temperatureUnit = babySettings.getTemperatureUnit();
        if (temperatureUnit != null) {
            linkedHashMap.put("temperature_unit_of_measurement",
                    getUnitConverter().toTemperatureUnit(temperatureUnit));
        }
        linkedHashMap.put("faceaday_reminder", CardDataUtils.booleanToText(
                getBabyAppPreference().isFaceADayReminder()));
        linkedHashMap.put("breastfeeding_notifications", CardDataUtils.booleanToText(
                getBabyAppPreference().isBreastFeedNotification()));
        // The preference getters take their defaults as arguments: FROM_END, the ordinal of
        // CANDLE_CHART_WEEK and the id of NO_FILTER; each stored value is then turned into a
        // display name.
        linkedHashMap.put("time_since_calculated",
                getTimeSinceCalculationName(getBabyAppPreference().getTimeSinceCalculation("FROM_END")));
        linkedHashMap.put("nursing_chart_type",
                getChartTypeName(getBabyAppPreference().getNursingChartType(
                        GraphPresenter.ChartType.CANDLE_CHART_WEEK.ordinal())));
        linkedHashMap.put("history_filter_type",
                getHistoryFilterName(getBabyAppPreference().getDateRangeFilter(DateRangeFilter.NO_FILTER.getId())));
        // Gives "Baby_N" for the current baby's pid N, or an empty string when there is no current
        // baby, because getFirstBabyId then returns 0.
        linkedHashMap.put(
                "active_child", formatBabyKey("active_child",
                getFirstBabyId())
        );
        addBabyProperties(linkedHashMap);
        // Empty strings from getOnboardingCompletedDate and getDayCount are still sent here,
        // unlike in trackEventWithMap, which drops empty values.
        linkedHashMap.put("first_launch_time", getFirstLaunchDate());
        linkedHashMap.put("onboarding_completed", getOnboardingCompletedDate());
        linkedHashMap.put("day_count", getDayCount());
        // Entries are sent as "user" properties in insertion order: the settings above, then the
        // per-baby keys, then the dates and the day count.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            setUserProperty2("user",
                    key, value);
        }
        // Login and device properties follow the user group; the firmware value is the build
        // fingerprint.
        setLoggedInProperty();

        setUserProperty2("device", "dark_mode",
                CardDataUtils.booleanToText(isDarkMode()));
        setUserProperty2("device", "tablet",
                CardDataUtils.booleanToText(isTabletDevice()));
        setUserProperty2("device", "pregnancyplus_installed", getPregnancyPlusInstallDate());
        setUserProperty2("device", "firmware", Build.FINGERPRINT);
    }

    /**
     * Formats stateVariableName with the baby id as its single argument, so "baby_gender_%d" with
     * 2 gives "baby_gender_2". The name "active_child" is handled apart: a positive id gives
     * "Baby_2" and zero or a negative id gives an empty string. A name with no format specifier
     * comes back unchanged, because String.format ignores extra arguments.
     */
    public final String formatBabyKey(final String stateVariableName, final int babyId) {
        Intrinsics.checkNotNullParameter(stateVariableName, "stateVariableName");
        String key;
        if (Intrinsics.areEqual(stateVariableName, "active_child")) {
            if (babyId > 0) {
                key = String.format("Baby_%d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(babyId)}, 1));
                Intrinsics.checkNotNullExpressionValue(key, "format(...)");
            } else {
                key = "";
            }

        } else {
            key = String.format(stateVariableName,
                    Arrays.copyOf(new Object[]{Integer.valueOf(babyId)},
                            1));
            Intrinsics.checkNotNullExpressionValue(key, "format(...)");
        }
        return key;
    }

    /**
     * Maps a stored TimeSinceCalculationPreference name to its localized display name; a string
     * that names no constant makes valueOf throw IllegalArgumentException, which yields an empty
     * string.
     */
    public final String getTimeSinceCalculationName(String timeSinceString) {
        String timeName;
        try {

            Context context = this.context;
            String string =
                    context.getString(TimeSinceCalculationPreference.valueOf(
                            timeSinceString).getTitle());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            timeName = ContextExtensionsKt.getFilterDisplayName(context, string);
        } catch (IllegalArgumentException e) {
            timeName = "";
        }
        return timeName;
    }

    /**
     * Only the CANDLE_CHART_WEEK ordinal maps to the matrix label; every other value, unknown ones
     * included, maps to the bar label.
     */
    public final String getChartTypeName(int chartType) {
        String name;
        if (chartType == GraphPresenter.ChartType.CANDLE_CHART_WEEK.ordinal()) {
            Context context = this.context;
            String string = context.getString(R.string.matrix);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            name = ContextExtensionsKt.getFilterDisplayName(context, string);
        } else {
            Context context = this.context;
            String string = context.getString(R.string.bar);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            name = ContextExtensionsKt.getFilterDisplayName(context, string);
        }
        return name;
    }

    /**
     * Looks up the DateRangeFilter for the id and returns its title as a display name.
     */
    public final String getHistoryFilterName(int filterId) {
        String string = this.context.getString(DateRangeFilter.Companion.fromId(filterId).getTitle());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return ContextExtensionsKt.getFilterDisplayName(this.context, string);
    }

    /**
     * A day count of 0 is reported as an empty string; any other count, such as 12, as "12".
     */
    public final String getDayCount() {
        int dayCount = getMgmtDatabaseManager().getDayCount();
        if (dayCount == 0) {
            return "";
        }
        return String.valueOf(dayCount);
    }

    /**
     * Puts the pair's first element as key and second as value, skips a null pair, and returns the
     * same map so calls can be nested.
     */
    public final LinkedHashMap addPair(LinkedHashMap linkedHashMap, Pair pair) {
        if (pair != null) {
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }


    /**
     * Bit 1 of mask marks an omitted screenTag, which becomes an empty string; resolveScreenName
     * then replaces it with the tag looked up from screenName. marker is not read.
     */
    public static void trackScreenViewDefaults(BabyPlusAnalyticsTracker tracker, String screenTag, String screenName, int mask,
                                               Object marker) {
        if ((mask & 1) != 0) {
            screenTag = "";
        }
        tracker.trackScreenView(screenTag, screenName);
    }


    /**
     * Uses the same default handling as trackScreenViewDefaults, for the call that carries
     * parameter arrays.
     */
    public static void trackScreenViewWithParamsDefaults(BabyPlusAnalyticsTracker tracker, String screenTag, String screenName,
                                                         String[] paramNames, String[] paramValues, int mask, Object marker) {
        if ((mask & 1) != 0) {
            screenTag = "";
        }
        tracker.trackScreenViewWithParams(screenTag, screenName, paramNames, paramValues);
    }


    /**
     * screenName must be non-null; screenTag may be null or blank, in which case the tag is
     * derived from screenName.
     */
    public final void trackScreenView(String screenTag, String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        String resolvedTag = resolveScreenName(screenTag, screenName);
        DPAnalytics.Companion.getInstance().getSessionManager().trackScreen(resolvedTag, screenName);
    }

    public final void trackScreenViewWithParams(String screenTag, String screenName, String[] paramNameArray,
                                                String[] paramValueArray) {
        // Everything except screenTag must be non-null; the two arrays are forwarded unchanged.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(paramNameArray, "paramNameArray");
        Intrinsics.checkNotNullParameter(paramValueArray, "paramValueArray");
        String resolvedTag = resolveScreenName(screenTag, screenName);
        DPAnalytics.Companion.getInstance().getSessionManager()
                .trackScreenWithParams(resolvedTag, screenName, paramNameArray, paramValueArray);
    }

    /**
     * Bit 16 of mask marks an omitted eventType, which becomes EVENT_TYPE_SCREEN; trackViewClick
     * passes 0 with mask 16, so its event is sent with EVENT_TYPE_SCREEN.
     */
    public static void trackEventWithParamsDefaults(BabyPlusAnalyticsTracker tracker, String category, String action, String[] paramNames, String[] paramValues,
                                                    int eventType, int mask, Object marker) {
        if ((mask & 16) != 0) {
            eventType = DPAnalytics.EVENT_TYPE_SCREEN;
        }
        tracker.trackEventWithParams(category, action, paramNames, paramValues, eventType);
    }


    /**
     * Bit 4 drops the map, so the event is sent with no parameters, and bit 8 sets eventType to
     * EVENT_TYPE_SCREEN.
     */
    public static void trackEventWithMapDefaults(BabyPlusAnalyticsTracker tracker, String category, String action, LinkedHashMap linkedHashMap,
                                                 int eventType, int mask, Object marker) {
        if ((mask & 4) != 0) {
            linkedHashMap = null;
        }
        if ((mask & 8) != 0) {
            eventType = DPAnalytics.EVENT_TYPE_SCREEN;
        }
        tracker.trackEventWithMap(category, action, linkedHashMap, eventType);
    }


    /**
     * A null, empty or whitespace-only tag is replaced by the tag AnalyticsTags gives for
     * screenName; any other tag is used as given.
     */
    public final String resolveScreenName(String screenTag, String screenName) {
        return (screenTag == null || StringsKt.isBlank(screenTag)) ? AnalyticsTags.instance.tagForScreen(screenName) : screenTag;
    }

    /**
     * Unlike trackEventWithMap, this does not filter empty values; the arrays go to the session
     * manager unchanged, with the default priority.
     */
    public final void trackEventWithParams(String category, String action, String[] paramNames,
                                           String[] paramValues, int eventType) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(paramNames, "paramNames");
        Intrinsics.checkNotNullParameter(paramValues, "paramValues");
        DPAnalytics.Companion.getInstance().getSessionManager().trackEventWithParams(category, action, paramNames, paramValues, DPAnalytics.DEFAULT_PRIORITY, eventType);
    }

    /**
     * Bits 4 to 1024 of mask mark omitted pair1 through pair9, each becoming null, and bit 2048
     * sets eventType to EVENT_TYPE_SCREEN. For example, mask 4092 with only category and action
     * given sends a screen-type event with no parameters.
     */
    public static void trackEventWithPairsDefaults(BabyPlusAnalyticsTracker tracker, String category, String action, Pair pair1, Pair pair2, Pair pair3,
                                                   Pair pair4, Pair pair5, Pair pair6, Pair pair7, Pair pair8,
                                                   Pair pair9, int eventType, int mask, Object marker) {
        tracker.trackEventWithPairs(category, action,
                (mask & 4) != 0 ? null : pair1,
                (mask & 8) != 0 ? null : pair2,
                (mask & 16) != 0 ? null : pair3,
                (mask & 32) != 0 ? null : pair4,
                (mask & 64) != 0 ? null : pair5,
                (mask & 128) != 0 ? null : pair6,
                (mask & 256) != 0 ? null : pair7,
                (mask & 512) != 0 ? null : pair8,
                (mask & 1024) != 0 ? null : pair9,
                (mask & 2048) != 0 ? DPAnalytics.EVENT_TYPE_SCREEN : eventType);
    }


    /**
     * Builds an insertion-ordered map from pair1 to pair9 and skips nulls. A later pair whose key
     * is already present replaces the value but keeps the earlier position, because putting an
     * existing key again does not change LinkedHashMap order. The map then goes through
     * trackEventWithMap, so pairs with empty values are dropped.
     */
    public final void trackEventWithPairs(String category, String action, Pair pair1, Pair pair2, Pair pair3, Pair pair4, Pair pair5, Pair pair6, Pair pair7, Pair pair8, Pair pair9, int eventType) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        trackEventWithMap(category, action,
                addPair(
                        addPair(
                                addPair(
                                        addPair(
                                                addPair(
                                                        addPair(
                                                                addPair(
                                                                        addPair(
                                                                                addPair(
                                                                                        new LinkedHashMap<>(),
                                                                                        pair1
                                                                                ),
                                                                                pair2),
                                                                        pair3),
                                                                pair4),
                                                        pair5),
                                                pair6),
                                        pair7),
                                pair8),
                        pair9),
                eventType);
    }

    /**
     * Turns the map into parallel name and value arrays in insertion order and sends them with the
     * default priority; a null map sends two empty arrays. Every value must be a non-null String,
     * because each one is cast and its length is read. For example, {Type=Today, Rank=""} sends
     * only Type.
     */
    public final void trackEventWithMap(String category, String action,
                                        LinkedHashMap hashMap, int eventType) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        String[] paramNames = new String[0];
        String[] paramValues = new String[0];
        if (hashMap != null) {
            // Only parameters with a non-empty value are sent
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                if (((String) entry.getValue()).length() > 0) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Keys and values both come from the same filtered map, so index i in each array
            // belongs to the same entry.
            Set<String> keys = linkedHashMap.keySet();
            Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
            String[] array = ((Collection<String>) keys).toArray(new String[0]);
            Collection<String> value = linkedHashMap.values();
            Intrinsics.checkNotNullExpressionValue(value, "<get-values>(...)");
            String[] array2 = value.toArray(new String[0]);
            paramNames = array;
            paramValues = array2;
        }
        DPAnalytics.Companion.getInstance().getSessionManager().trackEventWithParams(category, action, paramNames, paramValues, DPAnalytics.DEFAULT_PRIORITY, eventType);
    }

    /**
     * Bits 2 and 4 of mask set key and value to null; trackFeedNavigation adds the pair only when
     * both are non-null, so either bit alone drops it.
     */
    public static void trackFeedNavigationDefaults(BabyPlusAnalyticsTracker tracker, String typeValue, String key, String value, int feedRank, int mask, Object marker) {
        if ((mask & 2) != 0) {
            key = null;
        }
        if ((mask & 4) != 0) {
            value = null;
        }
        tracker.trackFeedNavigation(typeValue, key, value, feedRank);
    }


    /**
     * Reads the isTabletDevice resource boolean through the application instance rather than
     * through this.context.
     */
    public final boolean isTabletDevice() {
        BabyPlusApp app = BabyPlusApp.getInstance2();
        return app.getResources().getBoolean(R.bool.isTabletDevice);
    }

    public final boolean isDarkMode() {
        boolean darkMode = false;
        try {
            // Masks uiMode with 48, the night-mode bits, and compares the result with 32, the
            // night-yes value; any failure is recorded to Crashlytics and reported as false.
            if (((this.context.getResources().getConfiguration().uiMode) & 48) == 32) {
                darkMode = true;
            }
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return darkMode;
    }


    /**
     * Title-cases the value only for the four unit keys; the value of every other key is stored
     * unchanged under the given group.
     */
    public final void setUserProperty2(String group, String stateVariableName, String value) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(stateVariableName, "stateVariableName");
        switch (stateVariableName) {
            case "weight_unit_of_measurement":
                value = DPAnalytics.Companion.getInstance().toTitleCase(value);
                break;
            case "length_unit_of_measurement":
                value = DPAnalytics.Companion.getInstance().toTitleCase(value);
                break;
            case "liquid_unit_of_measurement":
                value = DPAnalytics.Companion.getInstance().toTitleCase(value);
                break;
            case "temperature_unit_of_measurement":
                value = DPAnalytics.Companion.getInstance().toTitleCase(value);
                break;
        }
        DPAnalytics.Companion.getInstance().setString(group, stateVariableName, value);
    }

    public final void setBooleanUserProperty(String group, String stateVariableName, boolean value) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(stateVariableName, "stateVariableName");
        DPAnalytics.Companion.getInstance().setBoolean(group, stateVariableName, value);
    }



    @Override
    public final void resumeSession() {
        // Passes the foreground signal to DPAnalytics.
        DPAnalytics.Companion.getInstance().onAppForegrounded();
    }

    /**
     * Sends a Navigation/Clicked event only when the view's tag is a DynamicFeedScreenTag, using
     * that tag's parameter arrays; any other tag, or no tag, sends nothing.
     */
    public final void trackViewClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object tag = view.getTag();
        if (tag != null && (tag instanceof DynamicFeedScreenTag)) {
            DynamicFeedScreenTag dynamicFeedScreenTag = (DynamicFeedScreenTag) tag;
           trackEventWithParamsDefaults(this,"Navigation", "Clicked",
                   dynamicFeedScreenTag.getParamNames(), dynamicFeedScreenTag.getParamValues(),
                   0, 16, null);
        }
    }

    /**
     * Builds fixed-position parameters: Type first, then the key/value pair when both are given,
     * then empty slots up to nine entries, so Feed Rank always lands at index 9 and Design Style,
     * sent empty, at index 10. With a key and value the list holds two names, seven empty ones are
     * added, and the last two follow, for eleven in all.
     */
    public final void trackFeedNavigation(String typeValue, String key, String value, int feedRank) {
        Intrinsics.checkNotNullParameter(typeValue, "typeValue");
        ArrayList names = new ArrayList();
        ArrayList values = new ArrayList();
        names.add("Type");
        values.add(typeValue);
        if (!(key == null || value == null)) {
            names.add(key);
            values.add(value);
        }
        for (int size = names.size(); size < 9; size++) {
            names.add("");
            values.add("");
        }
        names.add("Feed Rank");
        values.add(String.valueOf(feedRank));
        names.add("Design Style");
        values.add("");
       // Mask 16 makes the event type EVENT_TYPE_SCREEN; the empty slots are sent as they are,
       // because this path does no filtering.
       trackEventWithParamsDefaults(this,"Navigation", "Clicked",
               (String[]) names.toArray(new String[0]),
               (String[]) values.toArray(new String[0]), 0, 16, null);
    }

    public final void flush() {
        DPAnalytics.Companion.getInstance().flush();
    }

    /**
     * Returns the current baby's pid, or 0 when there is none.
     */
    public final int getFirstBabyId() {
        BabyProfile currentBaby = getDatabaseManager().getCurrentBaby();
        return currentBaby != null ? currentBaby.getPid() : 0;
    }

    /**
     * Formats getFirstLaunchTime, which may write the stored value the first time it is read.
     */
    public final String getFirstLaunchDate() {
        return DPAnalytics.Companion.getInstance().formatDateTime(new Date(getFirstLaunchTime()));
    }

    /**
     * An onboarding time of 0 means none was recorded and gives an empty string; otherwise the
     * time is read again and formatted.
     */
    public final String getOnboardingCompletedDate() {
        long onboardingCompletedAt = getMgmtDatabaseManager().getOnboardingCompletedAt();
        if (onboardingCompletedAt == 0) {
            return "";
        }
        return DPAnalytics.Companion.getInstance().formatDateTime(new Date(getMgmtDatabaseManager().getOnboardingCompletedAt()));
    }

    /**
     * Returns the first launch time in milliseconds, stored under first_launch_time. When that
     * entry is absent or empty it is created once: from the old preference date in yyyy-MM-dd form
     * if that parses, otherwise from the current time. A stored value that is not a valid long
     * makes this return the current time without saving it.
     */
    public final long getFirstLaunchTime() {
        KeyValue keyValue = getMgmtDatabaseManager().getKeyValue("first_launch_time");
        CharSequence value = keyValue != null ? keyValue.getValue() : null;
        if (value == null || value.length() == 0) {
            Long parsedTime = ApplicationUtils.Companion.parseDateToMillis(getBabyAppPreference().getFirstLaunchTime(), "yyyy-MM-dd");
            // The preference is cleared before the outcome is known, so it is consulted at most
            // once, even when parsing fails.
            getBabyAppPreference().clearFirstLaunchTime();
            String launchTime;
            if (parsedTime == null || (launchTime = parsedTime.toString()) == null) {
                launchTime = String.valueOf(new Date().getTime());
            }
            keyValue = new KeyValue("first_launch_time", launchTime);
            getMgmtDatabaseManager().saveKeyValue(keyValue);
        }
        if (keyValue != null) {
            String storedValue = keyValue.getValue();
            if (storedValue != null) {
                Long l = StringsKt.toLongOrNull(storedValue);
                if (l != null) {
                    return l.longValue();
                }
            }
        }
        return new Date().getTime();
    }


    /**
     * Sets the gender and the yyyy-MM-dd birthdate properties for one baby id, under the same
     * baby_gender_N and baby_dob_N keys that addBabyProperties builds.
     */
    public final void setBabyProfile(
            int id,
            String babyGender,
            DateTime babyDOB
    ) {
        Intrinsics.checkNotNullParameter(babyGender, "babyGender");
        Intrinsics.checkNotNullParameter(babyDOB, "babyDOB");
        setUserProperty2("user",
                formatBabyKey("baby_gender_%d", id),
                babyGender);
        setUserProperty2("user",
                formatBabyKey("baby_dob_%d", id),
                DateTimeUtils.formatTime(babyDOB.getMillis(),
                        "yyyy-MM-dd"));
    }


    /**
     * This getter and the three below return the field when it is set and otherwise throw
     * UninitializedPropertyAccessException; the return null after the throw is never reached.
     */
    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository babyDataRepository = this.databaseManager;
        if (babyDataRepository != null) {
            return babyDataRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    public final UnitConverter getUnitConverter() {
        UnitConverter unitConverter = this.unitConverter;
        if (unitConverter != null) {
            return unitConverter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unitConverter");
        return null;
    }

    public final MgmtDatabaseManager getMgmtDatabaseManager() {
        MgmtDatabaseManager mgmtDatabaseManager = this.mgmtDatabaseManager;
        if (mgmtDatabaseManager != null) {
            return mgmtDatabaseManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mgmtDatabaseManager");
        return null;
    }


    public final AppPreferences getBabyAppPreference() {
        AppPreferences appPreferences = this.babyAppPreference;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyAppPreference");
        return null;
    }


    /**
     * Builds, but does not send, a Navigation event named Today, with Type=Today as parameter 1
     * and the feed id as parameter 6.
     */
    public final DPAnalyticsEvent createFeedEvent(String feedId) {
        Intrinsics.checkNotNullParameter(feedId, "feedId");
        DPAnalyticsEvent label = new DPAnalyticsEvent().label("Navigation");
        DPAnalyticsEvent eventName = label.name("Today");
        eventName.parameter(1, "Type", "Today");
        eventName.parameter(6, "Feed ID", feedId);
        return eventName;
    }

}
