/*
 * Login-flow onboarding screen that starts at position 0. Moving next shows a fragment built for
 * the login flow, keeping the same hierarchy level and onboarding-entry flag.
 */
package com.hp.babyplus.baby20.onboarding;

public final class LoginFragment extends OnBoardingBaseFragment {

    @Override
    public void navigateNext() {
        getScreenNavigator().showFragment(Companion.createFragment(Flow.LOGIN, getHierarchyLevel(), isEnteredFromOnboarding()));
    }

    @Override
    public int getFlowId() {
        return Flow.LOGIN.getId();
    }

    @Override
    public int getStartPosition() {
        return 0;
    }
}
