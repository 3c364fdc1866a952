/*
 * A fragment that runs the account-deletion screen, hiding the toolbar and the bottom navigation.
 * Most toolbar and navigation queries are passed to BackHandlingFragment.BaseViewHelper, and a few
 * are fixed here. The back key is handled by moving the inherited state field from the alternate
 * state back to the initial one. The Companion builds instances whose argument bundles select
 * between the normal deletion flow and the UDI deletion flow.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.hp.babyplus.baby20.more.guides.Article;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeleteAccountFragment extends AccountDeletionFragment implements BackHandlingFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts false. isToolbarHidden returns this flag as it stands.
     */
    public boolean accountDeleted;

    @Override
    public int getToolbarVisibility() {
        return View.GONE;
    }

    @Override
    public void onCloseClicked() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onNavigateBack() {
        BackHandlingFragment.BaseViewHelper.onNavigateBack(this);
    }

    @Override
    public Article getArticle() {
        return BackHandlingFragment.BaseViewHelper.getArticle(this);
    }

    @Override
    public int getTitleRes() {
        return BackHandlingFragment.BaseViewHelper.getTitleRes(this);
    }

    @Override
    public boolean isBackButtonVisible() {
        return BackHandlingFragment.BaseViewHelper.isBackButtonVisible(this);
    }

    @Override
    public int getBackIconRes() {
        return BackHandlingFragment.BaseViewHelper.getBackIconRes(this);
    }

    @Override
    public int getHierarchyLevel() {
        // A fixed level of 1, not taken from the helper like the other queries.
        return 1;
    }

    @Override
    public int getBackgroundColorRes() {
        return BackHandlingFragment.BaseViewHelper.getBackgroundColorRes(this);
    }

    // Returns to the initial state when the alternate state is showing; otherwise the back press is not consumed.
    @Override
    public boolean onBackPressed() {
        Integer num = (Integer) getStateField().get();
        int alternateState = getAlternateState();
        // A null state counts as "not alternate", so the press is left for the host to handle.
        if (num == null || num.intValue() != alternateState) {
            return false;
        }
        // Setting the state consumes the press. The screen goes back one step inside the fragment
        // instead of leaving it.
        getStateField().set(getInitialState());
        return true;
    }

    @Override
    public boolean isCloseButtonVisible() {
        return BackHandlingFragment.BaseViewHelper.isCloseButtonVisible(this);
    }

    @Override
    public boolean isToolbarHidden() {
        return this.accountDeleted;
    }

    @Override
    public int getStatusBarColorRes() {
        return BackHandlingFragment.BaseViewHelper.getStatusBarColorRes(this);
    }

    @Override
    public int getBottomNavigationVisibility() {
        return View.GONE;
    }

    public static final class Companion {
        /**
         * Kotlin's synthetic marker constructor. It does nothing except call the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * z becomes is_from_login_screen and z2 becomes is_account_delete, and current_app is
         * always "bplus".
         */
        public final DeleteAccountFragment newInstance(boolean z, boolean z2) {
            DeleteAccountFragment deleteAccountFragment = new DeleteAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_login_screen", z);
            bundle.putBoolean("is_account_delete", z2);
            bundle.putString("current_app", "bplus");
            deleteAccountFragment.setArguments(bundle);
            return deleteAccountFragment;
        }

        /**
         * Sets both deletion flags to true but puts neither is_from_login_screen nor current_app
         * in the bundle.
         */
        public final DeleteAccountFragment newUdiDeletionInstance() {
            DeleteAccountFragment deleteAccountFragment = new DeleteAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_account_delete", true);
            bundle.putBoolean("is_udi_account_deletion_flow", true);
            deleteAccountFragment.setArguments(bundle);
            return deleteAccountFragment;
        }
    }
}
