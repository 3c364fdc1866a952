package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;

public interface DefaultLifecycleBridge extends Lifecycle2 {
    /**
     * Default bodies that forward attach and detach to start and stop on Lifecycle2.defaults.
     */
    abstract class DefaultImpls {
        public static void attachDefault(DefaultLifecycleBridge bridge) {
            Lifecycle2.defaults.startLifecycle(bridge);
        }

        public static void detachDefault(DefaultLifecycleBridge bridge) {
            Lifecycle2.defaults.stopLifecycle(bridge);
        }
    }
}
