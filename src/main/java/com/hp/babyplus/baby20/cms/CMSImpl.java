/*
 * Supplies a CMS module with the app-side settings it needs: logging, error and analytics sinks,
 * preferences, card and topic type names, the environment name, repository credentials and the
 * personalisation field to use. Nested enums hold the fixed names, and CardType feeds both the
 * content map and the impression tags. Personalisation reads a bundled JSON asset and maps the
 * current baby's twin flag or gender to a targeting parameter. selectFieldToUse then picks the
 * first targeted entry that matches, or else the default. The environment name comes from the
 * build type, can be overridden by test config, and is shared by repository creation and exception
 * reports.
 */
package com.hp.babyplus.baby20.cms;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.database.dao.BabyAudioModel;
import com.hp.babyplus.injections.ICMSDependency;
import com.hp.babyplus.utils.FileTasks;
import com.hp.config.DPRemoteConfig;
import com.hp.config.TestConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BabyDataRepository;
import unnamed.CardFieldKeys;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import unnamed.CmsErrorReporting;
import kotlin.collections.CollectionsKt;
import unnamed.ContentProvider;
import unnamed.CrashlyticsKt;
import unnamed.CryptoConstants;
import unnamed.BabyPlusAnalyticsTracker;
import unnamed.BabyPlusLogger;
import unnamed.DebugHelpersKt;
import unnamed.ErrorCallback;
import unnamed.EventTracker;
import unnamed.CmsLogger;
import unnamed.Personalisation;
import unnamed.PhotoRepository;
import unnamed.ServerKeys;
import unnamed.TargetingCriteria;

public final class CMSImpl implements ICMSDependency, CmsLogger {

    public static final Companion Companion = new Companion();

    /**
     * Remote config key read by getVersion.
     */
    private static final String contentfulRequestingInterval = "ContentfulRequestingInterval";

    /**
     * These names are compared case-sensitively with each targeted entry's matchType in
     * selectFieldToUse, and entries with any other value are skipped.
     */
    public enum MatchType {
        ALL("All"), ANY("Any");

        private final String type;

        MatchType(String type) {
            this.type = type;
        }

        public final String getType() {
            return type;
        }
    }

    /**
     * Pairs a key, as compared by fromKey, with the CardFieldKeys value that selectFieldToUse
     * looks for in a targeted entry's parameter list.
     */
    public enum TargetingParamsCMS {
        GENDER_GIRL("girl", CardFieldKeys.genderGirl()),
        TWINS("isTwin", CardFieldKeys.twins()),
        GENDER_BOY("boy", CardFieldKeys.genderBoy());

        public static final Companion Companion = new Companion();

        private final String key;
        private final String value;

        TargetingParamsCMS(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public final String getKey() {
            return key;
        }

        public final String getValue() {
            return value;
        }

        public static final class Companion {
            /**
             * Any key that is neither girl nor isTwin yields GENDER_BOY, including null, which
             * areEqual compares without throwing. So an unrecognised gender string counts as boy.
             */
            public final TargetingParamsCMS fromKey(String key) {
                if (Intrinsics.areEqual(key, GENDER_GIRL.getKey())) {
                    return GENDER_GIRL;
                }
                else if (Intrinsics.areEqual(key, TWINS.getKey())) {
                    return TWINS;
                }
                return GENDER_BOY;
            }
            /**
             * Keeps input order and duplicates, for example [TWINS, GENDER_GIRL] becomes
             * [TWINS.getValue(), GENDER_GIRL.getValue()].
             */
            public final List<String> toValues(List<? extends TargetingParamsCMS> targetingParamsList) {
                Intrinsics.checkNotNullParameter(targetingParamsList, "targetingParamsList");
                ArrayList arrayList = new ArrayList();
                for (TargetingParamsCMS targetingParameters : targetingParamsList) {
                    arrayList.add(targetingParameters.getValue());
                }
                return arrayList;
            }
        }
    }

    public static final class Companion {
    }

    /**
     * Type names handed to the CMS module through getTopicMap.
     */
    public enum ContentType {
        GLOBAL_CARD("GlobalCardBaby"), TOPIC("TopicsBaby");

        private final String type;
        ContentType(String type) {
            this.type = type;
        }

        public final String getType() {
            return type;
        }
    }

    public enum TopicSection {
        GUIDE("Guides"),
        ACTIVITY("Activities"),
        SOUND("Sounds"),
        UNKNOWN("");

        private final String section;
        TopicSection(String section) {
            this.section = section;
        }

        public final String getSection() {
            return section;
        }

    }

    public enum CardType {
        /**
         * BLOG, DEVELOPMENT and SOUND pass mask 4, so their impression tag is their own card type
         * (SOUND gives "Sound"). GUIDE and ACTIVITY name a separate tag.
         */
        BLOG("Blog", "Card", null, 4, null),
        GUIDE("Guide", "Card", "Guides"),
        DEVELOPMENT("Development", "Card", null, 4, null),
        ACTIVITY("Activity", "Card", "Activities"),
        SOUND("Sound", "MediaCard", null, 4, null);

        public static final Companion Companion = new Companion(null);

        private final String cardType;
        private final String contentType;
        private final String impressionTag;

        CardType(String cardType, String contentType, String impressionTag) {
            this.cardType = cardType;
            this.contentType = contentType;
            this.impressionTag = impressionTag;
        }

        // When bit 4 of the mask is set, the impression tag defaults to the card type
        CardType(String cardType, String contentType, String impressionTag, int mask, DefaultConstructorMarker marker) {
            // The marker argument is never read; only the mask decides the tag.
            this(cardType, contentType, (mask & 4) != 0 ? cardType : impressionTag);
        }

        public final String getCardType() {
            return this.cardType;
        }

        public final String getContentType() {
            return this.contentType;
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Scans card types in declaration order and returns the first match's tag. An unknown
             * card type is returned unchanged: "Guide" gives "Guides" and "Video" gives "Video". A
             * null argument fails the null check and throws.
             */
            public String getImpressionTag(String cardType) {
                Intrinsics.checkNotNullParameter(cardType, "cardType");
                CardType match = null;
                for (CardType type : CardType.values()) {
                    if (Intrinsics.areEqual(type.getCardType(), cardType)) {
                        match = type;
                        break;
                    }
                }
                if (match != null) {
                    return match.impressionTag;
                }
                return cardType;
            }
        }
    }

    /**
     * Each of these is injected once and null-checked in the constructor, and several are handed
     * straight to the CMS module by getters.
     */
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final CmsErrorReporting cmsErrorReporting;
    public final BabyPlusAnalyticsTracker analytics;
    public final BabyDataRepository roomDatabaseManager;
    public final Gson gson;

    public CMSImpl(Context context, SharedPreferences babyPlusSharedPreferences,
                   CmsErrorReporting cmsErrorReporting,
                   BabyPlusAnalyticsTracker babyPlusAnalytics,
                   BabyDataRepository babyRoomDatabaseManager,
                   Gson gson) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(babyPlusSharedPreferences, "babyPlusSharedPreferences");
        Intrinsics.checkNotNullParameter(cmsErrorReporting, "cmsErrorReporting");
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        Intrinsics.checkNotNullParameter(gson, "gson");

        this.context = context;
        this.sharedPreferences = babyPlusSharedPreferences;
        this.cmsErrorReporting = cmsErrorReporting;
        this.analytics = babyPlusAnalytics;
        this.roomDatabaseManager = babyRoomDatabaseManager;
        this.gson = gson;
    }

    @Override
    public void log(String tag, String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(value, "value");
        BabyPlusLogger.debug(tag, value);
    }

    @Override
    public CmsLogger getLogger() {
        return this;
    }

    @Override
    public List<String> getMilestones() {
        // A new mutable list of eighteen two-letter codes is built on every call, so a caller may
        // change it without affecting later calls.
        return CollectionsKt.arrayListOf(
                new String[]{
                        "cs",
                        "de",
                        "es",
                        "fr",
                        "it",
                        "ja",
                        "nl",
                        "pl",
                        "pt",
                        "ru",
                        "tr",
                        "da",
                        "fi",
                        "ro",
                        "id",
                        "ko",
                        "sv",
                        "nb"
                });
    }

    @Override
    public Map<String, String> getContentMap() {
        // Built afresh on each call from CardType, mapping card type to content type, so "Sound"
        // maps to "MediaCard" and "Blog" to "Card".
        Map<String, String> map = new HashMap<>();
        for (CardType type : CardType.values()) {
            map.put(type.getCardType(), type.getContentType());
        }
        return map;
    }

    @Override
    public int getVersion() {
        // Reads the integer stored under the requesting-interval key, with 0 passed as the
        // fallback.
        return DPRemoteConfig.Companion.getInstance().getInt(contentfulRequestingInterval, 0);
    }

    @Override
    public void saveValue(String cardId, String mediaUrl) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");

        // Deletes the stored sound file for a card rather than saving anything. The audio model
        // derives the file name from the card id and URL, and the helper turns that name into a
        // sound-file path.
        FileTasks.FileHelper helper = FileTasks.FileHelper;

        BabyAudioModel fileNameInputDummy = new BabyAudioModel();
        fileNameInputDummy.setFileName(cardId);
        fileNameInputDummy.setUrl(mediaUrl);
        String filename = fileNameInputDummy.getFileName();
        Intrinsics.checkNotNullExpressionValue(filename, "getFileName(...)");

        String filepath = helper.getSoundFilePath(filename);

        helper.deleteFileOrDir(new File(filepath));
    }

    @Override
    public PhotoRepository getPhotoRepository() {

        // The space id and access token are kept as encrypted bytes and decrypted on each call,
        // and a new repository is built every time for the current environment.
        String environment = getEnvironment();
        CryptoConstants.CryptoHelper cryptoHelper = CryptoConstants.Companion;

        byte[] arr_space_id = ServerKeys.CMS_BABY_SPACE_ID;
        Intrinsics.checkNotNullExpressionValue(arr_space_id, "CMS_BABY_SPACE_ID");
        String space_id = cryptoHelper.decrypt(arr_space_id);

        byte[] accessToken = ServerKeys.CMS_BABY_ACCESS_TOKEN;
        Intrinsics.checkNotNullExpressionValue(accessToken, "CMS_BABY_ACCESS_TOKEN");
        String cmsToken = cryptoHelper.decrypt(accessToken);

        return new PhotoRepository(space_id, environment, cmsToken);
    }

    @Override
    public String getPersonalisation() {
        String json = "";

        try {
            // The asset is reread on every call. An unreadable asset gives empty text, Gson parses
            // that to null, and the resulting NullPointerException is caught below, so the method
            // returns an empty string.
            String personalisationFile = readAssetFile("cmsPersonalisation.json");

            // Only a twin flag that is exactly TRUE chooses the twin key; false or null falls
            // through to the gender string. For example, a non-twin whose gender string is "girl"
            // gives [GENDER_GIRL]. A missing current baby throws a NullPointerException, which is
            // caught below.
            List<TargetingParamsCMS> params = CollectionsKt.listOf(TargetingParamsCMS.Companion.fromKey(
                    Intrinsics.areEqual(roomDatabaseManager.getCurrentBaby().getTwin(), Boolean.TRUE) ? CardFieldKeys.twins() : roomDatabaseManager.getCurrentBaby().getGender())
            );
            return selectFieldToUse(personalisationFile, params);
        } catch (NullPointerException e) {
            // ignore
        } catch (IllegalStateException e) {
            // Only IllegalStateException is reported to Crashlytics, and both caught cases fall
            // back to the empty string.
            CrashlyticsKt.recordThrowable(e);
        }
        return json;
    }

    @Override
    public String getLocale() {
        String jsonField;
        JsonObject defaultFieldJson;

        // Nothing is caught here. Unreadable asset text parses to null, and a missing Default
        // object or FieldToUse key also ends in an exception thrown to the caller.
        String json = readAssetFile("cmsPersonalisation.json");
        JsonObject convertedObject = gson.fromJson(json, JsonObject.class);
        defaultFieldJson = gson.fromJson(convertedObject.get("Default"), JsonObject.class);
        // The default entry's FieldToUse is returned as is, whatever targeted entries the asset
        // holds.
        jsonField = defaultFieldJson.getAsJsonObject().get("FieldToUse").getAsString();
        return jsonField;
    }

    @Override
    public Map<ICMSDependency.ContentType, String> getTopicMap() {
        // Maps the module's content-type keys to this app's type names, building a new map on each
        // call.
        Map<ICMSDependency.ContentType, String> topicMap = new HashMap<>();

        topicMap.put(ICMSDependency.ContentType.GLOBAL_CARD, ContentType.GLOBAL_CARD.getType());
        topicMap.put(ICMSDependency.ContentType.TOPICS, ContentType.TOPIC.getType());
        return topicMap;
    }

    @Override
    public SharedPreferences getPreferences() {
        return this.sharedPreferences;
    }

    @Override
    public ErrorCallback getErrorCallback() {
        return cmsErrorReporting;
    }

    @Override
    public EventTracker getEventTracker() {
        return analytics;
    }

    @Override
    public ContentProvider getContentProvider() {
        return null;
    }

    @Override
    public void logException(String customMessage, Exception exception) {

        Intrinsics.checkNotNullParameter(customMessage, "customMessage");
        Intrinsics.checkNotNullParameter(exception, "exception");

        // An empty message gives only the environment prefix. Otherwise two spaces separate the
        // two parts, as in "Environment is: master  sync failed". The passed exception becomes the
        // cause, so its stack trace is kept.
        if (!TextUtils.isEmpty(customMessage)) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Environment is: " + getEnvironment() + "  " + customMessage, exception));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Environment is: " + getEnvironment(), exception));
        }
    }

    public final String getEnvironment() {
        String env;
        // Debug builds default to the test environment name and release builds to "master".
        if (DebugHelpersKt.isDebug()) {
            env = "TestEnvironmentBabyV4";
        } else {
            env = "master";
        }

        String environment = env;
        try {
            // A CMSEnvironment value in the test config overrides the default. Any exception,
            // including a failed null check on a null result, is reported and leaves the
            // build-type default in place.
            String configured = TestConfig.getInstance().getString("CMSEnvironment", env, true);
            Intrinsics.checkNotNullExpressionValue(configured, "getString(...)");
            environment = configured;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return environment;
    }

    public final String readAssetFile(String fileName) {
        BufferedReader bufferedReader;
        try {
            // Reads the whole asset as UTF-8 text through an 8192-char buffer and closes the
            // reader whether reading succeeds or throws. An IOException, including one for a
            // missing asset, is printed and turns into an empty string.
            InputStream inputStreamOpen = this.context.getAssets().open(fileName);
            Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "open(...)");
            Reader inputStreamReader = new InputStreamReader(inputStreamOpen, Charsets.UTF_8);
            if (inputStreamReader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) inputStreamReader;
            } else {
                bufferedReader = new BufferedReader(inputStreamReader, 8192);
            }
            String textStr;
            try {
                textStr = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(bufferedReader, null);
            return textStr;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Returns the field of the first targeted entry matching the given parameters, else the default field
    public final String selectFieldToUse(String json, List<? extends TargetingParamsCMS> targetingParams) {

        // A null parse result, as from empty text, throws a NullPointerException on the next line.
        Personalisation personalisationObject = gson.fromJson(json, Personalisation.class);

        // Entries are tried in file order and the first match wins, so a later entry never
        // overrides an earlier one.
        Iterator<TargetingCriteria> targetedIterator = personalisationObject.getTargeted().iterator();
        while (targetedIterator.hasNext()) {
            TargetingCriteria targeted = targetedIterator.next();
            List<String> targetedTargetingParamsFromCMS = targeted.getTargetingParameters();
            String matchType = targeted.getMatchType();

            // ALL needs every app value to be in the entry's list. With an empty parameter list
            // containsAll is true, so the first ALL entry always wins. For example, app values [g]
            // match entry [g, t] but not [t].
            if (Intrinsics.areEqual(matchType, MatchType.ALL.getType())) {
                if (targetedTargetingParamsFromCMS.containsAll(TargetingParamsCMS.Companion.toValues(targetingParams))) {
                    return targeted.getFieldToUse();
                }
            }
            else if (Intrinsics.areEqual(matchType, MatchType.ANY.getType())) {

                // ANY needs at least one app value in the entry's list. App values [g] match entry
                // [t, g], and an empty parameter list never matches.
                Iterator<? extends TargetingParamsCMS> appBuildParamsIterator = targetingParams.iterator();
                while (appBuildParamsIterator.hasNext()) {
                    String currentAppParameter = ((TargetingParamsCMS) appBuildParamsIterator.next()).getValue();

                    if (targetedTargetingParamsFromCMS.contains(currentAppParameter)) {
                        return targeted.getFieldToUse();
                    }
                }
            }
        }
        // Reached only when no entry matched, which includes the case of an empty targeted list.
        return personalisationObject.getDefault().getFieldToUse();
    }
}
