package com.hp.babyplus.baby20.login;

import android.widget.TextView;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;

/**
 * Contract for the login screen's view side, with start and stop behavior taken from Lifecycle2.
 */
public interface LoginView extends Lifecycle2 {
  void setFlow(OnBoardingBaseFragment.Flow flow);

  OnBoardingBaseFragment.Flow getFlow();

  void setupField(TextView textView);

  void clearErrors();

  boolean isFormValid();

  boolean isSaveEnabled();

  void showLoginError();

  void showKeyboard();

  void navigateNext();

  void showPasswordHint();

  void showProgress();

  void hideProgress();

  // The screen's actions, handled by BaseLoginPresenter.
  OnBoardingBaseFragment.Flow getLoginFlow();

  boolean isRestrictedRegion();

  boolean isLoginFlow();

  void onFlowSelected(OnBoardingBaseFragment.Flow flow);

  void onEmailContinueClicked();

  void onFacebookLoginClicked();

  void onGoogleLoginClicked();

  void onPhilipsLoginClicked();

  void resetLoginTasks();

  void cancelLoginTasks();

  public abstract class LoginViewHelper {

    /**
     * Both helpers just delegate to the shared Lifecycle2 defaults.
     */
    public static void onStart(LoginView loginView) {
      Lifecycle2.LifecycleDefaults.startLifecycle(loginView);
    }

    public static void onStop(LoginView loginView) {
      Lifecycle2.LifecycleDefaults.stopLifecycle(loginView);
    }
  }
}
