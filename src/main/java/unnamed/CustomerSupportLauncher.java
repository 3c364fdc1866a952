/*
 * Opens the help centre or contact-us page in a WebViewFragment through ScreenNavigator once
 * network connectivity is confirmed. The same isContactUs flag picks the title resource and is
 * passed to CustomerSupportInterface.buildSupportUrl, while launchMode goes through unchanged.
 * Without a connection the no-internet dialog is shown instead.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerSupportLauncher
{
    public final DialogNavigator dialogNavigator;
    public final CustomerSupportInterface customerSupportInterface;
    public final ScreenNavigator screenNavigator;
    
    public CustomerSupportLauncher(final DialogNavigator dialogNavigator, final CustomerSupportInterface customerSupportInterface, final ScreenNavigator screenNavigator) {
        Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
        Intrinsics.checkNotNullParameter(customerSupportInterface, "customerSupportInterface");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        this.dialogNavigator = dialogNavigator;
        this.customerSupportInterface = customerSupportInterface;
        this.screenNavigator = screenNavigator;
    }

    // Default-argument bridge: bit 2 defaults isContactUs to false, bit 4 defaults launchMode to 1
    public static void openSupport$default(final CustomerSupportLauncher launcher, final FragmentActivity fragmentActivity, final boolean isContactUs, final int launchMode, final int defaultsMask, final Object marker) {
        // For example, defaultsMask 6 calls openSupport(activity, false, 1) whatever values were
        // passed; marker is ignored.
        launcher.openSupport(fragmentActivity, (defaultsMask & 2) != 0 ? false : isContactUs, (defaultsMask & 4) != 0 ? 1 : launchMode);
    }

    public final void openSupport(final FragmentActivity fragmentActivity, final boolean isContactUs, final int launchMode) {
        // A null activity does nothing at all, not even the dialog.
        if (fragmentActivity != null) {
            if (!NetworkUtilsKt.isNetworkConnected(fragmentActivity)) {
                this.dialogNavigator.showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
                // Returning here means no fragment is shown while offline.
                return;
            }
            final int titleRes = isContactUs ? R.string.contact_us : R.string.help_centre;
            // No ad data: the page is the help centre's own.
            this.screenNavigator.showFragment(WebViewFragment.Companion.newInstance(titleRes, this.customerSupportInterface.buildSupportUrl(fragmentActivity, isContactUs), launchMode, true, null));
        }
    }
}
