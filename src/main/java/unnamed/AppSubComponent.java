package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.hp.babyplus.baby20.ContextLifecycle;

/**
 * Entry points into the object graph for screens, views and helpers. A method named inject takes
 * an instance built elsewhere and fills its fields. A method with a return type hands back a ready
 * instance. Callers must call inject before reading any injected field: in CloudConsentFragment,
 * for example, each field getter throws UninitializedPropertyAccessException while its field is
 * still unset.
 */
public interface AppSubComponent {

    ContextLifecycle getContextLifecycle();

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
    ContextLifecycle contextLifecycle();

    WebViewPresenter webViewPresenter();

    VideoAdPresenter videoAdPresenter();

    SwitchBabyItemsProvider switchBabyPresenter();

    SurveyPresenter takeSurveyPresenter();

    TellFriendPresenter tellFriendPresenter();

    com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerPresenter manualTrackerPresenter();

    com.hp.babyplus.baby20.tracking.timer.TimerPresenter timerPresenter();

    NursingTimerPresenter nursingTimerPresenter();

    com.hp.babyplus.baby20.tracking.graph.GraphPresenter.PresenterFactory graphPresenterFactory();

    com.hp.babyplus.baby20.tracking.history.TrackingHistoryPresenter trackerHistory();

    GrowthView growthViewPresenter();

    GrowthHistoryController growthHistoryPresenter();

    com.hp.babyplus.baby20.tracking.graph.GraphInteractor getGraphInteractor();

    AppointmentsNavigation appointmentsPresenter();

    ArticleCardPresenter providePresenter();

    QuestionsListPresenter provideQuestionsListPresenter();

    com.hp.babyplus.baby20.more.sounds.BabyAudioPlayerPresenter getSoundsPresenter();

    MemoriesPresenter provideMemoriesPresenter();
    com.hp.babyplus.baby20.memories.teeth.ToothEditView toothEditPresenter();
    DiaryListController diaryListPresenter();
    FindFacePresenter findFacePresenter();
    com.hp.babyplus.baby20.memories.faceaday.FaceADayAnimatePresenter faceADayPresenter();

    com.hp.babyplus.baby20.memories.yearbook.YearbookRepository yearbookPresenter();

    com.hp.babyplus.baby20.ForceUpdatePresenter forceUpdatePresenter();

    com.hp.babyplus.baby20.onboarding.OnBoardingLoginPresenter getLoginPresenter();

    com.hp.babyplus.baby20.onboarding.ResetPasswordPresenter resetPasswordPresenter();

    ReloginPresenter reloginPresenter();

    UserProfilePresenter getOnBoardingListener();

    OnBoardingBabyPresenter getBabyPlusView();

    /** Builds the view models the screens ask for (by viewModels) from this graph. */
    ViewModelProvider.Factory viewModelFactory();

    /** Builds the presenters of simple list screens. */
    default ListComponent listComponent() {
        return new ListComponent();
    }
}
