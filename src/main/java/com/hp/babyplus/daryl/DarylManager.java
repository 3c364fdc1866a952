/*
 * Requests ads for card-feed sequences through the Google Mobile Ads SDK and shares the results
 * over an EventBus. A posted DfpRequest, such as the one refreshAd sends, is handled on a
 * background thread: it builds targeting from the user and baby profiles, remote config and the
 * locale, then loads a custom native format ad or a banner view and logs the request. Each loaded
 * ad becomes a DfpModel and is merged into a map keyed by sequence. That map is held in one sticky
 * SequenceLookup event, which is replaced on every result; a failure reposts the map with an error
 * code instead. The main-thread subscriber takes each lookup and records impressions, while
 * listener callbacks send analytics and Crashlytics logs; registerEventBus must run first, and the
 * babyPlusAnalytics field must be assigned before any tracking.
 */
package com.hp.babyplus.daryl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;
import com.hp.babyplus.baby20.utils.extensions.ContextExtensionsKt;
import com.hp.config.DPRemoteConfig;
import com.hp.config.TestConfig;
import com.hp.dpanalytics.DPAnalytics;
import com.philips.cardsfeed.component.model.CardData;
import com.philips.cardsfeed.component.model.Sequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.enums.EnumEntriesKt;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;
import unnamed.BabyPlusLogger;
import unnamed.DfpRequest;
import kotlin.text.StringsKt;
import unnamed.TargetingConfig;
import unnamed.BabySettings;
import unnamed.AdUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NativeAdWrapper;
import unnamed.AdFormatPolicy;
import unnamed.BabyProfile;
import unnamed.AgeCalculator;
import unnamed.DfpModel;
import unnamed.BabyDataRepository;
import unnamed.BabyPlusAnalyticsTracker;
import unnamed.SequenceLookup;

/**
 * Holds no ad state of its own between requests: the sequence-to-ad map lives in the sticky
 * SequenceLookup on the bus, so every reader and writer goes through getStickyEvent and
 * postSticky.
 */
public final class DarylManager {
    public final EventBusWrapper eventBusWrapper;
    public final BabyDataRepository babyRoomDatabaseManager;
    public final Gson gson;
    /**
     * Not set by the constructor; getBabyPlusAnalytics throws until this is assigned from outside.
     */
    public BabyPlusAnalyticsTracker babyPlusAnalytics;
    public final Context context;
    /**
     * Reloaded from the repository at the start of each request and read again when targeting is
     * built; a null value stops the request.
     */
    public BabySettings userProfile;
    public BabyProfile babyProfile;
    /**
     * Order matters to resolveLanguage, which returns the first match; "en" comes before "en-GB",
     * so a US English locale resolves to "en".
     */
    public final ArrayList supportedLanguages;

    public DarylManager(EventBusWrapper eventBusWrapper, Context context, BabyDataRepository babyRoomDatabaseManager, Gson gson) {
        this.eventBusWrapper = eventBusWrapper;
        this.context = context;
        this.babyRoomDatabaseManager = babyRoomDatabaseManager;
        this.gson = gson;
        this.supportedLanguages = CollectionsKt.arrayListOf(new String[]{"en", "en-GB", "de", "fr", "da", "es", "fi", "id", "it", "nl", "pl", "pt", "ro", "ru", "nb", "sv", "zh-Hans", "ko", "cs", "tr", "ja"});
    }

    /**
     * Static forwarders such as this one let the anonymous SDK listeners in
     * onEventBackgroundThread reach the instance methods.
     */
    public static final void trackAdEvent(DarylManager darylManager, DfpRequest dfpRequest, String category, String action) {
        darylManager.trackAdExchangeResponse(dfpRequest, category, action);
    }

    public static final void trackPerformanceFailure(DarylManager darylManager, LoadAdError loadAdError, DfpRequest dfpRequest) {
        darylManager.trackAdManagerFailure(loadAdError, dfpRequest);
    }

    public static final void forwardLoadErrorCode(DarylManager darylManager, int errorCode) {
        darylManager.postResponseCode(errorCode);
    }

    public static final void trackGamFailure(DarylManager darylManager, LoadAdError loadAdError, DfpRequest dfpRequest) {
        darylManager.trackGamFailedResponse(loadAdError, dfpRequest);
    }

    /**
     * Sets the ad unit ID on the delivered view before storing it, so the banner keeps the ID that
     * was requested.
     */
    public static final void onAdViewLoaded(String adUnitId, DarylManager this$0, DfpRequest requestDfp, AdManagerAdView adView) {
        adView.setAdUnitId(adUnitId);
        this$0.storeAdView(requestDfp, adView);
    }

    public static final void onNativeAdLoaded(DarylManager this$0, DfpRequest requestDfp, String templateId, NativeCustomFormatAd loadedNativeCustomTemplateAd) {
        this$0.handleNativeAd(requestDfp, templateId, loadedNativeCustomTemplateAd);
    }

    /**
     * The clicked ad and asset name are ignored; only a debug line is written.
     */
    public static final void onNativeAdClicked(DarylManager this$0, NativeCustomFormatAd nativeAd, String name) {
        this$0.logAdClick();
    }

    /**
     * The last pair records whether AdFormatPolicy lets this partner's impression be counted as
     * soon as the ad loads.
     */
    public final void trackAdLoaded(DfpModel adLib, boolean recordImpressionOnLoad) {
        getBabyPlusAnalytics().logEvent("Advert", "Loaded", new Pair("Type", "Ad"), new Pair("Template ID", adLib.getTemplateId()), new Pair("Ad ID", adLib.getAdId()), new Pair("Ad Set ID", adLib.getAdSetId()), new Pair("PartnerName", adLib.getPartnerName()), new Pair("AdContent", adLib.getAdContent()), new Pair("Record Impression On Load", String.valueOf(recordImpressionOnLoad)));
    }

    /**
     * No ad exists on failure, so the creative, line item and template fields are sent empty, and
     * the ad unit field carries the card's raw ID, or "" when the card or ID is missing.
     */
    public final void trackGamFailedResponse(LoadAdError adError, DfpRequest requestDfp) {
        String placementId;
        String id;
        BabyPlusAnalyticsTracker babyPlusAnalytics = getBabyPlusAnalytics();
        CardData cardData = requestDfp.getSequence().getCardData();
        String str = "";
        if (cardData == null || (id = cardData.getId()) == null) {
            id = "";
        }
        Pair pair = new Pair("Ad Unit ID", id);
        CardData cardData2 = requestDfp.getSequence().getCardData();
        if (cardData2 != null && (placementId = cardData2.getPlacementId()) != null) {
            str = placementId;
        }
        Pair pair2 = new Pair("Placement ID", str);
        Pair pair3 = new Pair("Creative ID", "");
        Pair pair4 = new Pair("Line Item ID", "");
        Pair pair5 = new Pair("Template ID", "");
        Pair pair6 = new Pair("Result", "Failed");
        // The failure is reported by enum name when the code is known, e.g. "ERROR_CODE_NO_FILL"
        // for code 3.
        String errorCodeName = errorCodeName(adError);
        babyPlusAnalytics.logEvent("GAM", "Responded", pair, pair2, pair3, pair4, pair5, pair6, new Pair("Result Code", errorCodeName));
    }

    /**
     * Same "GAM Responded" event as the failure path, but filled from the loaded model with an
     * empty result code.
     */
    public final void trackGamResponse(DfpModel adLib, DfpRequest requestDfp) {
        String placementId;
        BabyPlusAnalyticsTracker babyPlusAnalytics = getBabyPlusAnalytics();
        Pair pair = new Pair("Ad Unit ID", AdUtils.formatAdUnitId(adLib.getAdUnitId()));
        CardData cardData = requestDfp.getSequence().getCardData();
        if (cardData == null || (placementId = cardData.getPlacementId()) == null) {
            placementId = "";
        }
        babyPlusAnalytics.logEvent("GAM", "Responded", pair, new Pair("Placement ID", placementId), new Pair("Creative ID", adLib.getAdId()), new Pair("Line Item ID", adLib.getAdSetId()), new Pair("Template ID", adLib.getTemplateId()), new Pair("Result", "Succeeded"), new Pair("Result Code", ""));
    }

    /**
     * Accessor used by every tracking method; with the field unset it throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final BabyPlusAnalyticsTracker getBabyPlusAnalytics() {
        BabyPlusAnalyticsTracker babyPlusAnalyticsTracker = this.babyPlusAnalytics;
        if (babyPlusAnalyticsTracker != null) {
            return babyPlusAnalyticsTracker;
        }
        throw new UninitializedPropertyAccessException("babyPlusAnalytics");
    }

    public final void registerEventBus() {
        this.eventBusWrapper.register(this);
    }

    /**
     * Drops the sticky lookup before unregistering, so a later registration does not receive
     * responses stored in an earlier session.
     */
    public final void unregisterEventBus() {
        this.eventBusWrapper.getEventBus().removeStickyEvent(SequenceLookup.class);
        this.eventBusWrapper.unRegister(this);
    }

    /**
     * Removing the sticky lookup first discards every stored response, so the next stored result
     * starts a new map holding only the refreshed sequences.
     */
    public final void refreshAd(Sequence sequence) {
        BabyPlusLogger.debug("DFPAD", "refreshAd removed previous response");
        this.eventBusWrapper.getEventBus().removeStickyEvent(SequenceLookup.class);
        BabyPlusLogger.debug("DFPAD", "refreshAd Event request made");
        this.eventBusWrapper.getEventBus().post(new DfpRequest(sequence));
    }

    /**
     * Linear search over the five known SDK codes; an unknown code falls back to "code : message",
     * e.g. 9 with message "x" gives "9 : x".
     */
    public final String errorCodeName(LoadAdError error) {
        for (ErrorCodes errorCodes : ErrorCodes.values()) {
            if (errorCodes.getId() == error.getCode()) {
                return errorCodes.name();
            }
        }
        return error.getCode() + " : " + error.getMessage();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public final void onEventBackgroundThread(final DfpRequest requestDfp) {
        CardData cardData;
        String id;
        this.userProfile = this.babyRoomDatabaseManager.getUserProfile();
        this.babyProfile = this.babyRoomDatabaseManager.getCurrentBaby();
        if (ContextExtensionsKt.isNetworkAvailable(this.context, false) && this.userProfile != null && this.babyProfile != null && (cardData = requestDfp.getSequence().getCardData()) != null && (id = cardData.getId()) != null) {
            // The card ID is turned into the SDK ad unit ID; the raw ID is still used in the
            // "Requested" analytics event below.
            final String adUnitId = ApplicationUtils.Companion.toAdUnitId(id);
            AdLoader.Builder builder = new AdLoader.Builder(this.context, adUnitId);
            // When the test flag forces exchange ads, no custom native formats are registered, so
            // only a banner view can be returned.
            if (!isAdExchangeForced()) {
                // Each configured template ID gets its own listener that captures the ID, so
                // handleNativeAd knows which template produced the ad.
                for (final String templateId : TargetingConfig.getAppIds()) {
                    builder.forCustomFormatAd(templateId, new NativeCustomFormatAd.OnCustomFormatAdLoadedListener() {
                        @Override
                        public final void onCustomFormatAdLoaded(NativeCustomFormatAd ad) {
                            DarylManager.onNativeAdLoaded(DarylManager.this, requestDfp, templateId, ad);
                        }
                    }, new NativeCustomFormatAd.OnCustomClickListener() {
                        @Override
                        public final void onCustomClick(NativeCustomFormatAd ad, String assetName) {
                            DarylManager.onNativeAdClicked(DarylManager.this, ad, assetName);
                        }
                    });
                }
                // Native video starts muted and asks for custom controls; these options are
                // attached only when native formats are requested.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).setCustomControlsRequested(true).build();
                NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(nativeAdOptions);
            }
            // Banner fallback in three sizes: fluid, 300x250 and 320x50.
            builder.forAdManagerAdView(new OnAdManagerAdViewLoadedListener() {
                @Override
                public final void onAdManagerAdViewLoaded(AdManagerAdView adView) {
                    DarylManager.onAdViewLoaded(adUnitId, DarylManager.this, requestDfp, adView);
                }
            }, AdSize.FLUID, new AdSize(300, 250), new AdSize(320, 50));
            builder.withAdManagerAdViewOptions(new AdManagerAdViewOptions.Builder().build());
            builder.build();
            // The listener's click, impression and loaded callbacks go through
            // trackAdExchangeResponse, which logs only when the stored entry holds a banner view.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    DarylManager.trackAdEvent(DarylManager.this, requestDfp, "Advert", "Clicked");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                    Object[] objArr = new Object[2];
                    objArr[0] = adUnitId;
                    CardData cardData2 = requestDfp.getSequence().getCardData();
                    objArr[1] = cardData2 != null ? cardData2.getPlacementId() : null;
                    String format = String.format("Load Failed Ad AdUnitId:%s templateId:%s", Arrays.copyOf(objArr, 2));
                    firebaseCrashlytics.log(format);
                    BabyPlusLogger.debug("DFPAD", " ad loading failed due to " + error.getMessage());
                    DarylManager.trackPerformanceFailure(DarylManager.this, error, requestDfp);
                    DarylManager.trackGamFailure(DarylManager.this, error, requestDfp);
                    DarylManager.forwardLoadErrorCode(DarylManager.this, error.getCode());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    DarylManager.trackAdEvent(DarylManager.this, requestDfp, "GAM", "Impression");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    DarylManager.trackAdEvent(DarylManager.this, requestDfp, "Advert", "Loaded");
                }
            }).build();
            // The profile fields are copied to locals and checked again before the targeting
            // bundle is built from them.
            BabySettings userProfile = this.userProfile;
            if (userProfile != null) {
                BabyProfile babyProfile = this.babyProfile;
                if (babyProfile != null) {
                    // The same bundle is sent as AdMob network extras and, converted to JSON, in
                    // the "Requested" analytics event.
                    Bundle buildTargetingBundle = buildTargetingBundle(userProfile, babyProfile);
                    JSONObject bundleToJson = bundleToJson(buildTargetingBundle);
                    adLoader.loadAd(new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, buildTargetingBundle).build());
                    BabyPlusAnalyticsTracker babyPlusAnalytics = getBabyPlusAnalytics();
                    Pair pair = new Pair("Ad Unit ID", id);
                    CardData cardData2 = requestDfp.getSequence().getCardData();
                    String placementId;
                    if (cardData2 == null || (placementId = cardData2.getPlacementId()) == null) {
                        placementId = "";
                    }
                    Pair pair2 = new Pair("Placement ID", placementId);
                    babyPlusAnalytics.logEvent("GAM", "Requested", pair, pair2, new Pair("Targeting Parameters", String.valueOf(bundleToJson)));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(SequenceLookup dfpResponseEvent) {
        recordImpressions(dfpResponseEvent);
        BabyPlusLogger.debug("DFPAD", "DarylManager Event received dfpResponseEvent " + dfpResponseEvent.getEntries());
    }

    /**
     * Changes the model in place and returns the same object, so callers may ignore the result.
     */
    public final DfpModel replacePlaceholders(DfpModel adContent) {
        adContent.setHeadline(replaceNamePlaceholder(adContent.getHeadline()));
        adContent.setBody(replaceNamePlaceholder(adContent.getBody()));
        adContent.setExpHeadline(replaceNamePlaceholder(adContent.getExpHeadline()));
        adContent.setExpBody(replaceNamePlaceholder(adContent.getExpBody()));
        return adContent;
    }

    // Replaces every {{name}} (case-insensitive) with the current user's first name.
    public final String replaceNamePlaceholder(String string) {
        // Reads the user profile from the repository on each call instead of using the userProfile
        // field; quoteReplacement keeps a "$" or "\" in the first name literal.
        String replaceAll = Pattern.compile("\\{\\{name\\}\\}", 2).matcher(string).replaceAll(Matcher.quoteReplacement(this.babyRoomDatabaseManager.getUserProfile().getFirstName()));
        return replaceAll;
    }

    public final void logAdClick() {
        BabyPlusLogger.debug("DFPAD", " ad for baby ad clicked");
    }

    /**
     * A failure posts a lookup that has the error code and no sequence, and keeps the responses
     * already stored for other sequences.
     */
    public final void postResponseCode(int errorCode) {
        SequenceLookup previousLookup = this.eventBusWrapper.getEventBus().getStickyEvent(SequenceLookup.class);
        // Keeps the stored map but leaves the sequence null, so recordImpressions matches no entry
        // for this post.
        SequenceLookup sequenceLookup = new SequenceLookup(previousLookup != null ? previousLookup.getEntries() : null, null);
        // The error code rides in the selected-index slot of the lookup.
        sequenceLookup.setSelectedIndex(errorCode);
        this.eventBusWrapper.getEventBus().postSticky(sequenceLookup);
    }

    /**
     * Stores a banner result; the template ID is empty because banners have no custom format.
     */
    public final void storeAdView(DfpRequest requestDfp, AdManagerAdView adView) {
        String id;
        CardData cardData = requestDfp.getSequence().getCardData();
        if (cardData != null && (id = cardData.getId()) != null) {
            DfpModel dfpModel = new DfpModel(ApplicationUtils.Companion.toAdUnitId(id), "", new NativeAdWrapper(null, adView, 1, null));
            SequenceLookup sequenceLookup = this.eventBusWrapper.getEventBus().getStickyEvent(SequenceLookup.class);
            // The new entry is added to the map from the current sticky lookup, or to a new map
            // when none exists, and replaces any earlier ad for the same sequence.
            HashMap<Sequence, DfpModel> responses = sequenceLookup != null ? sequenceLookup.getEntries() : null;
            if (responses == null) {
                responses = new HashMap<>();
            }
            responses.put(requestDfp.getSequence(), dfpModel);
            // The old sticky event is removed before the new one is posted, so exactly one lookup
            // is held, and it names the sequence just filled.
            this.eventBusWrapper.getEventBus().removeStickyEvent(SequenceLookup.class);
            this.eventBusWrapper.getEventBus().postSticky(new SequenceLookup(responses, requestDfp.getSequence()));
        }
    }

    public final void handleNativeAd(DfpRequest requestDfp, String templateId, NativeCustomFormatAd loadedNativeCustomTemplateAd) {
        String id;
        List<String> list;
        HashMap<Sequence, DfpModel> responses;
        // The asset names are written to the debug log only.
        if (loadedNativeCustomTemplateAd != null && (list = loadedNativeCustomTemplateAd.getAvailableAssetNames()) != null) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                BabyPlusLogger.debug("DFPAD", " " + it.next());
            }
        }
        try {
            CardData cardData = requestDfp.getSequence().getCardData();
            if (cardData != null && (id = cardData.getId()) != null) {
                // Wraps the native ad, with no banner view, under the converted ad unit ID.
                DfpModel dfpModel = new DfpModel(ApplicationUtils.Companion.toAdUnitId(id), templateId, new NativeAdWrapper(loadedNativeCustomTemplateAd, null, 2, null));
                CardData cardData2 = requestDfp.getSequence().getCardData();
                String placementId;
                if (cardData2 == null || (placementId = cardData2.getPlacementId()) == null) {
                    placementId = "";
                }
                dfpModel.setPlacementId(placementId);
                // For that one template ID, an unsupported model is dropped without tracking or
                // posting anything.
                if (templateId.equals("11924978") && !dfpModel.isSupported()) {
                    return;
                }
                replacePlaceholders(dfpModel);
                BabyProfile babyProfile = this.babyProfile;
                BabyPlusLogger.debug("DFPAD", " ad for baby {" + (babyProfile != null ? babyProfile.getName() : null) + "}" + dfpModel.getHeadline());
                AdFormatPolicy adFormatPolicy = AdFormatPolicy.INSTANCE;
                // The impression-on-load flag sent here comes from the same policy check that
                // recordImpressions uses.
                trackAdLoaded(dfpModel, adFormatPolicy.shouldRecordImpressionOnLoad(dfpModel.getPartnerName()));
                trackGamResponse(dfpModel, requestDfp);
                // Merged into the shared map the same way as in storeAdView, then reposted sticky
                // with this sequence as the one just filled.
                SequenceLookup sequenceLookup = this.eventBusWrapper.getEventBus().getStickyEvent(SequenceLookup.class);
                if (sequenceLookup == null || (responses = sequenceLookup.getEntries()) == null) {
                    responses = new HashMap<>();
                }
                responses.put(requestDfp.getSequence(), dfpModel);
                FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                String format = String.format("Received Ads on: %s AdId:%s AdSetId:%s templateId:%s", Arrays.copyOf(new Object[]{dfpModel.getAdUnitId(), dfpModel.getAdId(), dfpModel.getAdSetId(), dfpModel.getTemplateId()}, 4));
                firebaseCrashlytics.log(format);
                this.eventBusWrapper.getEventBus().removeStickyEvent(SequenceLookup.class);
                this.eventBusWrapper.getEventBus().postSticky(new SequenceLookup(responses, requestDfp.getSequence()));
            }
        } catch (Exception e) {
            // Any exception, e.g. from placeholder replacement, is recorded, and no lookup is
            // posted for this ad.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Test-only switch read from TestConfig; it defaults to false.
     */
    public final boolean isAdExchangeForced() {
        return TestConfig.getInstance().getBoolean("ForceLoadOnlyAdExchangeAds", false);
    }

    /**
     * Only native ads whose partner passes the policy get an impression here. Banner entries have
     * no native ad, and a missing partner name counts as "". Only the entry of the sequence that was
     * just filled is recorded, so an ad counted on an earlier event is not counted again, and a
     * failure's lookup (it has no sequence) records none.
     */
    public final void recordImpressions(SequenceLookup dfpResponseEvent) {
        Map map = dfpResponseEvent.getEntries();
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                AdFormatPolicy adFormatPolicy = AdFormatPolicy.INSTANCE;
                DfpModel dfpModel = (DfpModel) entry.getValue();
                String partnerName;
                if (dfpModel == null || (partnerName = dfpModel.getPartnerName()) == null) {
                    partnerName = "";
                }
                // The key comparison uses Sequence.equals, so the current sequence must equal the
                // one used as the map key when the ad was stored.
                if (entry.getKey().equals(dfpResponseEvent.getSequence()) && adFormatPolicy.shouldRecordImpressionOnLoad(partnerName)) {
                    DfpModel dfpModel2 = (DfpModel) entry.getValue();
                    if (dfpModel2 != null) {
                        NativeAdWrapper adWrapper = dfpModel2.getAdWrapper();
                        if (adWrapper != null) {
                            NativeCustomFormatAd nativeAd = adWrapper.getNativeAd();
                            if (nativeAd != null) {
                                nativeAd.recordImpression();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks the request's sequence up in the current sticky lookup and returns without logging
     * when there is no lookup, no entry, or the entry is a native ad rather than a banner view.
     */
    public final void trackAdExchangeResponse(DfpRequest requestDfp, String category, String action) {
        SequenceLookup sequenceLookup = this.eventBusWrapper.getEventBus().getStickyEvent(SequenceLookup.class);
        if (sequenceLookup == null) {
            return;
        }
        DfpModel findValue = sequenceLookup.findValue(requestDfp.getSequence());
        if (findValue != null) {
            NativeAdWrapper adWrapper = findValue.getAdWrapper();
            if (adWrapper != null) {
                AdManagerAdView adView = adWrapper.getAdView();
                if (adView != null) {
                    BabyPlusAnalyticsTracker babyPlusAnalytics = getBabyPlusAnalytics();
                    String adType = AdUtils.getAdType(adView);
                    ResponseInfo responseInfo = adView.getResponseInfo();
                    String responseId;
                    // A missing ResponseInfo or response ID is sent as "".
                    if (responseInfo == null || (responseId = responseInfo.getResponseId()) == null) {
                        responseId = "";
                    }
                    Sequence sequence = requestDfp.getSequence();
                    CardData cardData;
                    String id;
                    // Unlike the other methods, this one also guards against a null sequence and
                    // sends "" for the placement.
                    if (sequence == null || (cardData = sequence.getCardData()) == null || (id = cardData.getPlacementId()) == null) {
                        id = "";
                    }
                    babyPlusAnalytics.trackEvent(category, action, "Type", "Ad Exchange", "Ad Type", adType, "Response ID", responseId, "Placement ID", id);
                }
            }
        }
    }

    /**
     * Sent alongside the "GAM Responded" failure on each load failure, under the "Performance"
     * category.
     */
    public final void trackAdManagerFailure(LoadAdError error, DfpRequest requestDfp) {
        String placementId;
        BabyPlusAnalyticsTracker babyPlusAnalytics = getBabyPlusAnalytics();
        Pair pair = new Pair("Type", "AdManager");
        Pair pair2 = new Pair("Result", "Failed");
        String errorCodeName = errorCodeName(error);
        Pair pair3 = new Pair("Error Reason", errorCodeName);
        CardData cardData = requestDfp.getSequence().getCardData();
        if (cardData == null || (placementId = cardData.getPlacementId()) == null) {
            placementId = "";
        }
        babyPlusAnalytics.logEvent("Performance", "Requested", pair, pair2, pair3, new Pair("Placement ID", placementId));
    }

    /**
     * Two-level lookup: the "GAMAudience" remote config string is JSON listing parameter names,
     * and each name is itself a remote config key whose JSON holds one value. Empty values are
     * skipped, so the list may be empty.
     */
    public final ArrayList buildAudienceTargeting() {
        ArrayList arrayList = new ArrayList();
        try {
            String str = DPRemoteConfig.holder.getInstance().getStringOrDefault("GAMAudience", "");
            GAMTargetingParameters targetingParametersConfig = this.gson.fromJson(str, GAMTargetingParameters.class);
            if (targetingParametersConfig != null) {
                List<String> targetingParameters = targetingParametersConfig.getTargetingParameters();
                if (targetingParameters != null) {
                    for (String parameterName : targetingParameters) {
                        String resolveTargetingValue = resolveTargetingValue(parameterName);
                        if (!TextUtils.isEmpty(resolveTargetingValue)) {
                            arrayList.add(resolveTargetingValue);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure of the list is recorded, and whatever was collected so far is
            // returned.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return arrayList;
    }

    /**
     * Returns "" when the key is unset, its JSON has no value, or parsing throws.
     */
    public final String resolveTargetingValue(String parameterName) {
        String str = "";
        try {
            String json = DPRemoteConfig.holder.getInstance().getStringOrDefault(parameterName, "");
            GAMTargetingParameterValue parameterValue = this.gson.fromJson(json, GAMTargetingParameterValue.class);
            if (parameterValue != null) {
                String value = parameterValue.getValue();
                if (value != null) {
                    str = value;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return str;
    }

    /**
     * Example: locale en_GB returns "en-GB" at the first check; language "in", the older Java code
     * for Indonesian, returns "id"; language "zh" matches no entry exactly, but "zh-Hans" is
     * longer than two characters and starts with "zh", so it is returned.
     */
    public final String resolveLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        BabyPlusLogger.debug("Language iso3", "" + locale.getISO3Language());
        if (Locale.UK.toString().equals(locale.toString())) {
            BabyPlusLogger.debug("Language returning", " " + locale.toString());
            return "en-GB";
        }
        if ("in".equals(language)) {
            BabyPlusLogger.debug("Language returning", " id");
            return "id";
        }
        for (String str : (ArrayList<String>) this.supportedLanguages) {
            String lowerCase = str.toLowerCase();
            String lowerCase2 = language.toLowerCase();
            if (!lowerCase.equals(lowerCase2)) {
                // Only entries with a region or script suffix are tried by their two-letter
                // prefix; a plain entry must match exactly.
                if (str.length() <= 2) {
                    continue;
                }
                String prefix = str.substring(0, 2);
                if (!StringsKt.startsWith(language, prefix, true)) {
                    continue;
                }
            }
            BabyPlusLogger.debug("Language returning", " " + str);
            return str;
        }
        // Any language with no match, e.g. "el", falls back to "en".
        BabyPlusLogger.debug("Language returning", "default language " + "en");
        return "en";
    }

    /**
     * A non-zero "UserSessionNumber" test value overrides the analytics session ID; 0 means no
     * override.
     */
    public final int getSessionNumber() {
        Integer num;
        Integer integer = TestConfig.getInstance().getInteger("UserSessionNumber", 0);
        if (integer.intValue() != 0) {
            num = integer;
        } else {
            num = null;
        }
        return num != null ? num.intValue() : DPAnalytics.getInstance().getSessionId();
    }

    /**
     * Builds a JSON copy of the targeting bundle for logging; JSONObject.wrap turns lists such as
     * the audience array into JSON arrays. A key that fails is logged and left out, and the others
     * are kept.
     */
    public final JSONObject bundleToJson(Bundle extras) {
        JSONObject jSONObject = new JSONObject();
        Set<String> keySet = extras.keySet();
        for (String str : keySet) {
            try {
                jSONObject.put(str, JSONObject.wrap(extras.get(str)));
            } catch (JSONException unused) {
                BabyPlusLogger.debug("AdDependencyImpl", "Error preparing Json for targetting params");
            }
        }
        return jSONObject;
    }

    /**
     * Adds an entry only for the keys TargetingConfig lists, matched by key ID; any other key adds
     * nothing, and a key listed twice is just written again.
     */
    public final Bundle buildTargetingBundle(BabySettings userProfile, BabyProfile currentBaby) {
        int i = 0;
        Bundle bundle = new Bundle();
        for (Object obj : TargetingConfig.getTargetingKeys()) {
            int i2 = i + 1;
            // The running index only guards against int overflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TargetingKeys targetingKeys = (TargetingKeys) obj;
            if (targetingKeys.getKeyId() == TargetingKeys.RELATIONSHIP.getKeyId()) {
                // A null relationship is still written, as a null string under the relationship
                // key.
                String relationship = userProfile.getRelationship();
                if (relationship != null) {
                    relationship = relationship.toLowerCase();
                }
                BabyPlusLogger.debug("DFPAD", "currentUser.relationship is " + relationship);
                bundle.putString(TargetingKeys.RELATIONSHIP.getKeyName(), relationship);
            } else if (((TargetingKeys) obj).getKeyId() == TargetingKeys.BWEEKS.getKeyId()) {
                // Age in weeks is sent as a string, not an int.
                String valueOf = String.valueOf(AgeCalculator.getAgeInWeeks(currentBaby));
                BabyPlusLogger.debug("DFPAD", "ageInWeeks is " + valueOf);
                bundle.putString(TargetingKeys.BWEEKS.getKeyName(), valueOf);
            } else if (((TargetingKeys) obj).getKeyId() == TargetingKeys.LANGUAGE.getKeyId()) {
                String resolveLanguage = resolveLanguage();
                BabyPlusLogger.debug("DFPAD", "language is " + resolveLanguage);
                bundle.putString(TargetingKeys.LANGUAGE.getKeyName(), resolveLanguage);
            } else if (((TargetingKeys) obj).getKeyId() == TargetingKeys.GAMAUDIENCE.getKeyId()) {
                ArrayList buildAudienceTargeting = buildAudienceTargeting();
                // The audience key is left out of the bundle entirely when no value was found.
                if (buildAudienceTargeting.size() > 0) {
                    BabyPlusLogger.debug("DFPAD", "GAMAudience is " + buildAudienceTargeting);
                    bundle.putStringArrayList(TargetingKeys.GAMAUDIENCE.getKeyName(), buildAudienceTargeting);
                }
            } else if (((TargetingKeys) obj).getKeyId() == TargetingKeys.SESSION.getKeyId()) {
                int sessionNumber = getSessionNumber();
                // Unlike the other keys, the session number is stored as an int.
                bundle.putInt(TargetingKeys.SESSION.getKeyName(), sessionNumber);
            }
            i = i2;
        }
        return bundle;
    }

    /**
     * Maps the SDK load error codes 0, 1, 2, 3 and 8 to names for analytics; any other code is
     * reported as its number and message by errorCodeName.
     */
    public enum ErrorCodes {
        ERROR_CODE_INTERNAL_ERROR(0),
        ERROR_CODE_INVALID_REQUEST(1),
        ERROR_CODE_NETWORK_ERROR(2),
        ERROR_CODE_NO_FILL(3),
        ERROR_CODE_APP_ID_MISSING(8);

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private int id;

        ErrorCodes(int id) {
            this.id = id;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final int getId() {
            return this.id;
        }

        /**
         * The ID is mutable, and errorCodeName reads whatever value it holds at the time of the
         * call.
         */
        public final void setId(int id) {
            this.id = id;
        }
    }
}
