/*
 * Join-flow onboarding screen that starts at position 0. Moving next shows a fragment built for
 * the join flow, keeping this screen's hierarchy level and onboarding-entry flag.
 */
package com.hp.babyplus.baby20.onboarding;

public final class JoinFragment extends OnBoardingBaseFragment {

    @Override
    public void navigateNext() {
        getScreenNavigator().showFragment(Companion.createFragment(Flow.JOIN, getHierarchyLevel(), isEnteredFromOnboarding()));
    }

    @Override
    public int getFlowId() {
        return Flow.JOIN.getId();
    }

    @Override
    public int getStartPosition() {
        return 0;
    }

}
