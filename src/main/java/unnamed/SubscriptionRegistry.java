/*
 * Lets callers add and remove Glide LifecycleListener observers; implementations decide when those
 * observers are called.
 */
package unnamed;

public interface SubscriptionRegistry {
    void addObserver(com.bumptech.glide.manager.LifecycleListener appLifecycleListener);

    void removeObserver(com.bumptech.glide.manager.LifecycleListener appLifecycleListener);
}
