/*
 * Wraps Firebase Remote Config in one lazily created, process-wide instance that fetches and
 * activates values, reports the outcome to listeners, and reads values in several shapes.
 * fetchConfig allows one fetch at a time, activates on success, notifies every live listener with
 * success or failure, and keeps failure text in lastError. After registerLifecycle, each process
 * ON_START fetches again. Reads go to a key directly as a trimmed string, boolean or int, or
 * through resolveJsonPath, where the first path segment names a key and the rest step into its
 * JSON; failures return null or the caller's default.
 */
package com.hp.config;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DPRemoteConfig implements LifecycleObserver {

    /**
     * Volatile so that the double-checked creation in InstanceHolder.getOrCreate publishes a fully
     * built object to other threads.
     */
    public static volatile DPRemoteConfig instance;
    public static final InstanceHolder holder = new InstanceHolder();
    public static final InstanceHolder Companion = holder;

    /**
     * Set when a fetch starts and cleared on every completion path, success or failure; while it
     * is set, fetchConfig returns at once.
     */
    public boolean fetchInProgress;
    /**
     * When true, all keys are written to the log after each successful activation.
     */
    public boolean activateAfterFetch;
    public boolean activated;
    public boolean lifecycleObserverRegistered;
    public String statusMessage = "";
    public String lastError = "";

    /**
     * Used instead of fetchIntervalSeconds whenever developer mode is on, so cached values older
     * than one second are fetched again.
     */
    public final int developerFetchInterval; // seconds

    public int fetchIntervalSeconds;
    public final String notFoundPrefix;
    public final String invalidJsonPrefix;

    /**
     * Weak references, so registering does not keep a listener alive; entries whose listener was
     * collected are dropped by purgeStaleCallbacks.
     */
    public final ArrayList<WeakReference<ConfigListener>> callbacks;

    private DPRemoteConfig() {
        developerFetchInterval = 1;
        fetchIntervalSeconds = 3600;
        notFoundPrefix = "Key Not Found: ";
        invalidJsonPrefix = "Invalid Json in ";
        callbacks = new ArrayList<>();
    }

    public final void logError(String label) {
        // Intentionally does nothing.
    }

    public final void setActivateAfterFetch(boolean activate) {
        activateAfterFetch = activate;
    }

    public final void setFetchInterval(int seconds) {
        fetchIntervalSeconds = seconds;
    }


    public final synchronized void registerLifecycle() {
        // The flag keeps the observer from being added twice. If the process is already started,
        // the lifecycle delivers ON_START to the new observer at once, which starts a fetch.
        if (!lifecycleObserverRegistered) {
            ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
            lifecycleObserverRegistered = true;
        }
    }


    public final void purgeStaleCallbacks() {
        int i = 0;
        while (i < callbacks.size()) {
            ConfigListener cb = callbacks.get(i).get();
            if (cb == null) {
                // No increment after removal, because the next entry has shifted into index i.
                // Example: live, dead, dead, live ends as live, live.
                callbacks.remove(i);
                continue;
            }
            i++;
        }
    }


    public final synchronized void addCallback(ConfigListener callback, boolean notifyIfActivated) {
        // This immediate call comes before the duplicate check, so a listener that is already
        // registered is still called here.
        if (notifyIfActivated && isActivated()) {
            callback.onConfigUpdated(true);
        }
        for (WeakReference<ConfigListener> existing : callbacks) {
            ConfigListener cb = existing.get();
            // Compared by identity; a listener already present is not added a second time and the
            // purge below is skipped.
            if (cb == callback) return;
        }
        callbacks.add(new WeakReference<>(callback));
        purgeStaleCallbacks();
    }


    public final void notifyCallbacks(boolean success) {
        // Iterates over a copy, so a listener that adds a callback while being notified does not
        // disturb the loop.
        ArrayList<WeakReference<ConfigListener>> snapshot = new ArrayList<>(callbacks);
        for (WeakReference<ConfigListener> ref : snapshot) {
            ConfigListener cb = ref.get();
            if (cb != null) {
                cb.onConfigUpdated(success);
            }
        }
    }


    public interface ConfigListener {
        void onConfigUpdated(boolean success);
    }


    public final boolean isActivated() {
        return activated;
    }


    public final boolean isDeveloperMode() {
        // Read from TestConfig, not from remote config, under the key FirebaseDeveloperMode,
        // defaulting to false.
        return TestConfig.getInstance().getBoolean("FirebaseDeveloperMode", false);
    }


    public final synchronized void fetchConfig() {
        // A call during a running fetch is dropped; registered listeners still hear once, from the
        // running fetch.
        if (fetchInProgress) {
            return;
        }
        lastError = "";

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

        Task<Void> fetchTask = config.fetch(
                isDeveloperMode() ? developerFetchInterval
                        : fetchIntervalSeconds
        );

        fetchInProgress = true;

        fetchTask.addOnCompleteListener(completedFetch -> {
            if (completedFetch.isSuccessful()) {
                Task<Boolean> activateTask = config.activate();
                activateTask.addOnCompleteListener(activateTask2 -> {
                    if (activateTask2.isSuccessful()) {
                        // Listeners run before activated is set, so on the first activation a
                        // listener calling isActivated() still sees false.
                        notifyCallbacks(true);
                        if (activateAfterFetch) {
                            logAllKeys();
                        }
                        fetchInProgress = false;
                        activated = true;
                    } else {
                        // The exception text is kept, or an empty string when the task has none.
                        lastError =
                                activateTask2.getException() != null ? activateTask2.getException().toString()
                                        : "";
                        logError(
                                "Firebase Activate failed: "
                                        + lastError
                        );
                        notifyCallbacks(false);
                        fetchInProgress = false;
                    }
                });
            } else {
                lastError =
                        completedFetch.getException() != null ? completedFetch.getException().toString()
                                : "";
                logError("Firebase Fetch config failed: " + lastError);
                notifyCallbacks(false);
                fetchInProgress = false;
            }
        });
    }


    public final String getLastError() {
        return lastError;
    }


    /**
     * Firebase returns an empty string for a key with no value, so a missing key, a blank value
     * and any exception all yield null.
     */
    public final String getTrimmedValue(String key) {
        if (key == null) return null;
        try {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            String existingString = config.getString(key);
            if (existingString == null) {
                return null;
            }
            String trimmed = existingString.trim();
            if (trimmed.length() == 0) {
                return null;
            }
            return trimmed;
        } catch (Exception exception) {
        }
        return null;
    }


    public final String getStringOrDefault(String key, String defaultValue) {
        String value = getTrimmedValue(key);
        if (value != null) {
            return value;
        }
        return defaultValue;
    }


    public final String getString(String key) {
        Object value = resolveJsonPath(key);
        if (value == null) {
            return null;
        }
        String result = value instanceof String ? (String) value : null;
        if (result == null) {
            lastError = "Object should be string with path " + key;
            return null;
        }
        return result;
    }


    /**
     * True when the value comes from a fetched remote value or an in-app default; the static
     * source means neither exists for the key.
     */
    public final boolean hasKey(String key) {
        if (key == null) return false;

        try {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            String valueString = config.getString(key);
            return valueString != null
                    && config.getValue(key).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC;
        } catch (Exception e) {
            return false;
        }
    }


    public final boolean getBoolean(String key, boolean defaultValue) {
        try {
            if (key == null) return defaultValue;
            String trimmed = getTrimmedValue(key);
            if (trimmed == null) return defaultValue;
            if (trimmed.length() == 0) return defaultValue;
            // Only "true" in any case gives true; any other non-blank text, such as "yes" or "1",
            // gives false rather than the default.
            return trimmed.equalsIgnoreCase("true");
        } catch (Exception ex) {
            return defaultValue;
        }
    }


    public final int getInt(String key, int defaultValue) {
        try {
            if (key == null) return defaultValue;
            String trimmed = getTrimmedValue(key);
            if (trimmed == null) return defaultValue;
            if (trimmed.length() == 0) return defaultValue;
            // A value that is not a whole number in int range, such as "3.5", throws here and
            // yields the default.
            return Integer.parseInt(trimmed);
        } catch (Exception e) {
            return defaultValue;
        }
    }


    /**
     * Resolves a "/"-separated path: the first segment is a remote config key,
     * the remaining segments walk into its JSON value.
     */
    public final Object resolveJsonPath(String path) {
        if (path == null) {
            return null;
        }
        try {
            // The -1 limit keeps trailing empty segments, so "cfg/" gives two tokens and asks for
            // an empty-named member.
            List<String> tokens = Arrays.asList(path.split("/", -1));
            if (tokens.size() < 1) {
                return null;
            }
            String rootKey = tokens.get(0);
            String rootString = getStringOrDefault(rootKey, "");
            // A single segment returns the key's plain text, which is an empty string for a
            // missing key, a JSONArray for text starting with [, or otherwise a JSONObject.
            if (tokens.size() == 1 && !rootString.startsWith("{") && !rootString.startsWith("[")) {
                return rootString;
            }
            if (tokens.size() == 1 && rootString.startsWith("[")) {
                return new JSONArray(rootString);
            }
            // With more segments the root text must be a JSON object; anything else throws and is
            // reported with invalidJsonPrefix.
            JSONObject currentObject = new JSONObject(rootString);
            if (tokens.size() == 1) {
                return currentObject;
            }
            int i = 1;
            // Example: key cfg holding {"a":{"b":2}} and path cfg/a/b gives the Integer 2. A
            // missing member makes get throw, which also ends in the invalid-JSON message.
            while (i < tokens.size()) {
                String key = tokens.get(i);
                Object value = currentObject.get(key);
                if (i == tokens.size() - 1) {
                    return value;
                }
                currentObject = value instanceof JSONObject ? (JSONObject) value : null;
                if (currentObject == null) {
                    lastError = "Object should be string or dictionary with path " + path;
                    return null;
                }
                i++;
            }
            lastError = "Object should be string with path " + path;
            return null;
        } catch (Exception e) {
            lastError = invalidJsonPrefix + path;
            return null;
        }
    }


    public final JSONObject getJsonObject(String path) {
        // Takes the whole key, not a path, and tells a missing or blank value (notFoundPrefix)
        // apart from unparseable text (invalidJsonPrefix); an array value counts as unparseable.
        String rawString = getTrimmedValue(path);
        if (rawString == null) {
            lastError = notFoundPrefix + path;
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(rawString);
            return jsonObject;
        } catch (Exception e) {
            lastError = invalidJsonPrefix + path;
            return null;
        }
    }


    public final JSONArray getJsonArray(String path) {
        Object value = resolveJsonPath(path);
        if (value == null) return null;
        // Anything found that is not an array, such as a plain string, returns null with a
        // message.
        JSONArray result = value instanceof JSONArray ? (JSONArray) value : null;
        if (result == null) {
            lastError = "Object should be array with path " + path;
        }
        return result;
    }


    public final boolean getBooleanValue(String path, boolean defaultValue) {
        Object value = resolveJsonPath(path);
        if (value == null) return defaultValue;

        // Accepts a JSON boolean or the text true or false in any case; other values, including
        // JSON null, give the default.
        Boolean boolValue = value instanceof Boolean ? (Boolean) value : null;
        if (boolValue != null) return boolValue;

        String stringValue = value instanceof String ? (String) value : null;
        if (stringValue != null && stringValue.length() > 0) {
            if (isBooleanString(stringValue)) {
                return stringValue.equalsIgnoreCase("true");
            }
        }
        return defaultValue;
    }


    public final int getIntValue(String path, int defaultValue) {
        try {
            Object value = resolveJsonPath(path);
            // Only a JSON value parsed as Integer or numeric text counts; a JSON number such as
            // 2.5, or one beyond int range, comes back as another Number type and gives the
            // default.
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            if (intValue != null) return intValue;
            String stringValue = value instanceof String ? (String) value : null;
            if (stringValue != null) return Integer.parseInt(stringValue);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }


    /**
     * Runs on each process ON_START, only after registerLifecycle has added this observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForegrounded() {
        fetchConfig();
    }

    public final synchronized void logAllKeys() {

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Log.i("RemoteConfig", "RemoteConfig Keys");
        Set<String> keys = config.getKeysByPrefix("");
        for (String key : keys) {
            Log.i("RemoteConfig", "Key: " + key + " Value:" + getStringOrDefault(key, ""));
        }

    }

    public final boolean isBooleanString(String value) {
        return value.equalsIgnoreCase("true")
                || value.equalsIgnoreCase("false");

    }

    public static final DPRemoteConfig getCurrentInstance() {
        return instance;
    }

    public static final void setInstance(DPRemoteConfig instance) {
        DPRemoteConfig.instance = instance;
    }

    /**
     * Both this and getInstance create the instance on first use; getCurrentInstance can return
     * null before that.
     */
    public static final DPRemoteConfig requireInstance() {
        return holder.getOrCreate();
    }

    public static final DPRemoteConfig getInstance() {
        return holder.getOrCreate();
    }

    // The names the application uses for setting up and reading the config.
    public final void setMinimumFetchInterval(int seconds) {
        setFetchInterval(seconds);
    }

    /** In debug mode every key is logged after each fetch. */
    public final void setDebugMode(boolean debug) {
        setActivateAfterFetch(debug);
    }

    /** Registers the listener and fetches again each time the app comes to the foreground. */
    public final void initialize(ConfigListener listener, boolean notifyIfActivated) {
        addCallback(listener, notifyIfActivated);
        registerLifecycle();
    }

    public final void fetch() {
        fetchConfig();
    }

    public final String getString(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    public final JSONObject getJson(String key) {
        return getJsonObject(key);
    }

    /** A number at a key path, from a JSON number or a numeric string; else the default. */
    public final double getNumber(String path, double defaultValue) {
        // Example: a JSON number 2 gives 2.0 and the text "1e3" gives 1000.0; empty or non-numeric
        // text gives the default.
        Object value = resolveJsonPath(path);
        try {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            if (value instanceof String && ((String) value).length() > 0) {
                return Double.parseDouble((String) value);
            }
        } catch (NumberFormatException ignored) {
        }
        return defaultValue;
    }

    public static final class InstanceHolder {

        public InstanceHolder() {
        }

        public final DPRemoteConfig getInstance() {
            return getOrCreate();
        }

        public final DPRemoteConfig getOrCreate() {
            // Double-checked locking: the outer check skips the lock once created, and the inner
            // one stops two threads that both saw null from each creating an instance.
            if (getCurrentInstance() == null) {
                synchronized (DPRemoteConfig.class) {
                    if (getCurrentInstance() == null) {
                        setInstance(new DPRemoteConfig());
                    }
                }
            }
            return getCurrentInstance();
        }
    }
}
