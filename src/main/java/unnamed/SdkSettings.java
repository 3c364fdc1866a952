package unnamed;

import android.content.Context;

/**
 * Mutable settings holder. Intervals default to 3600, 3600, 1800 and 300 with units set by the
 * reader. maxQueue defaults to 65535 and maxEvents to 20. Fields left unset start at 0, false or
 * null, so enabled starts false.
 */
public final class SdkSettings {
    /** The S3 bucket the analytics files go to. */
    public String bucketKey = "";

    public String accessKey = "";

    public double sessionLength = 3600.0;

    public double updateInterval = 3600.0;

    public double retryInterval = 1800.0;

    /** Seconds in the background after which the next foreground starts a new session. */
    public double sessionStitchTime = 300.0;

    /** DPAnalytics.FLAG_* bits: the platforms that are set up. */
    public int options;

    /** DPAnalytics.FLAG_* bits: the platforms an event goes to unless it names its own. */
    public int initialOptions;

    public int maxRetries;

    public boolean trackErrors = true;

    public boolean trackCrashes = true;

    public boolean trackLocation = true;

    public boolean trackPurchases = true;

    public boolean verboseLogs;

    public boolean autoStart = true;

    public int maxEvents = 20;

    public Attributes attributes = new Attributes();

    public int threadCount = 1;

    public int maxQueue = 65535;

    /** Uploads nothing, unless testBucket is set too. */
    public boolean testMode;

    public boolean enabled;

    public boolean secure;

    public boolean encrypted;

    public boolean testBucket;

    public boolean paused;

    public CrashReporter errorReporter;

    /** The JSON of the dynamic analytics configuration (remote config). */
    public String remoteConfiguration;

    public String region;

    /** The S3 server the files are uploaded to; with none they stay queued. */
    public String endpoint;

    /** Closed data sessions are uploaded (to the endpoint). */
    public boolean batching = true;

    public Storage storage;

    public AnalyticsUploader analyticsHandler;

    public AnalyticsTracker tracker;

    public DeviceInfo preferences;

    public AnalyticsClock policy;

    public Context context;

    public long configVersion;

    /** The app start is recorded at configure time rather than at the process start. */
    public boolean crashReporting;

    public boolean enabledFlag;

    public final int getMaxQueue(){return maxQueue;}

    public final Storage getStorage(){return storage;}

    public final AnalyticsClock getPolicy(){return policy;}

    /**
     * Always returns null.
     */
    public final Object getUnused(){return null;}

    public final DeviceInfo getPreferences(){return preferences;}

    public final String getRegion(){return region;}

    public final boolean getBatching(){return batching;}

    public final AnalyticsUploader getAnalyticsHandler(){return analyticsHandler;}
}
