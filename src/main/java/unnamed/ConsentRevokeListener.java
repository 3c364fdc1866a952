/*
 * Dialog listener that pops the back stack on a positive answer, but only when built with
 * shouldPopBackStack true. Negative and neutral answers go to the interface's default handlers.
 * The ContextHolder2 argument is accepted but not stored.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;

public final class ConsentRevokeListener implements DialogNavigator.DialogNavigationListener {
    private final boolean shouldPopBackStack;

    private final ScreenNavigator screenNavigator;

    public ConsentRevokeListener(boolean shouldPopBackStack, ScreenNavigator navigator, ContextHolder2 te) {
        this.shouldPopBackStack = shouldPopBackStack;
        this.screenNavigator = navigator;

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

        if (shouldPopBackStack) {
            screenNavigator.popBackStack();
        }
    }
}
