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
        androidx.fragment.app.k transaction = $this$replaceFragment.q();
        Intrinsics.f(transaction, "beginTransaction(...)");
        transaction.q(containerId, fragment);
        if ($this$replaceFragment.T0()) {
            transaction.j();
        } else {
            transaction.i();
        }
    }
}
