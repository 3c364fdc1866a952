package unnamed;

import com.hp.babyplus.baby20.AppBaseFragment;
import com.hp.babyplus.baby20.AppEntryActivity;
import com.hp.babyplus.baby20.AppStartupHelper;
import com.hp.babyplus.baby20.ContextLifecycle;
import com.hp.babyplus.baby20.ForceUpdatePresenter;
import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.baby20.daryl.ExpandedVideoAdFragment;
import com.hp.babyplus.baby20.memories.diary.DiaryEntryFragment;
import unnamed.DiaryListFragment;
import com.hp.babyplus.baby20.memories.diary.FragmentAddDiaryPhoto;
import com.hp.babyplus.baby20.memories.diary.ManualDiaryFragment;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayAnimatePresenter;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayCameraFragment;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayListFragment;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayPhotoFragment;
import com.hp.babyplus.baby20.memories.faceaday.FaceADaySettingsFragment;
import com.hp.babyplus.baby20.memories.memories.MemoriesAddEditFragment;
import com.hp.babyplus.baby20.memories.memories.MemoriesFragment;
import com.hp.babyplus.baby20.memories.teeth.TeethChartFragment;
import com.hp.babyplus.baby20.memories.teeth.TeethFragment;
import com.hp.babyplus.baby20.memories.teeth.ToothGridPresenter;
import com.hp.babyplus.baby20.memories.teeth.ToothTrackerPresenter;
import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment;
import com.hp.babyplus.baby20.memories.yearbook.YearbookPageFragment;
import com.hp.babyplus.baby20.memories.yearbook.YearbookPresenter;
import com.hp.babyplus.baby20.memories.yearbook.YearbookPreviewFragment;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormBasicDetailsFragment;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormFragment;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormPhotosFragment;
import com.hp.babyplus.baby20.more.appointments.AppointmentsFragment;
import com.hp.babyplus.baby20.more.base.ArticlesTabListFragment;
import com.hp.babyplus.baby20.more.sounds.BabyAudioPlayerPresenter;
import com.hp.babyplus.baby20.more.sounds.SoundPlayerFragment;
import com.hp.babyplus.baby20.more.sounds.soundUtils.CustomSeekBarForWhiteNoise;
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;
import com.hp.babyplus.baby20.onboarding.OnBoardingFlowFactory;
import com.hp.babyplus.baby20.onboarding.OnBoardingLoginFragment;
import com.hp.babyplus.baby20.onboarding.OnBoardingPresenter;
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationPresenter;
import com.hp.babyplus.baby20.onboarding.relogin.ReLoginContainer;
import com.hp.babyplus.baby20.profile.BabyProfileFragment;
import com.hp.babyplus.baby20.profile.ProfileEditFragment;
import com.hp.babyplus.baby20.profile.ProfileFragment;
import com.hp.babyplus.baby20.profile.SettingsFragment;
import com.hp.babyplus.baby20.profile.UserProfileFragment;
import com.hp.babyplus.baby20.surveymanager.SurveyManager;
import com.hp.babyplus.baby20.timeline.CardsFeedFragment;
import com.hp.babyplus.baby20.timeline.TodayAdAndArticleExpandedFragment;
import com.hp.babyplus.baby20.tracking.appointments.ManualAppointmentsFragment;
import com.hp.babyplus.baby20.tracking.graph.GraphDetailFragment;
import com.hp.babyplus.baby20.tracking.graph.GraphFragment;
import com.hp.babyplus.baby20.tracking.graph.GraphInteractor;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.growth.GrowthFragment;
import unnamed.GrowthHistoryFragment;
import com.hp.babyplus.baby20.tracking.growth.WHOGraphFragment;
import com.hp.babyplus.baby20.tracking.health.manual.ManualMedicineFragment;
import com.hp.babyplus.baby20.tracking.health.manual.ManualVaccineFragment;
import com.hp.babyplus.baby20.tracking.history.ExampleSchedule;
import com.hp.babyplus.baby20.tracking.history.HistoryPresenter;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualSoothingDialog;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualSoothingEditFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualSoothingFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualSoothingListFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualSoothingPresenter;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualSoothingTimerFragment;
import com.hp.babyplus.baby20.tracking.timer.TimerPresenter;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.CustomDateView;
import com.hp.babyplus.baby20.utils.CustomDurationView;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;

/**
 * Entry points into the object graph for screens, views and helpers. A method named inject takes
 * an instance built elsewhere and fills its fields. A method with a return type hands back a ready
 * instance. Callers must call inject before reading any injected field: in CloudConsentFragment,
 * for example, each field getter throws UninitializedPropertyAccessException while its field is
 * still unset.
 */
public interface AppSubComponent {
    /**
     * The overload is chosen at compile time from the argument's static type. A subclass passed
     * through a variable typed as one of the listed supertypes reaches that supertype's overload,
     * so only the supertype's fields are filled. A type with no overload of its own and no listed
     * supertype does not compile.
     */
    void inject(FeedingFragment feedingFragment);

    void inject(DiaperFragment diaperFragment);

    void inject(YearbookFragment yearbookFragment);

    /**
     * Getters like this one return the object to the caller instead of writing it into a field.
     * Whether each call returns a new instance depends on the bindings behind this interface, not
     * on this declaration.
     */
    FaceADayAnimatePresenter getFaceADayAnimatePresenter();

    void inject(SleepFragment sleepFragment);

    void inject(ManualSoothingDialog manualSoothingDialog);

    void inject(WebViewFragment webViewFragment);

    NotificationsPresenter getNotificationsPresenter();

    void inject(MilestonesFragment milestonesFragment);

    PhotoPickerPresenter getPhotoPickerPresenter();

    void inject(DiaryListFragment diaryListFragment);

    void inject(PumpingFragment pumpingFragment);

    /**
     * When a custom view is inflated from layout XML, the inflater calls its constructor, so its
     * fields can only be filled afterwards through this method. The same holds for the other view
     * overloads here.
     */
    void inject(CustomDateTimeView customDateTimeView);

    void inject(GuidesListFragment guidesListFragment);

    void inject(GuideDetailFragment guideDetailFragment);

    void inject(FragmentCropImageContainer fragmentCropImageContainer);

    void inject(NotificationsFragment notificationsFragment);

    void inject(TrackerFragment trackerFragment);

    void inject(NotificationSettingsFragment notificationSettingsFragment);

    MilestonesPresenter getMilestonesPresenter();

    void inject(ProfileEditFragment profileEditFragment);

    void inject(ChildSelectorFragment childSelectorFragment);

    void inject(YearbookFormPhotosFragment yearbookFormPhotosFragment);

    void inject(PhotoPickerFragment photoPickerFragment);

    void inject(SettingsFragment settingsFragment);

    LoginPresenter getLoginPresenter();

    void inject(CardsFeedFragment cardsFeedFragment);

    PhotoEditPresenter getPhotoEditPresenter();

    void inject(UnitSettingsFragment unitSettingsFragment);

    /**
     * The receiver nested in MainActivity has its own overload, separate from
     * inject(MainActivity), so each call fills only that class's own fields.
     */
    void inject(MainActivity.NetworkReciever networkReciever);

    void inject(DataExportFragment dataExportFragment);

    UnitSettingsPresenter getUnitSettingsPresenter();

    void inject(FaceADayPhotoFragment faceADayPhotoFragment);

    PhotoGalleryPresenter getPhotoGalleryPresenter();

    HistoryPresenter getHistoryPresenter();

    /**
     * Activities are created by the system rather than by their callers, so their fields are
     * filled after construction through this method.
     */
    void inject(MainActivity mainActivity);

    void inject(VideoPlayerFragment videoPlayerFragment);

    void inject(MilestoneDetailFragment milestoneDetailFragment);

    /**
     * Plain helper classes are injected the same way; whoever creates one must call this before
     * the helper uses its fields.
     */
    void inject(SurveyManager surveyManager);

    TrackerPresenter getTrackerPresenter();

    void inject(TrackerHistoryFragment trackerHistoryFragment);

    VideoPlayerPresenter getVideoPlayerPresenter();

    ToothTrackerPresenter getToothTrackerPresenter();

    void inject(HealthFragment healthFragment);

    MilestoneDetailPresenter getMilestoneDetailPresenter();

    void inject(NotesFragment notesFragment);

    GuidesPresenter getGuidesPresenter();

    void inject(CloudConsentFragment cloudConsentFragment);

    void inject(GalleryFragment galleryFragment);

    AboutPresenter getAboutPresenter();

    void inject(FaceADayFragment faceADayFragment);

    /**
     * Shared base overload. A call of inject(this) written inside AppBaseFragment always lands
     * here, whatever the concrete subclass is, because this has the static type AppBaseFragment at
     * that point.
     */
    void inject(AppBaseFragment appBaseFragment);

    void inject(UserAccountFragment userAccountFragment);

    void inject(AboutFragment aboutFragment);

    void inject(GrowthChartFragment growthChartFragment);

    void inject(ReLoginContainer reLoginContainer);

    void inject(GuideCategoryFragment guideCategoryFragment);

    void inject(DeleteDataFragment deleteDataFragment);

    void inject(ExpandedVideoAdFragment expandedVideoAdFragment);

    void inject(GraphFragment graphFragment);

    void inject(NotificationItemView notificationItemView);

    void inject(LanguageFragment languageFragment);

    void inject(DiaryEntryFragment diaryEntryFragment);

    void inject(ManualDiaryFragment manualDiaryFragment);

    UnitConversionPresenter getUnitConversionPresenter();

    void inject(OnBoardingActivity onBoardingActivity);

    void inject(ManualVaccineFragment manualVaccineFragment);

    void inject(GrowthFragment growthFragment);

    void inject(TodayAdAndArticleExpandedFragment todayAdAndArticleExpandedFragment);

    SearchPresenter getSearchPresenter();

    void inject(FragmentAddDiaryPhoto fragmentAddDiaryPhoto);

    void inject(SoundPlayerFragment soundsFragment);

    void inject(SoundsFragment soundsFragment);

    void inject(TeethChartFragment teethChartFragment);

    void inject(LoginFragment loginFragment);

    void inject(SignUpFragment signUpFragment);

    SleepPresenter getSleepPresenter();

    ContextLifecycle getContextLifecycle();

    void inject(GrowthHistoryFragment growthHistoryFragment);

    MilestoneCardPresenter getMilestoneCardPresenter();

    void inject(MilestoneListFragment milestoneListFragment);

    DevelopmentPresenter getDevelopmentPresenter();

    void inject(MemoriesAddEditFragment memoriesAddEditFragment);

    void inject(SearchFragment searchFragment);

    void inject(BabyInfoFragment babyInfoFragment);

    void inject(NotificationListFragment notificationListFragment);

    void inject(TrackingMenuFragment trackingMenuFragment);

    void inject(ManualSoothingFragment manualSoothingFragment);

    void inject(MemoriesFragment memoriesFragment);

    void inject(CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise);

    void inject(ManualSoothingEditFragment manualSoothingEditFragment);

    void inject(MilestoneEditFragment milestoneEditFragment);

    ToothGridPresenter getToothGridPresenter();

    GrowthChartPresenter getGrowthChartPresenter();

    void inject(AppEntryActivity appEntryActivity);

    void inject(MilestoneCardView milestoneCardView);

    void inject(PasswordResetFragment passwordResetFragment);

    /**
     * Returns GraphPresenter.Factory, so callers receive a factory rather than a GraphPresenter
     * itself.
     */
    GraphPresenter.Factory getGrowthIndicatorPresenterFactory();

    void inject(FaceADaySettingsFragment faceADaySettingsFragment);

    void inject(FaceADayCameraFragment faceADayCameraFragment);

    void inject(WHOGraphFragment whoGraphFragment);

    OnBoardingPresenter getOnBoardingPresenter();

    void inject(PhotoEditFragment photoEditFragment);

    PasswordPresenter getPasswordPresenter();

    void inject(HealthHistoryFragment healthHistoryFragment);

    void inject(ManualAppointmentsFragment manualAppointmentsFragment);

    void inject(YearbookFormBasicDetailsFragment yearbookFormBasicDetailsFragment);

    ManualSoothingPresenter getManualSoothingPresenter();

    ForceUpdatePresenter getForceUpdatePresenter();

    TimerPresenter getTimerPresenter();

    void inject(TrackerSummaryFragment trackerSummaryFragment);

    void inject(AccountFragment accountFragment);

    void inject(SubscriptionFragment subscriptionFragment);

    void inject(YearbookPreviewFragment yearbookPreviewFragment);

    void inject(GraphDetailFragment graphDetailFragment);

    AlbumPresenter getAlbumPresenter();

    StickerPresenter getStickerPresenter();

    SubscriptionPresenter getSubscriptionPresenter();

    void inject(BabyDetailsFragment babyDetailsFragment);

    void inject(SleepTimerFragment sleepTimerFragment);

    void inject(CustomDurationView customDurationView);

    void inject(TrackerEditFragment trackerEditFragment);

    void inject(NewsFragment newsFragment);

    void inject(ArticlesTabListFragment articlesTabListFragment);

    void inject(VideoListFragment videoListFragment);

    void inject(BabyListFragment babyListFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(UserProfileFragment userProfileFragment);

    void inject(TimelineFragment timelineFragment);

    YearbookPresenter getYearbookPresenter();

    void inject(ProfileFragment profileFragment);

    void inject(YearbookPageFragment yearbookPageFragment);

    void inject(ManualSoothingTimerFragment manualSoothingTimerFragment);

    VideoListPresenter getVideoListPresenter();

    /**
     * ActivityLauncher is injected like a screen, so an instance created without this call has its
     * fields unset.
     */
    void inject(ActivityLauncher activityLauncher);

    SharingPresenter getSharingPresenter();

    void inject(WeeklyUpdateFragment weeklyUpdateFragment);

    void inject(ManualMedicineFragment manualMedicineFragment);

    void inject(ImageViewerFragment imageViewerFragment);

    /**
     * The same rule as the other base overload applies: inject(this) written in
     * OnBoardingBaseFragment code reaches this overload, not a more specific one.
     */
    void inject(OnBoardingBaseFragment onBoardingBaseFragment);

    EmailVerificationPresenter getEmailVerificationPresenter();

    void inject(SleepHistoryFragment sleepHistoryFragment);

    BabyAudioPlayerPresenter getBabyAudioPlayerPresenter();

    void inject(OnBoardingLoginFragment onBoardingLoginFragment);

    void inject(CustomDateView customDateView);

    void inject(YearbookFormFragment yearbookFormFragment);

    void inject(TeethFragment teethFragment);

    void inject(SharingFragment sharingFragment);

    void inject(TrackerListFragment trackerListFragment);

    void inject(StickerPickerFragment stickerPickerFragment);

    FeedbackPresenter getFeedbackPresenter();

    void inject(FaceADayListFragment faceADayListFragment);

    GraphInteractor getGraphInteractor();

    void inject(BabyProfileFragment babyProfileFragment);

    void inject(CustomAmountView customAmountView);

    void inject(AppointmentsFragment appointmentsFragment);

    void inject(AlbumFragment albumFragment);

    void inject(DevelopmentFragment developmentFragment);

    void inject(ExampleSchedule exampleSchedule);

    void inject(AppStartupHelper appStartupHelper);

    OnBoardingFlowFactory getOnBoardingFlowFactory();

    void inject(TrackerOverviewFragment trackerOverviewFragment);

    void inject(MilestoneTimelineFragment milestoneTimelineFragment);

    void inject(PrivacyFragment privacyFragment);

    void inject(ReminderFragment reminderFragment);

    LanguagePresenter getLanguagePresenter();

    void inject(ManualSoothingListFragment manualSoothingListFragment);

    void inject(FamilySharingFragment familySharingFragment);

    /**
     * A new screen that needs fields needs a new overload here. Without one, its inject call falls
     * back to a supertype overload or fails to compile.
     */
    void inject(PregnancyFragment pregnancyFragment);
}
