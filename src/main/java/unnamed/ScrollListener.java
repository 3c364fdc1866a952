/*
 * Interface extending Lifecycle2 with a MutableState of ReLoginScreenState plus release and
 * tracking calls. DefaultImpls forwards start and stop to the defaults in
 * Lifecycle2.LifecycleDefaults.
 */
package unnamed;

public interface ScrollListener extends com.hp.babyplus.baby20.Lifecycle2 {

    androidx.compose.runtime.MutableState<ReLoginScreenState> getSnapshot();

    void release();

    void startTracking();

    void stopTracking();

    abstract class DefaultImpls {
        public static void start(ScrollListener listener) {
            com.hp.babyplus.baby20.Lifecycle2.LifecycleDefaults.startLifecycle(listener);
        }

        public static void stop(ScrollListener listener) {
            com.hp.babyplus.baby20.Lifecycle2.LifecycleDefaults.stopLifecycle(listener);
        }
    }
}
