package unnamed;

/**
 * The timer type DatabaseManager.saveTimer takes; the same thing as SleepSession.
 */
public interface TimerData extends SleepSession {
}
