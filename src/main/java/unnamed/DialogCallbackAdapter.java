/*
 * Listens for dialog button events and forwards positive, negative and neutral to
 * DialogNavigationListener.DefaultImpls, so every button gets only the interface's default
 * handling.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;

public final class DialogCallbackAdapter implements DialogNavigator.DialogNavigationListener {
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
