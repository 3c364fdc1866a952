package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.hp.babyplus.baby20.ContextLifecycle;
import com.hp.babyplus.baby20.ForceUpdatePresenter;
import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.baby20.daryl.ExpandedVideoAdFragment;
import unnamed.DiaryListFragment;
import com.hp.babyplus.baby20.memories.diary.FragmentAddDiaryPhoto;
import com.hp.babyplus.baby20.memories.diary.ManualDiaryFragment;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayAnimatePresenter;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment;
import com.hp.babyplus.baby20.memories.memories.MemoriesAddEditFragment;
import com.hp.babyplus.baby20.memories.memories.MemoriesFragment;
import com.hp.babyplus.baby20.memories.teeth.TeethFragment;
import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormBasicDetailsFragment;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormPhotosFragment;
import com.hp.babyplus.baby20.more.appointments.AppointmentsFragment;
import com.hp.babyplus.baby20.more.base.ArticlesTabListFragment;
import com.hp.babyplus.baby20.more.sounds.BabyAudioPlayerPresenter;
import com.hp.babyplus.baby20.more.sounds.SoundPlayerFragment;
import com.hp.babyplus.baby20.more.sounds.soundUtils.CustomSeekBarForWhiteNoise;
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationPresenter;
import com.hp.babyplus.baby20.onboarding.relogin.ReLoginContainer;
import com.hp.babyplus.baby20.profile.ProfileFragment;
import com.hp.babyplus.baby20.profile.SettingsFragment;
import com.hp.babyplus.baby20.surveymanager.SurveyManager;
import com.hp.babyplus.baby20.timeline.CardsFeedFragment;
import com.hp.babyplus.baby20.timeline.TodayAdAndArticleExpandedFragment;
import com.hp.babyplus.baby20.tracking.appointments.ManualAppointmentsFragment;
import com.hp.babyplus.baby20.tracking.graph.GraphFragment;
import com.hp.babyplus.baby20.tracking.graph.GraphInteractor;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.growth.GrowthFragment;
import unnamed.GrowthHistoryFragment;
import com.hp.babyplus.baby20.tracking.growth.WHOGraphFragment;
import com.hp.babyplus.baby20.tracking.health.manual.ManualMedicineFragment;
import com.hp.babyplus.baby20.tracking.health.manual.ManualVaccineFragment;
import com.hp.babyplus.baby20.tracking.history.ExampleSchedule;
import com.hp.babyplus.baby20.tracking.timer.TimerPresenter;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.CustomDateView;
import com.hp.babyplus.baby20.utils.CustomDurationView;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerPresenter;
import com.hp.babyplus.baby20.tracking.history.TrackingHistoryPresenter;
import com.hp.babyplus.baby20.memories.yearbook.YearbookRepository;
import com.hp.babyplus.baby20.onboarding.OnBoardingLoginPresenter;

/**
 * Entry points into the object graph for screens, views and helpers. A method named inject takes
 * an instance built elsewhere and fills its fields. A method with a return type hands back a ready
 * instance. Callers must call inject before reading any injected field: in CloudConsentFragment,
 * for example, each field getter throws UninitializedPropertyAccessException while its field is
 * still unset.
 */
public interface AppSubComponent {

    void inject(YearbookFragment yearbookFragment);

    /**
     * Getters like this one return the object to the caller instead of writing it into a field.
     * Whether each call returns a new instance depends on the bindings behind this interface, not
     * on this declaration.
     */
    FaceADayAnimatePresenter getFaceADayAnimatePresenter();

    void inject(WebViewFragment webViewFragment);

    void inject(DiaryListFragment diaryListFragment);

    /**
     * When a custom view is inflated from layout XML, the inflater calls its constructor, so its
     * fields can only be filled afterwards through this method. The same holds for the other view
     * overloads here.
     */
    void inject(CustomDateTimeView customDateTimeView);

    void inject(GuidesListFragment guidesListFragment);

    void inject(FragmentCropImageContainer fragmentCropImageContainer);

    void inject(YearbookFormPhotosFragment yearbookFormPhotosFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(CardsFeedFragment cardsFeedFragment);

    /**
     * The receiver nested in MainActivity has its own overload, separate from
     * inject(MainActivity), so each call fills only that class's own fields.
     */
    void inject(MainActivity.NetworkReciever networkReciever);

    /**
     * Activities are created by the system rather than by their callers, so their fields are
     * filled after construction through this method.
     */
    void inject(MainActivity mainActivity);

    /**
     * Plain helper classes are injected the same way; whoever creates one must call this before
     * the helper uses its fields.
     */
    void inject(SurveyManager surveyManager);

    void inject(HealthFragment healthFragment);

    void inject(CloudConsentFragment cloudConsentFragment);

    void inject(FaceADayFragment faceADayFragment);

    void inject(ReLoginContainer reLoginContainer);

    void inject(ExpandedVideoAdFragment expandedVideoAdFragment);

    void inject(GraphFragment graphFragment);

    void inject(ManualDiaryFragment manualDiaryFragment);

    void inject(OnBoardingActivity onBoardingActivity);

    void inject(ManualVaccineFragment manualVaccineFragment);

    void inject(GrowthFragment growthFragment);

    void inject(TodayAdAndArticleExpandedFragment todayAdAndArticleExpandedFragment);

    void inject(FragmentAddDiaryPhoto fragmentAddDiaryPhoto);

    void inject(SoundPlayerFragment soundsFragment);

    void inject(SoundsFragment soundsFragment);

    void inject(LoginFragment loginFragment);

    ContextLifecycle getContextLifecycle();

    void inject(GrowthHistoryFragment growthHistoryFragment);

    void inject(MemoriesAddEditFragment memoriesAddEditFragment);

    void inject(TrackingMenuFragment trackingMenuFragment);

    void inject(MemoriesFragment memoriesFragment);

    void inject(CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise);

    /**
     * Returns GraphPresenter.PresenterFactory, so callers receive a factory rather than a
     * GraphPresenter itself.
     */
    GraphPresenter.PresenterFactory getGrowthIndicatorPresenterFactory();

    void inject(WHOGraphFragment whoGraphFragment);

    void inject(ManualAppointmentsFragment manualAppointmentsFragment);

    void inject(YearbookFormBasicDetailsFragment yearbookFormBasicDetailsFragment);

    ForceUpdatePresenter getForceUpdatePresenter();

    TimerPresenter getTimerPresenter();

    void inject(CustomDurationView customDurationView);

    void inject(ArticlesTabListFragment articlesTabListFragment);

    void inject(ProfileFragment profileFragment);

    /**
     * ActivityLauncher is injected like a screen, so an instance created without this call has its
     * fields unset.
     */
    void inject(ActivityLauncher activityLauncher);

    void inject(ManualMedicineFragment manualMedicineFragment);

    /**
     * The same rule as the other base overload applies: inject(this) written in
     * OnBoardingBaseFragment code reaches this overload, not a more specific one.
     */
    void inject(OnBoardingBaseFragment onBoardingBaseFragment);

    EmailVerificationPresenter getEmailVerificationPresenter();

    BabyAudioPlayerPresenter getBabyAudioPlayerPresenter();

    void inject(CustomDateView customDateView);

    void inject(TeethFragment teethFragment);

    void inject(StickerPickerFragment stickerPickerFragment);

    GraphInteractor getGraphInteractor();

    void inject(CustomAmountView customAmountView);

    void inject(AppointmentsFragment appointmentsFragment);

    void inject(ExampleSchedule exampleSchedule);

    /**
     * Members injection for any other object: fills the @Inject fields (and the empty service
     * fields) of its runtime class and of its app superclasses. The other inject... names below
     * are the forms some callers use for the same call.
     */
    void inject(Object target);

    void injectExpressingTab(Object target);

    void injectGridFragment(Object target);

    void injectOnBoarding(Object target);

    void injectPolicyUpdateFragment(Object target);

    void injectResetPassword(Object target);

    void injectEmptyTrackerFragment(Object target);

    void injectTakeSurveyFragment(Object target);

    void injectEmptyState(Object target);

    void g0(Object target);

    // Presenters of the screens, under the names their callers use.
    NursingTimerPresenter nursingTimerPresenter();

    ContextLifecycle contextLifecycle();

    FindFacePresenter findFacePresenter();

    ForceUpdatePresenter forceUpdatePresenter();

    MilestonePresenter2 g();

    OnBoardingBabyPresenter getBabyPlusView();

    ManualTrackerPresenter getPresenterFactory();

    ManualTrackerPresenter getManualPresenter();

    ManualTrackerPresenter presenter();

    ManualTrackerPresenter soothingManualPresenter();

    ManualTrackerPresenter soothingManualView();

    ManualTrackerPresenter manualTrackerPresenter();

    GraphPresenter.PresenterFactory graphPresenterFactory();

    TrackingHistoryPresenter growthHistoryPresenter();

    TrackingHistoryPresenter trackerHistory();

    GrowthRepository growthViewPresenter();

    ReloginPresenter reloginPresenter();

    VideoAdPresenter videoAdPresenter();

    YearbookRepository yearbookPresenter();

    SurveyPresenter takeSurveyPresenter();

    BabyAudioPlayerPresenter getSoundsPresenter();

    ArticleCardPresenter providePresenter();

    OnBoardingLoginPresenter getOnboardingLoginPresenter();

    /** Builds the view models the screens ask for (by viewModels) from this graph. */
    ViewModelProvider.Factory viewModelFactory();
}
