/*
 * Holds a login outcome: the access token, an optional authentication token, and the sets of
 * permissions granted and denied in the latest request. The constructor rejects null for
 * everything except the authentication token. equals, hashCode and toString all cover the same
 * four fields, so two results compare equal only when every field matches.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResult {
    public final AccessToken accessToken;
    public final AuthenticationToken authenticationToken;
    public final Set recentlyGrantedPermissions;
    public final Set recentlyDeniedPermissions;

    /**
     * The sets are stored by reference, so later changes by the caller show through this object
     * and its hash code.
     */
    public LoginResult(AccessToken accessToken, AuthenticationToken authenticationToken, Set recentlyGrantedPermissions, Set recentlyDeniedPermissions) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(recentlyGrantedPermissions, "recentlyGrantedPermissions");
        Intrinsics.checkNotNullParameter(recentlyDeniedPermissions, "recentlyDeniedPermissions");
        this.accessToken = accessToken;
        this.authenticationToken = authenticationToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
        this.recentlyDeniedPermissions = recentlyDeniedPermissions;
    }

    public final AccessToken getAccessToken() {
        return this.accessToken;
    }

    public final Set getRecentlyGrantedPermissions() {
        return this.recentlyGrantedPermissions;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoginResult)) {
            return false;
        } else {
            LoginResult otherResult = (LoginResult)other;
            // Set equality compares elements, not order or implementation.
            if (!Intrinsics.areEqual(this.accessToken, otherResult.accessToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.authenticationToken, otherResult.authenticationToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recentlyGrantedPermissions, otherResult.recentlyGrantedPermissions)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.recentlyDeniedPermissions, otherResult.recentlyDeniedPermissions);
            }
        }
    }

    public int hashCode() {
        // A 31-multiplier hash over the fields in constructor order; a null authentication token
        // contributes 0, which matches equals, where Intrinsics.areEqual treats two nulls as
        // equal.
        int result = this.accessToken.hashCode() * 31;
        AuthenticationToken token = this.authenticationToken;
        int tokenHash;
        if (token == null) {
            tokenHash = 0;
        } else {
            tokenHash = token.hashCode();
        }

        return ((result + tokenHash) * 31 + this.recentlyGrantedPermissions.hashCode()) * 31 + this.recentlyDeniedPermissions.hashCode();
    }

    public String toString() {
        return "LoginResult(accessToken=" + this.accessToken + ", authenticationToken=" + this.authenticationToken + ", recentlyGrantedPermissions=" + this.recentlyGrantedPermissions + ", recentlyDeniedPermissions=" + this.recentlyDeniedPermissions + ')';
    }
}
