/*
 * Abstract holder of static int identifiers named after splash-screen attributes such as theme,
 * icon size, background and animation duration; it has no behavior.
 */
package unnamed;

public abstract class SplashScreenAttr {

    public static final int postSplashScreenTheme = 2130969665;

    public static final int splashScreenIconSize = 2130969833;

    public static final int windowSplashScreenAnimatedIcon = 2130970139;

    public static final int windowSplashScreenAnimationDuration = 2130970140;

    public static final int windowSplashScreenBackground = 2130970141;

    public static final int windowSplashScreenIconBackgroundColor = 2130970142;
}
