/*
 * Replaces whatever fragment is in a container with the given fragment in a single transaction.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentManagerExtensionsKt {
    public static final void replaceFragment(FragmentManager $this$replaceFragment, int containerId, Fragment fragment) {
        Intrinsics.checkNotNullParameter($this$replaceFragment, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        androidx.fragment.app.FragmentTransaction transaction = $this$replaceFragment.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        transaction.replace(containerId, fragment);
        // Once state is saved, a plain commit throws IllegalStateException, so the commit allows
        // state loss instead; the replacement may then be lost if the activity is recreated.
        if ($this$replaceFragment.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
