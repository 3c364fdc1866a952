/*
 * Dialog listener whose positive answer uses ScreenNavigator to start OnBoardingActivity in a new
 * task and finish the current screen. Negative and neutral answers use the interface defaults.
 * DeleteUserTask attaches it to the reset-success dialog.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity;

public final class OnBoardingRedirectListener implements DialogNavigator.DialogNavigationListener {


    private final ScreenNavigator screenNavigator;

    public OnBoardingRedirectListener(ScreenNavigator screenNavigator) {
        this.screenNavigator = screenNavigator;

    }

    @Override
    public void onNegative() {
        DialogNavigator.DialogNavigationListener.DefaultImpls.onNegative(this);
    }

    @Override
    public void onNeutral() {
        DialogNavigator.DialogNavigationListener.DefaultImpls.onNeutral(this);
    }

    @Override
    public void onPositive() {

        this.screenNavigator.startNewTaskAndFinish(OnBoardingActivity.class);

    }

}
