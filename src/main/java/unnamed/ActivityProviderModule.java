/*
 * Builds, one new object per call, the objects tied to a single AppCompatActivity: list adapters
 * with their layout managers, feed data providers, navigators, list filters and helpers.
 * SoothingDataProviderFactory is one caller, passing its arguments straight through to a method
 * here. Several objects built here are inputs to others. A DialogNavigator feeds
 * createScreenNavigator, the ScreenNavigator feeds the actions, ad, yearbook and soothing objects,
 * and getActivityResultRegistry feeds createActivityLauncher, whose launcher the soothing
 * providers take. The stored activity reaches other objects in three ways: directly to the
 * selectable adapters, as a weak reference to the ad provider, or through its result registry and
 * support FragmentManager.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData;
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser2;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.DateTimePickerHelper;
import com.hp.babyplus.baby20.utils.MomentListFilter;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;
import com.hp.babyplus.cardsfeed.providers.DFPDataProvider;
import com.hp.babyplus.cardsfeed.providers.SoothingDataProvider;
import com.hp.babyplus.cardsfeed.providers.actions.ActionsDataProvider;
import com.hp.babyplus.cardsfeed.providers.actions.ActionsInteractor;
import com.hp.babyplus.daryl.DarylManager;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.utils.ImageTasks;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityProviderModule {
  /**
   * The one activity every activity-bound object here is tied to. It is set once in the
   * constructor and never replaced, so all objects built by one module share it.
   */
  public final AppCompatActivity activity;

  public ActivityProviderModule(AppCompatActivity activity) {
    // Fails at construction when activity is null, with an exception naming the parameter, so
    // later methods can read this.activity without checking.
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
  }

  /**
   * Carousel, grid, card and memory-grid adapters are all ImageListAdapter. They differ only in
   * the layout resource and in whether a layout manager is attached.
   */
  public final ImageListAdapter createCarouselAdapter(Context context, ImageTasks imageTasks, ImageLoader glideHelper) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
    Intrinsics.checkNotNullParameter(glideHelper, "glideHelper");
    ImageListAdapter adapter = new ImageListAdapter(R.layout.companion_carousel_layout, imageTasks, glideHelper);
    LinearLayoutManager lm = new LinearLayoutManager(context);
    // Without this line the manager stays vertical and the
    // carousel items stack.
    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
    // setListener receives the layout manager here. The card and memory-grid adapters never get
    // one from this module, so whoever shows them must supply it.
    adapter.setListener(lm);
    return adapter;
  }

  public final ImageListAdapter createGridAdapter(Context context, ImageTasks imageTasks, ImageLoader glideHelper) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
    Intrinsics.checkNotNullParameter(glideHelper, "glideHelper");
    ImageListAdapter adapter = new ImageListAdapter(R.layout.companion_grid_layout, imageTasks, glideHelper);
    // A span count of 2 lays items out in two columns. Context is needed only to build this
    // manager.
    adapter.setListener(new GridLayoutManager(context, 2));
    return adapter;
  }

  /**
   * All six arguments go to YearbookGenerator unchanged and in the same order. Each call builds a
   * new generator.
   */
  public final YearbookGenerator createGrowthSummary(Context context, BabyDataRepository databaseManager, ScreenNavigator screenNavigator, WHOPercentileData whoPercentileData, ImageTasks imageTasks, RxEventing rxEventing) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
    Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
    Intrinsics.checkNotNullParameter(whoPercentileData, "whoPercentileData");
    Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
    Intrinsics.checkNotNullParameter(rxEventing, "rxEventing");
    return new YearbookGenerator(context, databaseManager, screenNavigator, whoPercentileData, imageTasks, rxEventing);
  }

  public final AppCompatActivity getActivity() {
    return this.activity;
  }

  /**
   * Takes no arguments and returns a fresh container on each call. createActionModeAdapter and
   * createSelectableAdapter receive a container as an argument rather than making their own.
   */
  public final ActionModeContainer createActionModeContainer() {
    return new ActionModeContainer();
  }

  /**
   * The formatter and interactor can come from createActionsTitleSubtitleHelper and
   * createActionsInteractor. Both therefore have to be built before this adapter.
   */
  public final ActionsAdapter createActionsProvider(Context context, ScreenNavigator screenNavigator, BabyDataRepository databaseManager, ActionTextFormatter actionsTitleSubtitleHelper, ActionsInteractor actionsInteractor) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
    Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
    Intrinsics.checkNotNullParameter(actionsTitleSubtitleHelper, "actionsTitleSubtitleHelper");
    Intrinsics.checkNotNullParameter(actionsInteractor, "actionsInteractor");
    return new ActionsAdapter(context, screenNavigator, databaseManager, actionsTitleSubtitleHelper, actionsInteractor);
  }

  /**
   * Needs a ScreenNavigator, which in turn needs a DialogNavigator. This sets the order in which
   * the graph can build them.
   */
  public final ActionsInteractor createActionsInteractor(ScreenNavigator screenNavigator, BabyDataRepository databaseManager, Context context, AppPreferences babyAppPreference, BabyPlusAnalyticsTracker babyPlusAnalytics) {
    Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
    Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
    Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
    return new ActionsInteractor(screenNavigator, databaseManager, context, babyAppPreference, babyPlusAnalytics);
  }

  public final ActionTextFormatter createActionsTitleSubtitleHelper(Context context, BabyDataRepository databaseManager, UnitConverter unitConverter) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
    Intrinsics.checkNotNullParameter(unitConverter, "unitConverter");
    return new ActionTextFormatter(context, databaseManager, unitConverter);
  }

  /**
   * The registry normally comes from getActivityResultRegistry, so the launcher registers its
   * result callbacks on this module's activity.
   */
  public final ActivityLauncher createActivityLauncher(ActivityResultRegistry registry) {
    Intrinsics.checkNotNullParameter(registry, "registry");
    return new ActivityLauncher(registry);
  }

  public final ActivityResultRegistry getActivityResultRegistry() {
    ActivityResultRegistry activityResultRegistry = this.activity.getActivityResultRegistry();
    // Turns a null from the platform getter into an immediate exception carrying the expression
    // text, instead of letting null reach callers.
    Intrinsics.checkNotNullExpressionValue(activityResultRegistry, "<get-activityResultRegistry>(...)");
    return activityResultRegistry;
  }

  /**
   * Unlike the carousel and grid variants, this one takes no context and attaches no layout
   * manager.
   */
  public final ImageListAdapter createCardAdapter(ImageTasks imageTasks, ImageLoader glideHelper) {
    Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
    Intrinsics.checkNotNullParameter(glideHelper, "glideHelper");
    return new ImageListAdapter(R.layout.card_layout, imageTasks, glideHelper);
  }

  /**
   * Identical to createSleepingSoothingProvider except for TrackerType.CRYING.
   */
  public final SoothingDataProvider createCryingSoothingProvider(Context context, ScreenNavigator screenNavigator, BabyPlusAnalyticsTracker babyPlusAnalytics, DurationMeasurementParser2 durationWeekGraphParser, TimerPreferencesManager timerPreferencesManager, RxEventing rxEventing, ActionsDataProvider activeTimersDataProvider, BabyDataRepository babyRoomDatabaseManager, DialogNavigator dialogNavigator, NotificationScheduler notificationHandler, ActivityLauncher activityLauncher) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
    Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
    Intrinsics.checkNotNullParameter(durationWeekGraphParser, "durationWeekGraphParser");
    Intrinsics.checkNotNullParameter(timerPreferencesManager, "timerPreferencesManager");
    Intrinsics.checkNotNullParameter(rxEventing, "rxEventing");
    Intrinsics.checkNotNullParameter(activeTimersDataProvider, "activeTimersDataProvider");
    Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
    Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
    Intrinsics.checkNotNullParameter(notificationHandler, "notificationHandler");
    Intrinsics.checkNotNullParameter(activityLauncher, "activityLauncher");
    // The constructor takes its arguments in a different order from this method's parameters: the
    // tracker type is second and screenNavigator seventh. Keep this in mind when adding a
    // parameter.
    return new SoothingDataProvider(context, TrackerType.CRYING, durationWeekGraphParser, timerPreferencesManager, rxEventing, activeTimersDataProvider, screenNavigator, babyPlusAnalytics, babyRoomDatabaseManager, dialogNavigator, notificationHandler, activityLauncher);
  }

  /**
   * Uses the activity passed in, not this.activity, so the helper can be bound to a different
   * activity than the module's.
   */
  public final DateTimePickerHelper createAppActivityHelper(AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    return new DateTimePickerHelper(activity);
  }

  /**
   * Has no tie to the activity. Its result is the DialogNavigator that createScreenNavigator and
   * the soothing providers take.
   */
  public final DialogNavigator createDialogNavigator(ApplicationUtils applicationUtils, BabyDataRepository babyRoomDatabaseManager, AppPreferences babyAppPreference, BabyPlusAnalyticsTracker babyPlusAnalytics) {
    Intrinsics.checkNotNullParameter(applicationUtils, "applicationUtils");
    Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
    Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
    Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
    return new DialogNavigator(applicationUtils, babyRoomDatabaseManager, babyAppPreference, babyPlusAnalytics);
  }

  /**
   * Built exactly like createSelectableAdapter. Both pass this.activity first and return a new
   * adapter per call.
   */
  public final MultipleItemSelectAdapter createActionModeAdapter(RequestKey viewHolderFactory, AppSubComponent appSubComponent, ActionModeContainer actionModeContainer, ImageLoader glideHelper) {
    Intrinsics.checkNotNullParameter(viewHolderFactory, "viewHolderFactory");
    Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
    Intrinsics.checkNotNullParameter(actionModeContainer, "actionModeContainer");
    Intrinsics.checkNotNullParameter(glideHelper, "glideHelper");
    return new MultipleItemSelectAdapter(this.activity, viewHolderFactory, appSubComponent, actionModeContainer, glideHelper);
  }

  public final FragmentManager getFragmentManager() {
    FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
    // Same null guard as getActivityResultRegistry. It returns the support FragmentManager, not
    // the platform one.
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
    return fragmentManager;
  }

  public final DFPDataProvider createDfpDataProvider(Context context, Gson gson, ScreenNavigator screenNavigator, BabyPlusAnalyticsTracker babyPlusAnalytics, EventBusWrapper eventBusWrapper, DeepLinkUtil deepLinkUtil, DarylManager darylManager) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(gson, "gson");
    Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
    Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
    Intrinsics.checkNotNullParameter(eventBusWrapper, "eventBusWrapper");
    Intrinsics.checkNotNullParameter(deepLinkUtil, "deepLinkUtil");
    Intrinsics.checkNotNullParameter(darylManager, "darylManager");
    // The weak reference lets the activity be garbage-collected while the provider is still held.
    // get() on it can return null after that.
    return new DFPDataProvider(context, gson, screenNavigator, babyPlusAnalytics, eventBusWrapper, deepLinkUtil, darylManager, new WeakReference<>(this.activity));
  }

  public final HeroCardDataProvider createPhotoBoothCardAdapter(Context context, BabyDataRepository babyRoomDatabaseManager, PhotoBoothCardInteractor photoBoothCardInteractor, ImageTasks imageTasks, BabyPlusAnalyticsTracker analytics) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
    Intrinsics.checkNotNullParameter(photoBoothCardInteractor, "photoBoothCardInteractor");
    Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    // The final true is the only difference from createPhotoBoothCardProvider, which passes false.
    return new HeroCardDataProvider(context, babyRoomDatabaseManager, photoBoothCardInteractor, imageTasks, analytics, true);
  }

  public final LabelSource createMomentsAdapter(RequestKey viewHolderFactory, AppSubComponent appSubComponent) {
    Intrinsics.checkNotNullParameter(viewHolderFactory, "viewHolderFactory");
    Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
    // createLegacyMomentsAdapter, createTimelineAdapter and createHistoryAdapter build a
    // LabelSource the same way. Each call yields a separate instance.
    return new LabelSource(viewHolderFactory, appSubComponent);
  }

  public final ImageListAdapter createMemoryGridAdapter(ImageTasks imageTasks, ImageLoader glideHelper) {
    Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
    Intrinsics.checkNotNullParameter(glideHelper, "glideHelper");
    // Same shape as createCardAdapter but with the memory_grid_item layout, and likewise with no
    // layout manager.
    return new ImageListAdapter(R.layout.memory_grid_item, imageTasks, glideHelper);
  }

  public final MomentListFilter createHistoryMomentListFilter(BabyDataRepository databaseManager) {
    Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
    // The only difference from createSummaryMomentListFilter is ListType.HISTORY versus
    // ListType.SUMMARY.
    return new MomentListFilter(databaseManager, MomentListFilter.ListType.HISTORY);
  }

  public final MomentListFilter createSummaryMomentListFilter(BabyDataRepository databaseManager) {
    Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
    return new MomentListFilter(databaseManager, MomentListFilter.ListType.SUMMARY);
  }

  public final MultipleItemSelectAdapter createSelectableAdapter(RequestKey viewHolderFactory, AppSubComponent appSubComponent, ActionModeContainer actionModeContainer, ImageLoader glideHelper) {
    Intrinsics.checkNotNullParameter(viewHolderFactory, "viewHolderFactory");
    Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
    Intrinsics.checkNotNullParameter(actionModeContainer, "actionModeContainer");
    Intrinsics.checkNotNullParameter(glideHelper, "glideHelper");
    return new MultipleItemSelectAdapter(this.activity, viewHolderFactory, appSubComponent, actionModeContainer, glideHelper);
  }

  public final HeroCardDataProvider createPhotoBoothCardProvider(Context context, BabyDataRepository babyRoomDatabaseManager, PhotoBoothCardInteractor photoBoothCardInteractor, ImageTasks imageTasks, BabyPlusAnalyticsTracker analytics) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
    Intrinsics.checkNotNullParameter(photoBoothCardInteractor, "photoBoothCardInteractor");
    Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    return new HeroCardDataProvider(context, babyRoomDatabaseManager, photoBoothCardInteractor, imageTasks, analytics, false);
  }

  public final LabelSource createLegacyMomentsAdapter(RequestKey viewHolderFactory, AppSubComponent appSubComponent) {
    Intrinsics.checkNotNullParameter(viewHolderFactory, "viewHolderFactory");
    Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
    return new LabelSource(viewHolderFactory, appSubComponent);
  }

  public final ScreenNavigator createScreenNavigator(DialogNavigator dialogNavigator, BabyPlusScreenAnalytics babyPlusScreensAnalytics, RxEventing rxEventing, AppPreferences babyAppPreference) {
    Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
    Intrinsics.checkNotNullParameter(babyPlusScreensAnalytics, "babyPlusScreensAnalytics");
    Intrinsics.checkNotNullParameter(rxEventing, "rxEventing");
    Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
    // All four arguments go through unchanged. The resulting navigator is what the actions, ad,
    // yearbook and soothing factories take as screenNavigator.
    return new ScreenNavigator(dialogNavigator, babyPlusScreensAnalytics, rxEventing, babyAppPreference);
  }

  /** The questions for the doctor's presenter, built for this activity (it navigates). */
  public final QuestionsListPresenter provideQuestionsListPresenter(DoctorVisitQuestionsController controller) {
    // Returns the controller itself, typed as a QuestionsListPresenter. Nothing new is built, and
    // unlike the create methods no null check runs.
    return controller;
  }

  /** The web pages' presenter, built for this activity (it opens the file picker and customer support). */
  public final WebViewPresenter provideWebViewPresenter(BabyPlusWebViewController controller) {
    // Same pattern: the given controller is returned as its WebViewPresenter type, without a copy
    // or a null check.
    return controller;
  }

  /** Tell a friend's presenter, built for this activity (it starts the share). */
  public final TellFriendPresenter provideTellFriendPresenter(ScreenPresenter presenter) {
    // Same pattern: the given presenter is returned as a TellFriendPresenter, without a copy or a
    // null check.
    return presenter;
  }

  public final LabelSource createTimelineAdapter(RequestKey viewHolderFactory, AppSubComponent appSubComponent) {
    Intrinsics.checkNotNullParameter(viewHolderFactory, "viewHolderFactory");
    Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
    return new LabelSource(viewHolderFactory, appSubComponent);
  }

  public final LabelSource createHistoryAdapter(RequestKey viewHolderFactory, AppSubComponent appSubComponent) {
    Intrinsics.checkNotNullParameter(viewHolderFactory, "viewHolderFactory");
    Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
    return new LabelSource(viewHolderFactory, appSubComponent);
  }

  public final SoothingDataProvider createSleepingSoothingProvider(Context context, ScreenNavigator screenNavigator, BabyPlusAnalyticsTracker babyPlusAnalytics, DurationMeasurementParser2 durationWeekGraphParser, TimerPreferencesManager timerPreferencesManager, RxEventing rxEventing, ActionsDataProvider activeTimersDataProvider, BabyDataRepository babyRoomDatabaseManager, DialogNavigator dialogNavigator, NotificationScheduler notificationHandler, ActivityLauncher activityLauncher) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
    Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
    Intrinsics.checkNotNullParameter(durationWeekGraphParser, "durationWeekGraphParser");
    Intrinsics.checkNotNullParameter(timerPreferencesManager, "timerPreferencesManager");
    Intrinsics.checkNotNullParameter(rxEventing, "rxEventing");
    Intrinsics.checkNotNullParameter(activeTimersDataProvider, "activeTimersDataProvider");
    Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
    Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
    Intrinsics.checkNotNullParameter(notificationHandler, "notificationHandler");
    Intrinsics.checkNotNullParameter(activityLauncher, "activityLauncher");
    // Same argument order as the crying variant, with only TrackerType.SLEEPING changed.
    return new SoothingDataProvider(context, TrackerType.SLEEPING, durationWeekGraphParser, timerPreferencesManager, rxEventing, activeTimersDataProvider, screenNavigator, babyPlusAnalytics, babyRoomDatabaseManager, dialogNavigator, notificationHandler, activityLauncher);
  }
}
