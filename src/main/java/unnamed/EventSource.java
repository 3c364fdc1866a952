package unnamed;

/** An analytics event that can be copied (DPAnalyticsEvent). */
public abstract class EventSource {
    public abstract EventSource copy();
}
