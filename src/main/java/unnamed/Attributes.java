package unnamed;

/**
 * What the JSON file tracker (JsonFileTracker) writes, and where: with no file path it writes
 * nothing. A screen or action whose name is the track name starts a recording, its end name ends
 * it.
 */
public final class Attributes {
    public String filePath;

    public String screenTrackName;

    public String screenEndName;

    public String actionTrackName;

    public String actionEndName;

    public boolean trackScreensAutomatically = true;

    public boolean screenTrackingEnabled = true;

    public boolean actionTrackingEnabled = true;

    public boolean stateVariablesEnabled = true;

    public boolean stateVariablesOnlyInEvents;

    public boolean silentEventLogging;

    public boolean silentStateLogging;

    public boolean timestampEnabled = true;
}
