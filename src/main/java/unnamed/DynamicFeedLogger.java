package unnamed;

/** The Today feed's logger (FeedLogger: debug lines to the log, exceptions to Crashlytics). */
public interface DynamicFeedLogger extends CardsLogger {
}
