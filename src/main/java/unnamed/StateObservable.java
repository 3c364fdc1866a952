/*
 * Lifecycle listener type whose nested Listener callback receives a single boolean value.
 */
package unnamed;

public interface StateObservable extends com.bumptech.glide.manager.LifecycleListener {
    public static interface Listener {
        void onChanged(boolean value);
    }
}
