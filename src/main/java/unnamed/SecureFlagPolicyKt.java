/*
 * Reduces a three-state secure-flag policy to a boolean, falling back to the caller's default only
 * for Inherit.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

import kotlin.NoWhenBranchMatchedException;

public abstract class SecureFlagPolicyKt {

    /**
     * false  if `policy == SecureFlagPolicy.SecureOff`
     *    true if `policy == SecureFlagPolicy.SecureOn`
     *    [defaultPolicy] if `policy == SecureFlagPolicy.Inherit`
     */
    public static final boolean resolveSecureFlag(final SecureFlagPolicy policy, boolean defaultPolicy) {
        return switch (policy) {
            case SecureOff -> false;
            case SecureOn -> true;
            case Inherit -> defaultPolicy;
            // Any value outside the three cases throws NoWhenBranchMatchedException. A null policy
            // fails earlier, since switching on a null enum throws NullPointerException.
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}
