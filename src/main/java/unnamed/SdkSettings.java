package unnamed;

import android.content.Context;

/**
 * Mutable settings holder. Intervals default to 3600, 3600, 1800 and 300 with units set by the
 * reader. maxQueue defaults to 65535 and maxEvents to 20. Fields left unset start at 0, false or
 * null, so enabled starts false.
 */
public final class SdkSettings {
    public String appKey = "";

    public String channel = "";

    public String userId = "";

    public double sessionLength = 3600.0;

    public double updateInterval = 3600.0;

    public double retryInterval = 1800.0;

    public double pauseInterval = 300.0;

    public int flushInterval;

    public int maxRetries;

    public boolean trackErrors = true;

    public boolean trackCrashes = true;

    public boolean trackLocation = true;

    public boolean trackPurchases = true;

    public boolean trackSessions = true;

    public boolean autoStart = true;

    public int maxEvents = 20;

    public Attributes attributes = new Attributes();

    public int threadCount = 1;

    public int maxQueue = 65535;

    public boolean debug;

    public boolean enabled;

    public boolean secure;

    public boolean encrypted;

    public boolean offline;

    public boolean paused;

    public LogLevel logLevel;

    public String deviceId;

    public String region;

    public boolean batching;

    public Storage storage;

    public AnalyticsUploader analyticsHandler;

    public AnalyticsTracker listener;

    public Preferences preferences;

    public AnalyticsClock policy;

    public Context context;

    public long startTime;

    public boolean enabledFlag;

    public final int getMaxQueue(){return maxQueue;}

    public final Storage getStorage(){return storage;}

    public final AnalyticsClock getPolicy(){return policy;}

    /**
     * Always returns null.
     */
    public final Unused getUnused(){return null;}

    public final Preferences getPreferences(){return preferences;}

    public final String getRegion(){return region;}

    public final boolean getBatching(){return batching;}

    public final AnalyticsUploader getAnalyticsHandler(){return analyticsHandler;}
}
