/*
 * Answers whether the build is a release build by comparing a fixed build-type string against
 * debug, ignoring case.
 */
package unnamed;

import java.util.Locale;

public final class BuildTypeChecker {
    public static final BuildTypeChecker instance = new BuildTypeChecker();

    public final boolean isReleaseBuild() {
        String buildType = "release";
        Locale locale = Locale.getDefault();
        String lowerCased = buildType.toLowerCase(locale);
        return !lowerCased.equalsIgnoreCase("debug");
    }
}
