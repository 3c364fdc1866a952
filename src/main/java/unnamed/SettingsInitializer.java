package unnamed;

import android.content.Context;

import com.hp.config.TestConfig;

/**
 * Connects the test settings (TestConfig, served by a test tool's content provider when one is
 * installed) and declares the settings the app reads from it. Without the tool every lookup gives
 * the caller's default.
 */
public final class SettingsInitializer {
    private static final String[] BOOLEAN_SETTINGS = {"ParseServerMode", "LogAnalytics",
            "VerboseAnalyticsLogs", "TestAnalyticsBucket", "FlushAnalyticsOnBackground",
            "FirebaseDeveloperMode", "ForceLoadOnlyAdExchangeAds", "ShowTestModeMessage",
            "SimulateParseIdMismatch"};

    private SettingsInitializer() {
    }

    public static void init(Context context) {
        TestConfig config = TestConfig.getInstance();
        if (!config.initialize(context)) {
            return;
        }
        for (String key : BOOLEAN_SETTINGS) {
            config.addBooleanVariable(key, key, false);
        }
        config.addIntegerVariable("TestPushNotifications", "TestPushNotifications", 0, 0, 100);
        config.addIntegerVariable("UserSessionNumber", "UserSessionNumber", 0, 0, 10000);
        config.addStringVariable("CMSEnvironment", "CMSEnvironment", "");
        config.pushVariables();
        config.registerLifecycle();
    }
}
