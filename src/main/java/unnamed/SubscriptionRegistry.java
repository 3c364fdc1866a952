package unnamed;

/**
 * Adds and removes AppLifecycleListener instances as observers.
 */
public interface SubscriptionRegistry {
    void addObserver(AppLifecycleListener appLifecycleListener);

    void removeObserver(AppLifecycleListener appLifecycleListener);
}
