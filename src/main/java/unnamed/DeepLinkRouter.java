/*
 * Routes deep-link Uris and CMS ids to app screens by reading query parameters such as "action",
 * "subsection" and various ids, then hands the chosen fragment or dialog to the ScreenNavigator.
 * Most tracker handlers use isAddAction to choose between a manual-entry screen and an overview
 * screen. Group handlers such as openFeeding, openGrowth, openSleepOrCrying and
 * openTemperatureOrMedication match subsection, ignoring case, and pass the link on to narrower
 * handlers. handleCmsLink looks up cards or topics in CmsModule by the last path segment and
 * CmsId, and any failure goes through showDeepLinkError, which logs a failed event with
 * trackDeepLink and shows an alert. Some targets depend on reads from the injected database
 * manager and CMS topic lists, and the static view type on AppointmentsFragment is shared with
 * other routes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.cms.CMSImpl;
import com.hp.babyplus.baby20.cms.CmsContentRepository;
import com.hp.babyplus.baby20.memories.diary.DiaryFragment;
import com.hp.babyplus.baby20.memories.diary.ManualDiaryFragment;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment;
import com.hp.babyplus.baby20.memories.memories.MemoriesFragment;
import com.hp.babyplus.baby20.memories.milestone.Category;
import com.hp.babyplus.baby20.memories.milestone.MilestoneData;
import com.hp.babyplus.baby20.memories.teeth.TeethFragment;
import com.hp.babyplus.baby20.memories.teeth.Tooth;
import com.hp.babyplus.baby20.memories.teeth.ToothAddEditFragment;
import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormBasicDetailsFragment;
import com.hp.babyplus.baby20.more.appointments.AppointmentsFragment;
import com.hp.babyplus.baby20.more.guides.Article;
import com.hp.babyplus.baby20.more.sounds.SoundPlayerFragment;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.timeline.CardsFeedFragment;
import com.hp.babyplus.baby20.timeline.TodayAdAndArticleExpandedFragment;
import com.hp.babyplus.baby20.timeline.base.viewmodel.TodayAdAndArticleExpandedViewModel;
import com.hp.babyplus.baby20.tracking.appointments.ManualAppointmentsFragment;
import com.hp.babyplus.baby20.tracking.growth.GrowthFragment;
import com.hp.babyplus.baby20.tracking.growth.GrowthManualFragment;
import com.hp.babyplus.baby20.tracking.health.manual.ManualMedicineFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.BottleFeedFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.NappyManualFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.NursingManualFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.SolidsTrackerFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualFragment;
import com.hp.babyplus.database.dao.BabyAudioModel;
import com.hp.babyplus.model.Card;
import com.hp.babyplus.model.MilestoneDataModel;
import com.hp.babyplus.model.ToothMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;

/**
 * Fields are final and set once by the constructor, so routing depends only on the link passed in
 * and on what these collaborators return at call time.
 */
public final class DeepLinkRouter {
    /**
     * Resolves string resources used when building screens: tooth descriptions, milestone category
     * names and descriptions, and the article disclaimer.
     */
    public final Context appContext;
    /**
     * Only trackDeepLink uses this, so every analytics event from this class has the same
     * category, name and Type property.
     */
    public final BabyPlusAnalytics babyPlusAnalytics;
    /**
     * Supplies per-card-type topic lists. The order of each list sets the tab indexes that
     * indexOfTopic and findSoundTopicIndex compute.
     */
    public final CmsContentRepository cmsDataFactory;
    /**
     * Source of tooth-tracker moments, saved milestones with the current baby id, and the weight
     * moment checked by hasActiveBaby.
     */
    public final DatabaseManager babyRoomDatabaseManager;
    /**
     * Receives every fragment these methods open, and provides the DialogNavigator used for the
     * error and no-internet dialogs.
     */
    public final ScreenNavigator screenNavigator;

    public DeepLinkRouter(Context context, DatabaseManager databaseManager, ScreenNavigator screenNavigator, CmsContentRepository cmsDataFactory, BabyPlusAnalytics babyPlusAnalytics) {
        this.appContext = context;
        this.babyRoomDatabaseManager = databaseManager;
        this.screenNavigator = screenNavigator;
        this.cmsDataFactory = cmsDataFactory;
        this.babyPlusAnalytics = babyPlusAnalytics;
    }

    // Default-argument bridge: bit 2 of the mask leaves out the error reason.
    public static void trackDeepLink$default(DeepLinkRouter router, Uri uri, String errorReason, int defaultMask, Object ignored) {
        // Bit 2 marks the second declared parameter, errorReason. When it is set, the passed value
        // is dropped and trackDeepLink logs the link as Succeeded.
        if ((defaultMask & 2) != 0) {
            errorReason = null;
        }
        router.trackDeepLink(uri, errorReason);
    }

    /**
     * Tries subsection against the teeth tabs first. Failing that, an add action with ToothId
     * opens the add or edit screen for that tooth, and any other link opens the default teeth
     * screen.
     */
    public final void openTeethDeepLink(Uri uri) {
        int babyMonth = 0;
        // Tabs are tried in Tab.values() order and the first whose deep-link string equals
        // subsection wins; with areEqual, a missing subsection matches only a tab whose string is
        // also null.
        for (TeethFragment.Tab tab : TeethFragment.Tab.values()) {
            if (Intrinsics.areEqual(tab.getDeepLinkString(), uri.getQueryParameter("subsection"))) {
                String queryParameter = uri.getQueryParameter("BabyMonth");
                if (queryParameter != null) {
                    // BabyMonth stays 0 when absent. A non-numeric value such as "six" makes
                    // parseInt throw NumberFormatException, and nothing here catches it.
                    babyMonth = Integer.parseInt(queryParameter);
                }
                this.screenNavigator.showFragment(TeethFragment.Companion.newInstance(TeethFragment.Mode.DEFAULT, babyMonth, tab));
                return;
            }
        }
        if (isAddAction(uri)) {
            String queryParameter2 = uri.getQueryParameter("ToothId");
            if (queryParameter2 != null) {
                // Mask 14 sets bits 2, 4 and 8, so the two long arguments and the int argument
                // take their defaults and only the tooth tracker type is actually passed.
                List moments = DatabaseManager.fetchMomentsByTracker$default(this.babyRoomDatabaseManager, TrackerType.TOOTH.getTrackerType(), 0L, 0L, 0, 14, null);
                // A result that is not an ArrayList, including null, becomes an empty list.
                // findToothMoment then finds nothing and returns a fresh moment, so the tooth
                // opens in ADD mode.
                ArrayList fetchMomentsByTracker = moments instanceof ArrayList ? (ArrayList) moments : null;
                if (fetchMomentsByTracker == null) {
                    fetchMomentsByTracker = new ArrayList<>();
                }
                Tooth tooth = Tooth.valueOf(queryParameter2);
                ToothMoment toothMoment = findToothMoment(tooth.getToothId(), fetchMomentsByTracker);
                String string = this.appContext.getString(tooth.getDescription());
                // A recorded moment has a positive id, while findToothMoment's fallback has id 0.
                // This picks EDIT for a recorded tooth and ADD for one with no match.
                if (toothMoment.getMomentId() > 0L) {
                    this.screenNavigator.showFragment(ToothAddEditFragment.factory.newInstance(toothMoment, fetchMomentsByTracker, string, ManualTrackerFragment.Flow.EDIT, 0));
                } else {
                    // The fresh moment takes the tooth's id, the same value findToothMoment
                    // compares moment ids against, before the ADD screen receives it.
                    toothMoment.setMomentId(tooth.getToothId());
                    this.screenNavigator.showFragment(ToothAddEditFragment.factory.newInstance(toothMoment, fetchMomentsByTracker, string, ManualTrackerFragment.Flow.ADD, 0));
                }
            }
        } else {
            // An add action without a ToothId shows nothing. Only links that are not add actions
            // reach this default screen, opened with newInstance's defaults for all three arguments.
            this.screenNavigator.showFragment(TeethFragment.Companion.newInstance(TeethFragment.Mode.DEFAULT, 0, TeethFragment.Tab.CHILD));
        }
    }

    /**
     * An add action opens the temperature entry screen with no existing record; any other link
     * opens HealthFragment on the temperature tracker.
     */
    public final void openTemperatureDeepLink(Uri uri) {
        if (isAddAction(uri)) {
            this.screenNavigator.showFragment(TemperatureTrackerFragment.factory.newInstance(null));
        } else {
            // Mask 2 marks the int argument, so the 0 written here is replaced by its default and
            // only the tracker type is used.
            this.screenNavigator.showFragment(HealthFragment.Companion.newInstance$default(HealthFragment.factory, TrackerType.TEMPERATURE, 0, 2, null));
        }
    }

    // Returns true when the topic could not be opened.
    public final boolean openTopicDeepLink(String cmsId) {
        // If no topic comes back for cmsId, notHandled stays true and nothing is shown.
        CardTopic topic = CmsModule.Companion.getInstance().getCmsDatabaseManager().loadTopic(cmsId);
        boolean notHandled = true;
        if (topic != null) {
            String section = topic.getSection();
            // Guide and activity topics open a tabbed screen at the topic's position in that card
            // type's list. indexOfTopic gives 0 for a topic not in the list, so such a topic still
            // opens the first tab.
            if (Intrinsics.areEqual(section, CMSImpl.TopicSection.GUIDE.getSection())) {
                this.screenNavigator.showFragment(BreastfeedingGuidesFragment.Companion.newInstance(indexOfTopic(topic, CMSImpl.CardType.GUIDE)));
            } else if (Intrinsics.areEqual(section, CMSImpl.TopicSection.ACTIVITY.getSection())) {
                this.screenNavigator.showFragment(ArticleTabsFragment.Companion.newInstance(indexOfTopic(topic, CMSImpl.CardType.ACTIVITY)));
            } else {
                // A topic in any other section, or a sound topic missing from the sound list,
                // returns true without opening anything, and handleCmsLink then shows the error
                // dialog.
                if (!Intrinsics.areEqual(section, CMSImpl.TopicSection.SOUND.getSection())) {
                    return notHandled;
                }
                Integer findSoundTopicIndex = findSoundTopicIndex(topic);
                if (findSoundTopicIndex == null) {
                    return notHandled;
                }
                // Mask 2 drops the null second argument to its default. The index already includes
                // the offset of 2 added by findSoundTopicIndex.
                this.screenNavigator.showFragment(SoundsFragment.Companion.createDefault(SoundsFragment.companion, findSoundTopicIndex.intValue(), null, 2, null));
            }
            notHandled = false;
        }
        return notHandled;
    }

    /**
     * Any action value, even empty or one other than "Add", opens the basic-details form. Only a
     * link with no action parameter opens YearbookFragment.
     */
    public final void openYearbookDeepLink(Uri uri) {
        if (uri.getQueryParameter("action") == null) {
            this.screenNavigator.showFragment(new YearbookFragment());
        } else {
            this.screenNavigator.showFragment(YearbookFormBasicDetailsFragment.Companion.newInstance(null));
        }
    }

    /**
     * Both outcomes log "Deep Linked" under "Performance" with Type and the full link text. A
     * non-null errorReason marks the result Failed and adds the reason as a fourth property.
     */
    public final void trackDeepLink(Uri uri, String errorReason) {
        String uri2 = uri.toString();
        if (errorReason != null) {
            this.babyPlusAnalytics.trackEvent("Performance", "Deep Linked", new Pair<>("Type", "Baby Plus"), new Pair<>("DeepLink", uri2), new Pair<>("Result", "Failed"), new Pair<>("Error Reason", errorReason));
        } else {
            this.babyPlusAnalytics.trackEvent("Performance", "Deep Linked", new Pair<>("Type", "Baby Plus"), new Pair<>("DeepLink", uri2), new Pair<>("Result", "Succeeded"));
        }
    }

    // True when the link's action parameter is "Add", ignoring case.
    public final boolean isAddAction(Uri uri) {
        String queryParameter = uri.getQueryParameter("action");
        if (queryParameter == null || !StringsKt.equals(queryParameter, "Add", true)) {
            return false;
        }
        return true;
    }

    /**
     * Wraps the card in an Article with the general disclaimer, builds the expanded view model
     * from the article's fields, and shows the expanded fragment for the article's card type.
     */
    public final void openArticleCard(Card card) {
        Article article = new Article(card, this.appContext.getString(R.string.general_disclaimer_text));
        String title = article.getTitle();
        String str = "";
        // A null title becomes an empty string before it reaches the view model; image URL, body
        // text and disclaimer are passed on as returned.
        if (title == null) {
            title = str;
        }
        // The header icon comes from the article's card type, the same value that picks
        // AdOrArticleType below.
        int iconId = CardIconMapper.iconForCategory(article.getCardType());
        String imageUrl = article.getImageUrl();
        String data = article.getBodyText();
        String disclaimer = article.getDisclaimer();
        // The trailing 224 is a default mask: bits 32, 64 and 128 mark the sixth to eighth
        // arguments, so the three nulls after disclaimer take their defaults.
        TodayAdAndArticleExpandedViewModel todayAdAndArticleExpandedViewModel = new TodayAdAndArticleExpandedViewModel(title, iconId, imageUrl, data, disclaimer, null, null, null, 224, null);
        TodayAdAndArticleExpandedFragment.Factory factory = TodayAdAndArticleExpandedFragment.Factory;
        TodayAdAndArticleExpandedFragment.AdOrArticleType fromCardType = TodayAdAndArticleExpandedFragment.AdOrArticleType.Companion.fromCardType(article.getCardType());
        TodayAdAndArticleExpandedFragment create$default = factory.newInstance(todayAdAndArticleExpandedViewModel, fromCardType, article, null, 3, false);
        // When isSameAsTop accepts the new fragment, the top entry is popped immediately first, so
        // the new instance is shown in its place rather than above it.
        if (this.screenNavigator.isSameAsTop(create$default)) {
            this.screenNavigator.popBackStackImmediate();
        }
        this.screenNavigator.showFragment(create$default);
    }

    /**
     * An add action opens the bottle-feed entry screen; otherwise FeedingTrackerFragment opens on
     * BOTTLE_FEED, with mask 2 defaulting the int argument.
     */
    public final void openBottleFeed(Uri uri) {
        if (isAddAction(uri)) {
            this.screenNavigator.showFragment(BottleFeedFragment.newInstance());
        } else {
            this.screenNavigator.showFragment(FeedingTrackerFragment.Companion.newInstance$default(FeedingTrackerFragment.factory, TrackerType.BOTTLE_FEED, 0, 2, null));
        }
    }

    /**
     * Unlike the other routes, this one goes through navigateTo rather than showFragment.
     */
    public final void openCardsFeed() {
        this.screenNavigator.navigateTo(new CardsFeedFragment());
    }

    /**
     * Takes no link data; the caller decides when a link falls through to this screen.
     */
    public final void openDefault() {
        this.screenNavigator.showFragment(new QuestionsListFragment());
    }

    /**
     * An add action opens the manual diary entry with no existing entry; any other link opens
     * DiaryFragment.
     */
    public final void openDiary(Uri uri) {
        if (isAddAction(uri)) {
            this.screenNavigator.showFragment(ManualDiaryFragment.Companion.newInstance(null, 3));
        } else {
            this.screenNavigator.showFragment(new DiaryFragment());
        }
    }

    /**
     * Add takes priority over the view flags. For List and Calendar only presence matters, not
     * value, and List is checked first, so a link carrying both opens the list view.
     */
    public final void openAppointments(Uri uri) {
        if (isAddAction(uri)) {
            this.screenNavigator.showFragment(ManualAppointmentsFragment.Companion.createInstance(null, null));
        } else if (uri.getQueryParameter("List") != null) {
            // viewType lives on the companion and is set before the fragment is created. The final
            // branch leaves it unchanged, so a link with neither flag gets whatever the last route
            // stored.
            AppointmentsFragment.Companion.setViewType("List");
            this.screenNavigator.showFragment(new AppointmentsFragment());
        } else if (uri.getQueryParameter("Calendar") != null) {
            AppointmentsFragment.Companion.setViewType("Calendar");
            this.screenNavigator.showFragment(new AppointmentsFragment());
        } else {
            this.screenNavigator.showFragment(new AppointmentsFragment());
        }
    }

    /**
     * Expressing shares NursingManualFragment with nursing feeds, and TrackerType.EXPRESSING is
     * what tells them apart.
     */
    public final void openExpressing(Uri uri) {
        if (isAddAction(uri)) {
            this.screenNavigator.showFragment(NursingManualFragment.Companion.newInstance(null, TrackerType.EXPRESSING));
        } else {
            this.screenNavigator.showFragment(FeedingTrackerFragment.Companion.newInstance$default(FeedingTrackerFragment.factory, TrackerType.EXPRESSING, 0, 2, null));
        }
    }

    /**
     * StringsKt.equals returns false for a null subsection, so only "Movies" in any case opens
     * index 1; every other link opens index 0.
     */
    public final void openFaceADay(Uri uri) {
        if (StringsKt.equals(uri.getQueryParameter("subsection"), "Movies", true)) {
            this.screenNavigator.showFragment(FaceADayFragment.FACTORY.newInstance(1));
        } else {
            this.screenNavigator.showFragment(FaceADayFragment.FACTORY.newInstance(0));
        }
    }

    /**
     * Four subsections hand the whole Uri to their own handler, which reads action itself. Summary
     * opens the feeding overview with UNKNOWN, and anything else, including no subsection, opens
     * NURSING_FEED.
     */
    public final void openFeeding(Uri uri) {
        String str = "subsection";
        String queryParameter = uri.getQueryParameter(str);
        if (queryParameter == null) {
            // A missing subsection becomes empty so the case-insensitive comparisons all fail and
            // the default branch runs.
            queryParameter = "";
        }
        if (StringsKt.equals(queryParameter, "BreastFeeding", true)) {
            openNursingFeed(uri);
        } else if (StringsKt.equals(queryParameter, "Expressing", true)) {
            openExpressing(uri);
        } else if (StringsKt.equals(queryParameter, "Bottle", true)) {
            openBottleFeed(uri);
        } else if (StringsKt.equals(queryParameter, "Solids", true)) {
            openSolidsFeed(uri);
        } else if (StringsKt.equals(queryParameter, "Summary", true)) {
            this.screenNavigator.showFragment(FeedingTrackerFragment.Companion.newInstance$default(FeedingTrackerFragment.factory, TrackerType.UNKNOWN, 0, 2, null));
        } else {
            this.screenNavigator.showFragment(FeedingTrackerFragment.Companion.newInstance$default(FeedingTrackerFragment.factory, TrackerType.NURSING_FEED, 0, 2, null));
        }
    }

    /**
     * Weight, Height and Head each choose between manual entry and GrowthFragment based on action.
     * Summary and the default ignore action: "subsection=Summary&action=Add" opens UNKNOWN, and a
     * link with no subsection opens GROWTH_WEIGHT.
     */
    public final void openGrowth(Uri uri) {
        String str = "subsection";
        String queryParameter = uri.getQueryParameter(str);
        if (queryParameter == null) {
            queryParameter = "";
        }
        boolean isAddAction = isAddAction(uri);
        if (StringsKt.equals(queryParameter, "Weight", true)) {
            if (isAddAction) {
                this.screenNavigator.showFragment(GrowthManualFragment.Companion.newInstance(null, TrackerType.GROWTH_WEIGHT));
            } else {
                this.screenNavigator.showFragment(GrowthFragment.factory.newInstance(TrackerType.GROWTH_WEIGHT));
            }
        } else if (StringsKt.equals(queryParameter, "Height", true)) {
            if (isAddAction) {
                this.screenNavigator.showFragment(GrowthManualFragment.Companion.newInstance(null, TrackerType.GROWTH_HEIGHT));
            } else {
                this.screenNavigator.showFragment(GrowthFragment.factory.newInstance(TrackerType.GROWTH_HEIGHT));
            }
        } else if (StringsKt.equals(queryParameter, "Head", true)) {
            if (isAddAction) {
                this.screenNavigator.showFragment(GrowthManualFragment.Companion.newInstance(null, TrackerType.GROWTH_HEAD));
            } else {
                this.screenNavigator.showFragment(GrowthFragment.factory.newInstance(TrackerType.GROWTH_HEAD));
            }
        } else if (StringsKt.equals(queryParameter, "Summary", true)) {
            this.screenNavigator.showFragment(GrowthFragment.factory.newInstance(TrackerType.UNKNOWN));
        } else {
            this.screenNavigator.showFragment(GrowthFragment.factory.newInstance(TrackerType.GROWTH_WEIGHT));
        }
    }

    /**
     * Returns true in every case. Temperature and Medication defer to their own handlers, which
     * check action; any other subsection opens HealthFragment on temperature, whatever the action.
     */
    public final boolean openTemperatureOrMedication(Uri uri) {
        String str = "subsection";
        String queryParameter = uri.getQueryParameter(str);
        if (queryParameter == null) {
            queryParameter = "";
        }
        if (StringsKt.equals(queryParameter, "Temperature", true)) {
            openTemperatureDeepLink(uri);
        } else if (StringsKt.equals(queryParameter, "Medication", true)) {
            openMedication(uri);
        } else {
            this.screenNavigator.showFragment(HealthFragment.Companion.newInstance$default(HealthFragment.factory, TrackerType.TEMPERATURE, 0, 2, null));
        }
        return true;
    }

    /**
     * An add action opens the manual medicine screen with no existing record; otherwise
     * HealthFragment opens on MEDICATION.
     */
    public final void openMedication(Uri uri) {
        if (isAddAction(uri)) {
            this.screenNavigator.showFragment(ManualMedicineFragment.Companion.newInstance(null));
        } else {
            this.screenNavigator.showFragment(HealthFragment.Companion.newInstance$default(HealthFragment.factory, TrackerType.MEDICATION, 0, 2, null));
        }
    }

    public final void openMemories() {
        this.screenNavigator.showFragment(new MemoriesFragment());
    }

    /**
     * A matching subsection opens a category screen. Otherwise a non-empty action with MilestoneId
     * may open one milestone, and a link with no action opens the fine-motor category.
     */
    public final void openMilestones(Uri uri) {
        CharSequence queryParameter = uri.getQueryParameter("subsection");
        if (queryParameter == null) {
            queryParameter = "";
        }
        String queryParameter2 = uri.getQueryParameter("BabyWeek");
        int babyWeek;
        if (queryParameter2 != null) {
            // BabyWeek falls back to -1 when absent, and non-numeric text makes parseInt throw
            // NumberFormatException.
            babyWeek = Integer.parseInt(queryParameter2);
        } else {
            babyWeek = -1;
        }
        if (queryParameter.length() > 0) {
            Category category = Category.FINE_MOTOR;
            // The match is a case-sensitive substring test of subsection inside the category name.
            // The non-empty check is needed because contains with "" is true for any name.
            // FINE_MOTOR is tried before SOCIAL.
            if (StringsKt.contains(category.getCategoryName(), queryParameter, false)) {
                this.screenNavigator.showFragment(MilestoneScreenFragment.Companion.newInstance(babyWeek, this.appContext.getString(category.getCategoryStringId())));
                return;
            }
        }
        if (queryParameter.length() > 0) {
            Category category = Category.SOCIAL;
            if (StringsKt.contains(category.getCategoryName(), queryParameter, false)) {
                this.screenNavigator.showFragment(MilestoneScreenFragment.Companion.newInstance(babyWeek, this.appContext.getString(category.getCategoryStringId())));
                return;
            }
        }
        // Reached when subsection is empty or matches neither category. Any non-empty action, not
        // only Add, takes the single-milestone path, and a missing MilestoneId then shows nothing.
        CharSequence action = uri.getQueryParameter("action");
        if (action != null && action.length() != 0) {
            String milestoneId = uri.getQueryParameter("MilestoneId");
            if (milestoneId != null) {
                MilestoneDataModel sModel = new MilestoneDataModel();
                sModel.setMilestone_id(milestoneId);
                DatabaseManager databaseManager = this.babyRoomDatabaseManager;
                // The expanded screen opens only when no milestone with this id is saved for the
                // current baby id; a saved milestone leads to no screen.
                if (databaseManager.getMilestoneById(milestoneId, databaseManager.getBabyId()) == null) {
                    // Category, a date of 0 and the description come from the MilestoneData
                    // constant whose name equals the id. With no matching constant, the model
                    // carries only its id and is still shown.
                    for (MilestoneData milestoneData : MilestoneData.values()) {
                        if (Intrinsics.areEqual(milestoneId, milestoneData.name())) {
                            sModel.setCategory(milestoneData.getCategory().getCategoryName());
                            sModel.setDate(0L);
                            String string = this.appContext.getString(milestoneData.getDescription());
                            sModel.setDescription(string);
                        }
                    }
                    this.screenNavigator.showFragment(MilestoneExpandedFragment.Companion.newInstance(sModel));
                }
            }
        } else {
            this.screenNavigator.showFragment(MilestoneScreenFragment.Companion.newInstance(babyWeek, this.appContext.getString(Category.FINE_MOTOR.getCategoryStringId())));
        }
    }

    /**
     * Manual weight entry opens only for an add action when a weight moment exists; every other
     * case opens MyWeightFragment.
     */
    public final void openStatus(Uri uri) {
        if (!isAddAction(uri) || !hasActiveBaby()) {
            this.screenNavigator.showFragment(MyWeightFragment.Companion.newInstance(2, false, ""));
        } else {
            this.screenNavigator.showFragment(MyWeightManualFragment.Companion.newInstance(null, null, 3, 4));
        }
    }

    /**
     * An add action opens the solids entry screen for SOLID_FEED; otherwise the feeding tracker
     * opens on SOLID_FEED.
     */
    public final void openSolidsFeed(Uri uri) {
        if (isAddAction(uri)) {
            this.screenNavigator.showFragment(SolidsTrackerFragment.Companion.newInstance(null, TrackerType.SOLID_FEED));
        } else {
            this.screenNavigator.showFragment(FeedingTrackerFragment.Companion.newInstance$default(FeedingTrackerFragment.factory, TrackerType.SOLID_FEED, 0, 2, null));
        }
    }

    /**
     * An add action opens NappyManualFragment with no existing record; any other link opens
     * NappyFragment.
     */
    public final void openSoothing(Uri uri) {
        if (isAddAction(uri)) {
            this.screenNavigator.showFragment(NappyManualFragment.Companion.newInstance(null));
        } else {
            this.screenNavigator.showFragment(new NappyFragment());
        }
    }

    /**
     * SoundId picks an entry from the lullaby or white-noise library. The player opens only when
     * that entry has a non-empty image; otherwise, and for any other subsection, SoundsFragment
     * opens instead.
     */
    public final void openSoundLibrary(Uri uri) {
        String str = "subsection";
        String queryParameter = uri.getQueryParameter(str);
        if (queryParameter == null) {
            queryParameter = "";
        }
        String queryParameter2 = uri.getQueryParameter("SoundId");
        // SoundId defaults to 0 when absent; non-numeric text makes parseInt throw
        // NumberFormatException.
        int parseInt = queryParameter2 != null ? Integer.parseInt(queryParameter2) : 0;
        if (StringsKt.equals(queryParameter, "Lullabies", true)) {
            BabyAudioModel lullabyAudio = AudioLibrary.getInstance().getLullabyAudio(parseInt);
            CharSequence image = lullabyAudio.getImage();
            // When the image is empty, the player is skipped and the sounds screen opens at index
            // 0, the same index the final branch uses.
            if (image.length() > 0) {
                this.screenNavigator.showFragment(SoundPlayerFragment.Companion.newInstance(audioModelToBundle(lullabyAudio)));
            } else {
                this.screenNavigator.showFragment(SoundsFragment.Companion.createDefault(SoundsFragment.companion, 0, null, 2, null));
            }
        } else if (StringsKt.equals(queryParameter, "WhiteNoise", true)) {
            BabyAudioModel whiteNoiseAudio = AudioLibrary.getInstance().getWhiteNoiseAudio(parseInt);
            CharSequence image2 = whiteNoiseAudio.getImage();
            if (image2.length() > 0) {
                this.screenNavigator.showFragment(SoundPlayerFragment.Companion.newInstance(audioModelToBundle(whiteNoiseAudio)));
            } else {
                // The white-noise fallback opens index 1, while the lullaby and default paths open
                // index 0.
                this.screenNavigator.showFragment(SoundsFragment.Companion.createDefault(SoundsFragment.companion, 1, null, 2, null));
            }
        } else {
            this.screenNavigator.showFragment(SoundsFragment.Companion.createDefault(SoundsFragment.companion, 0, null, 2, null));
        }
    }

    /**
     * An add action opens the nursing entry screen for NURSING_FEED; otherwise the feeding tracker
     * opens on NURSING_FEED.
     */
    public final void openNursingFeed(Uri uri) {
        if (isAddAction(uri)) {
            this.screenNavigator.showFragment(NursingManualFragment.Companion.newInstance(null, TrackerType.NURSING_FEED));
        } else {
            this.screenNavigator.showFragment(FeedingTrackerFragment.Companion.newInstance$default(FeedingTrackerFragment.factory, TrackerType.NURSING_FEED, 0, 2, null));
        }
    }

    /**
     * Matches the last path segment, ignoring case, and reads CmsId from the query, using an empty
     * string when absent. Returns true once a screen is opened. A missing path, an unknown segment
     * and a lookup miss all give the same error reason.
     */
    public final boolean handleCmsLink(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        boolean wasError = false;
        if (lastPathSegment != null) {
            String cmsId = uri.getQueryParameter("CmsId");
            if (cmsId == null) {
                cmsId = "";
            }
            if (StringsKt.equals(lastPathSegment, "GlobalCardBaby", true)) {
                // GlobalCardBaby passes cmsId as the second findCard argument, with mask 1
                // defaulting the first; the Card branch does the reverse.
                Card findCard = CmsModule.findCard$default(CmsModule.Companion.getInstance(), null, cmsId, 1, null);
                if (findCard != null) {
                    openArticleCard(findCard);
                } else {
                    wasError = true;
                }
            } else if (StringsKt.equals(lastPathSegment, "TopicBaby", true)) {
                // openTopicDeepLink returns true for a topic it could not open, so its result is
                // used as wasError directly.
                wasError = openTopicDeepLink(cmsId);
            } else if (StringsKt.equals(lastPathSegment, "MediaCard", true)) {
                Card cardByCmsId = CmsModule.Companion.getInstance().getCardByCmsId(cmsId);
                if (cardByCmsId != null) {
                    // Media cards skip the local audio library and open the player with a bundle
                    // built from the card's own fields.
                    this.screenNavigator.showFragment(SoundPlayerFragment.Companion.newInstance(audioBundleFromCard(cardByCmsId)));
                } else {
                    wasError = true;
                }
            } else if (!StringsKt.equals(lastPathSegment, "Card", true)) {
                wasError = true;
            } else {
                // Mask 2 defaults the second findCard argument, so here cmsId is looked up through
                // the first.
                Card findCard2 = CmsModule.findCard$default(CmsModule.Companion.getInstance(), cmsId, null, 2, null);
                if (findCard2 != null) {
                    openArticleCard(findCard2);
                } else {
                    wasError = true;
                }
            }
        } else {
            wasError = true;
        }
        if (wasError) {
            showDeepLinkError(uri, "No Path Available");
        }
        // For example, TopicBaby with the CmsId of a sound topic missing from the sound list sets
        // wasError, shows the dialog and returns false.
        return !wasError;
    }

    /**
     * Logs the failed link through trackDeepLink before showing the alert, so each error both
     * records the reason and shows the dialog; the dialog's listener does nothing.
     */
    public final void showDeepLinkError(Uri uri, String errorReason) {
        trackDeepLink(uri, errorReason);
        this.screenNavigator.getDialogNavigator().showDialogWithStringRes(R.string.alert_dilaog_title, R.string.something_went_wrong, R.string.ok, -1, -1, DialogNavigator.Companion.createNoOpListener(), null, false);
    }

    /**
     * A null bundle opens nothing. Only AUDIO_MODEL and pk are copied into a new bundle, and a
     * missing pk reads as 0 from getInt.
     */
    public final void openSoundFromBundle(Bundle extra) {
        if (extra != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("AUDIO_MODEL", extra.getParcelable("AUDIO_MODEL"));
            bundle.putInt("pk", extra.getInt("pk"));
            this.screenNavigator.showFragment(SoundPlayerFragment.Companion.newInstance(bundle));
        }
    }

    /**
     * Sleeping and Crying each choose between manual entry and SoothingFragment based on action;
     * Summary opens UNKNOWN and any other subsection opens SLEEPING. Mask 6 defaults both the int
     * and the boolean, so only the tracker type is used.
     */
    public final void openSleepOrCrying(Uri uri) {
        String str = "subsection";
        String queryParameter = uri.getQueryParameter(str);
        if (queryParameter == null) {
            queryParameter = "";
        }
        boolean isAddAction = isAddAction(uri);
        if (StringsKt.equals(queryParameter, "Sleeping", true)) {
            if (isAddAction) {
                this.screenNavigator.showFragment(SoothingManualFragment.FACTORY.newInstance(null, TrackerType.SLEEPING));
            } else {
                this.screenNavigator.showFragment(SoothingFragment.Companion.newInstance$default(SoothingFragment.factory, TrackerType.SLEEPING, 0, false, 6, null));
            }
        } else if (StringsKt.equals(queryParameter, "Crying", true)) {
            if (isAddAction) {
                this.screenNavigator.showFragment(SoothingManualFragment.FACTORY.newInstance(null, TrackerType.CRYING));
            } else {
                this.screenNavigator.showFragment(SoothingFragment.Companion.newInstance$default(SoothingFragment.factory, TrackerType.CRYING, 0, false, 6, null));
            }
        } else if (StringsKt.equals(queryParameter, "Summary", true)) {
            this.screenNavigator.showFragment(SoothingFragment.Companion.newInstance$default(SoothingFragment.factory, TrackerType.UNKNOWN, 0, false, 6, null));
        } else {
            this.screenNavigator.showFragment(SoothingFragment.Companion.newInstance$default(SoothingFragment.factory, TrackerType.SLEEPING, 0, false, 6, null));
        }
    }

    // The FAQs page is opened even without a network connection.
    public final void openGuideOrUpsell(int titleRes, String url, int pageIndex) {
        if (BabyPlusApp.isNetworkAvailable()) {
            openWebContent(titleRes, url, pageIndex);
        } else if (titleRes == R.string.faqs) {
            openWebContent(titleRes, url, pageIndex);
        } else {
            this.screenNavigator.getDialogNavigator().showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
        }
    }

    /**
     * Searches the moments in order and returns the first whose moment id equals toothId. If none
     * matches, it returns a new moment with id 0, the current time and an empty string, which
     * openTeethDeepLink treats as ADD.
     */
    public final ToothMoment findToothMoment(long toothId, List<ToothMoment> toothTrackerMoments) {
        for (ToothMoment toothMoment : toothTrackerMoments) {
            if (toothMoment.getMomentId() == toothId) {
                return toothMoment;
            }
        }
        return new ToothMoment(0L, DateTime.now().getMillis(), "");
    }

    public final void openWebContent(int titleRes, String url, int pageIndex) {
        // The page passed to WebViewFragment is one more than the caller's index, so pageIndex 0
        // becomes 1.
        this.screenNavigator.showFragment(WebViewFragment.Companion.newInstance(titleRes, url, pageIndex + 1, true, null));
    }

    /**
     * pk carries the audio type and AUDIO_ID the file name, next to the model itself;
     * openSoundFromBundle reads the same AUDIO_MODEL and pk keys.
     */
    public final Bundle audioModelToBundle(BabyAudioModel audioModel) {
        Bundle bundle = new Bundle();
        bundle.putInt("pk", audioModel.getType());
        bundle.putString("AUDIO_ID", audioModel.getFileName());
        bundle.putParcelable("AUDIO_MODEL", audioModel);
        return bundle;
    }

    /**
     * Maps card fields onto audio fields: id to file name, title to remote key, media URL to URL
     * and image URL to local path. The type of -1 then becomes pk in audioModelToBundle.
     */
    public final Bundle audioBundleFromCard(Card card) {
        BabyAudioModel babyAudioModel = new BabyAudioModel();
        babyAudioModel.setType(-1);
        babyAudioModel.setFileName(card.getId());
        babyAudioModel.setRemoteKey(card.getTitle());
        babyAudioModel.setUrl(card.getMediaUrl());
        babyAudioModel.setLocalPath(card.getImageURL());
        return audioModelToBundle(babyAudioModel);
    }

    /**
     * Finds the first sound topic whose topic value equals the given one and returns its list
     * position plus 2, so a match at index 2 gives 4. Returns null when nothing matches.
     */
    public final Integer findSoundTopicIndex(CardTopic topic) {
        ArrayList topics = this.cmsDataFactory.getTopics(CMSImpl.CardType.SOUND);
        Iterator it = topics.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((CardTopic) next).getTopic(), topic.getTopic())) {
                obj = next;
                break;
            }
        }
        CardTopic cardTopic = (CardTopic) obj;
        if (cardTopic != null) {
            // Because of the offset, topic indexes start at 2, above the 0 and 1 that
            // openSoundLibrary uses for its Lullabies and WhiteNoise fallbacks.
            return Integer.valueOf(topics.indexOf(cardTopic) + 2);
        }
        return null;
    }

    /**
     * True only when the database returns a weight moment; nothing else is checked.
     */
    public final boolean hasActiveBaby() {
        return this.babyRoomDatabaseManager.getWeightMoment() != null;
    }

    /**
     * Returns the zero-based position of the first topic whose topic value matches. A miss also
     * returns 0, the same result as a match in the first position.
     */
    public final int indexOfTopic(CardTopic topic, CMSImpl.CardType cardType) {
        Iterator it = this.cmsDataFactory.getTopics(cardType).iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i = index + 1;
            // The index only goes negative if the int counter overflows, and in that case this
            // throws rather than returning a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(((CardTopic) next).getTopic(), topic.getTopic())) {
                return index;
            }
            index = i;
        }
        return 0;
    }
}
