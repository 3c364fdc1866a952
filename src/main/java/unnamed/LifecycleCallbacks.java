/*
 * Callback set with start, stop and destroy hooks for implementers to fill in.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onDestroy();

    void onStart();

    void onStop();
}
