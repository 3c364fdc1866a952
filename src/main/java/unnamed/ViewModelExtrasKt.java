/*
 * Returns the owner's default creation extras when the owner is a c, else the constant ro0.a.b; a
 * null owner is rejected.
 */
package unnamed;

import androidx.lifecycle.c;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelExtrasKt {

    public static final ro0 getDefaultExtras(ViewModelStoreOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (owner instanceof c) {
            return ((c) owner).getDefaultViewModelCreationExtras();
        }
        return ro0.a.b;
    }
}
