/*
 * Mutable email and password pair whose constructor and both setters reject null through Kotlin
 * parameter checks, which throw NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Credentials {

    public String email;
    public String password;

    public Credentials(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");

        this.email = email;
        this.password = password;
    }

    /**
     * Bit 1 of i replaces str with an empty email and bit 2 replaces str2 with an empty password,
     * so i = 3 ignores both arguments and i = 0 uses them as given.
     */
    public Credentials(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setEmail(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.email = str;
    }

    public final void setPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.password = str;
    }
}
