/*
 * Static factory in the Dagger Factory style that builds an OnBoardingLoginPresenter from eleven
 * injected collaborators.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.RemoteDownloadHelper;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.onboarding.OnBoardingLoginPresenter;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.SpannableTextProcessor;
import dagger.internal.Factory;

/**
 * Abstract and without instance members, so it is used through the static create.
 */
public abstract class OnboardingFactory implements Factory {
    /**
     * Returns a new presenter on every call, with nothing cached; each argument is forwarded
     * unchanged in parameter order, so this order must keep matching the presenter's constructor.
     */
    public static OnBoardingLoginPresenter create(Context context,
                                                  ParseTasks parseTasks,
                                                  ScreenNavigator screenNavigator,
                                                  DialogNavigator dialogNavigator,
                                                  RxEventing rxEventing,
                                                  AppPreferences appPreferences,
                                                  SpannableTextProcessor spannableTextProcessor,
                                                  BabyDataRepository babyDataRepository,
                                                  RemoteDownloadHelper remoteDownloadHelper,
                                                  ApplicationUtils applicationUtils,
                                                  CustomerSupportLauncher customerSupportLauncher) {
        // Context comes first, then the task, navigation, eventing, preference, text, repository,
        // download, utility and support collaborators.
        return new OnBoardingLoginPresenter(context,
                parseTasks,
                        screenNavigator,
                        dialogNavigator,
                        rxEventing,
                        appPreferences,
                        spannableTextProcessor,
                        babyDataRepository,
                        remoteDownloadHelper,
                        applicationUtils,
                        customerSupportLauncher);
    }
}
