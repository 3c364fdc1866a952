package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentManagerExtensionsKt {
    /**
     * Replaces whatever is in containerId with fragment. Which of two calls ends the transaction
     * depends on the manager's T0() result.
     */
    public static final void replaceFragment(FragmentManager $this$replaceFragment, int containerId, Fragment fragment) {
        Intrinsics.g($this$replaceFragment, "<this>");
        Intrinsics.g(fragment, "fragment");
        androidx.fragment.app.FragmentTransaction transaction = $this$replaceFragment.beginTransaction();
        Intrinsics.f(transaction, "beginTransaction(...)");
        transaction.replace(containerId, fragment);
        if ($this$replaceFragment.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
