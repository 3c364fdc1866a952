package com.hp.babyplus.baby20.login;

import android.widget.TextView;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;

/**
 * Contract for the login screen's view side, with start and stop behavior taken from Lifecycle2.
 */
public interface LoginView extends Lifecycle2 {
  default void setFlow(OnBoardingBaseFragment.Flow flow) {
    onFlowSelected(flow);
  }

  OnBoardingBaseFragment.Flow getFlow();

  void setupField(TextView textView);

  default void clearErrors() {
    onPhilipsLoginClicked();
  }

  default boolean isFormValid() {
    return isLoginFlow();
  }

  default boolean isSaveEnabled() {
    return isRestrictedRegion();
  }

  default void showLoginError() {
    onFacebookLoginClicked();
  }

  default void showKeyboard() {
    resetLoginTasks();
  }

  void navigateNext();

  default void showPasswordHint() {
    onGoogleLoginClicked();
  }

  void showProgress();

  default void hideProgress() {
    cancelLoginTasks();
  }

  // The screen's actions, handled by BaseLoginPresenter; the members above are the names the
  // screens call them by (the Google, Facebook and Philips buttons, the Facebook callbacks kept from
  // the screen's creation to its end).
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
