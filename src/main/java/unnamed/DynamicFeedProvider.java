/*
 * Supplies a cards feed with the user's targeting data, feed JSON, stored card impressions and a
 * start date. Feed selection builds a TargetingProfile from the current baby, the app day count,
 * the relationship and the rebble flag, then keeps the last feed whose targeting matches. Feed
 * JSON comes from remote config first, then from a file in the app files directory, then from a
 * bundled asset under DynamicFeed/. updateFeedCount must run before getStartDate or
 * getStartOffsetDays, because both read mStartDays. recordFeedSeen stores a new feed hash and, in
 * the same call, clears impressions and DFP caches.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.cardsfeed.providers.DFPDataProvider;
import com.hp.config.DPRemoteConfig;
import com.philips.cardsfeed.component.model.CardSequence;
import com.philips.cardsfeed.component.model.Feed;
import com.philips.cardsfeed.component.model.PersonalizationLookup;
import com.philips.cardsfeed.component.model.Targeting;
import com.philips.dbcomponent.MgmtDatabaseManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import org.joda.time.DateTime;
import kotlin.text.StringsKt;

public final class DynamicFeedProvider implements CardsHost {
    public final ApplicationUtils applicationUtils;
    public final BabyDataRepository babyRoomDatabaseManager;
    public final AppPreferences babyAppPreference;
    public BabyPlusAnalyticsTracker babyPlusAnalytics;
    public final Context context;
    public final CardTypeRegistry cardProviderFacade;
    public final DFPDataProvider mDfpDataProvider;
    public final MgmtDatabaseManager mgmtDatabaseManager;
    /**
     * Holds PregnancyWeeks.getWeeks for the current baby, set by updateFeedCount. It is 0 until
     * that runs or after it fails. getStartDate subtracts it as days.
     */
    public int mStartDays;
    public final RxEventing rx_eventing;

    public DynamicFeedProvider(Context context, CardTypeRegistry cardProviderFacade, MgmtDatabaseManager mgmtDatabaseManager, BabyDataRepository babyRoomDatabaseManager, AppPreferences babyAppPreference, BabyPlusAnalyticsTracker babyPlusAnalytics, RxEventing rxEventing, ApplicationUtils applicationUtils, DFPDataProvider dfpDataProvider) {
        this.context = context;
        this.cardProviderFacade = cardProviderFacade;
        this.mgmtDatabaseManager = mgmtDatabaseManager;
        this.babyRoomDatabaseManager = babyRoomDatabaseManager;
        this.babyAppPreference = babyAppPreference;
        this.babyPlusAnalytics = babyPlusAnalytics;
        this.rx_eventing = rxEventing;
        this.applicationUtils = applicationUtils;
        this.mDfpDataProvider = dfpDataProvider;
    }

    /**
     * Fields set before an IllegalStateException stay in the returned profile, and later ones stay
     * unset. Other exception types are not caught here. Sex and age are set only when a current
     * baby exists.
     */
    public TargetingProfile buildUserProfile() {
        TargetingProfile userProfile = new TargetingProfile();
        try {
            BabyProfile baby = babyRoomDatabaseManager.getCurrentBaby();
            if (baby != null) {
                userProfile.setBabySex(baby.getGender());
                userProfile.setAge(PregnancyWeeks.getWeeks(baby));
            }
            userProfile.setDaysInApp(mgmtDatabaseManager.getDayCount());
            userProfile.setRelationship(babyRoomDatabaseManager.getBabyProfile().getRelationship());
            userProfile.setRebble(applicationUtils.hasRebbleFlag());
            String babySex = userProfile.getBabySex();
            Integer age = userProfile.getAge();
            Integer daysInApp = userProfile.getDaysInApp();
            String relationship = userProfile.getRelationship();
            BabyPlusLogger.debug("DynamicCardsFeed", "BabySex: " + babySex + ", Age: " + age + ", DaysInApp: " + daysInApp + ", Relationship: " + relationship);
        } catch (IllegalStateException exception) {
            CrashlyticsKt.recordThrowable(exception);
        }
        return userProfile;
    }

    @Override
    public int getFeedVersion() {
        return 0;
    }

    @Override
    public DynamicFeedLogger createLogger() {
        return new FeedLogger();
    }

    @Override
    public void postRefreshEvent() {
        rx_eventing.post(new FeedRefreshEvent());
    }

    @Override
    public int getStartOffsetDays() {
        // Shifts the stored count back by 28; for example mStartDays 30 gives 2, and the default 0
        // gives -28.
        return (mStartDays - 28);
    }

    @Override
    public DateTime getStartDate() {
        // Normalizes the current time before subtracting, so a stored 10 gives the normalized now
        // minus ten days.
        DateTime startDate = DateTimeHelper.normalize(new DateTime()).minusDays(mStartDays);
        return startDate;
    }

    @Override
    public PersonalizationLookup getPersonalizationLookup() {
        PersonalizationLookup personalizationLookup;
        try {
            String remoteLookup;
            // The rebble flag picks which remote key is read. A null or blank remote value falls
            // back to the local Today_Personalization_Lookup JSON.
            if (applicationUtils.hasRebbleFlag()) {
                remoteLookup = DPRemoteConfig.Companion.getInstance().getString("Today_Personalization_Lookup_Rebble");
            } else {
                remoteLookup = DPRemoteConfig.Companion.getInstance().getString("Today_Personalization_Lookup");
            }
            String resource = remoteLookup == null || StringsKt.isBlank(remoteLookup) ? readFeedJson("Today_Personalization_Lookup") : remoteLookup;
            personalizationLookup = new Gson().fromJson(resource, PersonalizationLookup.class);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log("Error Resolving PersonalizationLookup.");
            personalizationLookup = null;
        }
        return personalizationLookup;
    }

    @Override
    public CardProviderFacade getCardProviderFacade() {
        return cardProviderFacade;
    }

    @Override
    public Feed selectMatchingFeed(List<Feed> feeds) {
        TargetingProfile userProfile;
        ArrayList<Feed> matchingFeeds;
        userProfile = buildUserProfile();
        matchingFeeds = new ArrayList<>();
        // Keeps matches in list order and returns the last one, so later feeds win over earlier
        // ones. An empty list or no match gives null.
        for (Feed feed : feeds) {
            if (matchesTargeting(userProfile, feed.getTargeting())) {
                matchingFeeds.add(feed);
            }
        }
        Feed feed = CollectionsKt.lastOrNull(matchingFeeds);
        return feed;
    }

    @Override
    public String getLastFeedHash() {
        // Returns the preference value that recordFeedSeen writes with the feed hash.
        return babyAppPreference.getDynamicFeedJson();
    }

    @Override
    public void recordFeedSeen(String cardsFeedHash, CardSequence cardSequence) {
        // Impressions are cleared before the new hash is stored. The feed_id user property is sent
        // only when a sequence is given.
        mgmtDatabaseManager.clearImpressions();
        babyAppPreference.setDynamicFeedJson(cardsFeedHash);
        mDfpDataProvider.clearCaches();
        if (cardSequence != null) {
            babyPlusAnalytics.setUserProperty2("user", "feed_id", cardSequence.getFeedId());
        }
    }

    @Override
    public List<CardPlacement> getCardProviderItems() {
        ArrayList<CardPlacement> list = new ArrayList<>();
        // Each stored impression row is cast to AnalyticsEvent, so a row of any other type throws
        // ClassCastException.
        for (Object row : mgmtDatabaseManager.getImpressions()) {
            AnalyticsEvent impression = (AnalyticsEvent) row;
            String cardName = impression.getCardName();
            String cardId = impression.getCardUid();
            String placementId = impression.getPlacementId();
            int index = impression.getTagIndex();
            CardPlacement placementItem = new CardPlacement(index, cardName, cardId, placementId);
            list.add(placementItem);
        }
        return (list);
    }

    @Override
    public FeedContent loadFeedConfig(FeedConfig feedConfig) {
        String name = "Today_Default";
        String key;
        // With no config or no remote key, Today_Default is used. For example, a custom key whose
        // remote value is empty is retried once with Today_Default. A feed file name of null keeps
        // the local file at Today_Default.
        if (feedConfig == null || (key = feedConfig.getRemoteConfigKey()) == null) {
            key = "Today_Default";
        }
        String json = DPRemoteConfig.Companion.getInstance().getStringOrDefault(key, "");

        if ((json.length() == 0) && !"Today_Default".equals(key)) {
            json = DPRemoteConfig.Companion.getInstance().getStringOrDefault("Today_Default", "");
        }
        if (feedConfig != null) {
            String feedFile = feedConfig.getFeedFile();
            if (feedFile != null) {
                name = feedFile;
            }
        }

        String fileName = readFeedJson(name);
        // Pairs the remote JSON, which may still be empty, with the locally read file content.
        FeedContent content = new FeedContent(json, fileName);
        return (content);
    }

    public final String readFeedJson(String fileName) {
        try {
            String name = fileName + ".json";
            // A missing cached file makes readCachedJson read the asset of the same name. If that
            // asset is also missing, its unchecked IOException lands in the catch below.
            return (readCachedJson(name));
        } catch (Exception exc) {
            FirebaseCrashlytics.getInstance().recordException(exc);
            CrashlyticsKt.recordThrowable(exc);
        }
        // After a failure the fallback is always the bundled Today_Default.json, whatever name was
        // asked for.
        return (readAssetJson("Today_Default.json"));
    }

    public final void updateFeedCount() {
        try {
            // A failure resets the count to 0, so the start date becomes today and the offset -28.
            mStartDays = PregnancyWeeks.getWeeks(babyRoomDatabaseManager.getCurrentBaby());
        } catch (Exception exception) {
            CrashlyticsKt.recordThrowable(exception);
            mStartDays = 0;
        }
    }

    public final boolean matchesTargeting(TargetingProfile userProfile, Targeting targeting) {
        // All five checks must pass, and the && chain stops at the first that fails.
        return RangeMatchKt.isInAnyRange(userProfile.getDaysInApp(), targeting.getDaysInApp()) && RangeMatchKt.containsIgnoreCase(userProfile.getRelationship(), targeting.getRelationship()) && RangeMatchKt.containsIgnoreCase(userProfile.getBabySex(), targeting.getBabySex()) && RangeMatchKt.isInAnyRange(userProfile.getAge(), targeting.getAge()) && RangeMatchKt.containsIgnoreCase(userProfile.getRebble(), targeting.getRebble());
    }

    /**
     * Each line gets a trailing newline, so the result ends in '\n' even if the file did not.
     */
    public final String readCachedJson(String fileName) throws IOException {
        File file = new File(context.getFilesDir(), fileName);
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            try {
                br = new BufferedReader(new FileReader(file));
                String line = br.readLine();
                while (line != null) {
                    sb.append(line);
                    sb.append('\n');
                    line = br.readLine();
                }
            } catch (IOException e) {
                // Fall back to the bundled asset when the cached file can't be read
                return readAssetJson(fileName);
            }
        } finally {
            if (br != null) {
                // An IOException from close is not caught and propagates to the caller, where
                // readFeedJson handles it.
                br.close();
            }
        }
        return sb.toString();
    }

    public final String readAssetJson(String fileName) {
        try {
            // Assets are looked up under the DynamicFeed folder, so readAssetJson("x.json") opens
            // DynamicFeed/x.json.
            String dFile = "DynamicFeed/" + fileName;
            String fileContentStr = "";
            AssetManager am = context.getAssets();
            String jsonStr;
            InputStream fStream;
            if (am != null) {
                InputStream inputSource = am.open(dFile);
                fStream = inputSource;
            } else {
                fStream = null;
            }

            Integer chunk = null;
            byte[] chunkScript = new byte[1024];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (fStream != null) {
                chunk = Integer.valueOf(fStream.read(chunkScript));
            }

            // Reads 1024-byte chunks, writes only positive counts, and stops when read returns -1.
            while (chunk == null || chunk != -1) {
                if (chunk != null && chunk > 0) {
                    bytes.write(chunkScript, 0, chunk);
                }

                chunkScript = new byte[1024];
                if (fStream != null) {
                    chunk = Integer.valueOf(fStream.read(chunkScript));
                } else {
                    chunk = null;
                }
            }

            if (fStream != null) {
                fStream.close();
            }

            fileContentStr = new String(bytes.toByteArray(), Charsets.UTF_8);
            // Cut off anything after the last closing brace
            jsonStr = fileContentStr.substring(0, (fileContentStr.lastIndexOf('}') + 1));
            return (jsonStr);
        } catch (IOException e) {
            // The IOException leaves unchecked, so callers need no throws clause.
            throw rethrow(e);
        }
    }

    // Lets a checked exception pass through without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same exception object is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
