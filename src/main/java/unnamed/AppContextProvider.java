package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/**
 * The Facebook SDK's settings, under the names the app's copies of its internals use; hands on to
 * FacebookSdk.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static void setAppId(String applicationId) {
        FacebookSdk.setApplicationId(applicationId);
    }

    public static void setClientToken(String clientToken) {
        FacebookSdk.setClientToken(clientToken);
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        FacebookSdk.setAutoLogAppEventsEnabled(enabled);
    }

    public static void setAdvertiserIdCollectionEnabled(boolean enabled) {
        FacebookSdk.setAdvertiserIDCollectionEnabled(enabled);
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }

    public static Context getApplicationContext() {
        return FacebookSdk.getApplicationContext();
    }

    public static String getApiVersion() {
        return FacebookSdk.getGraphApiVersion();
    }

    public static long getProgressThreshold() {
        return FacebookSdk.getOnProgressThreshold();
    }
}
