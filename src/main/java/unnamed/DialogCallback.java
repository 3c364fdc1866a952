package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;

/**
 * Listener for the error dialog. Each button only forwards to its own default implementation in
 * the interface.
 */
public final class DialogCallback implements DialogNavigator.DialogNavigationListener {
    @Override
    public void onPositive() {
        DialogNavigator.DialogNavigationListener.DefaultImpls.onPositive(this);
    }

    @Override
    public void onNegative() {
        DialogNavigator.DialogNavigationListener.DefaultImpls.onNegative(this);
    }

    @Override
    public void onNeutral() {
        DialogNavigator.DialogNavigationListener.DefaultImpls.onNeutral(this);
    }
}
