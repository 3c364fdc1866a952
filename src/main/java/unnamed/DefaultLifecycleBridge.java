/*
 * Supplies default start and stop for Lifecycle2 implementers, routing each through the static
 * DefaultImpls helpers to Lifecycle2.LifecycleDefaults startLifecycle or stopLifecycle, with the
 * implementer as argument.
 */
package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;

public interface DefaultLifecycleBridge extends Lifecycle2 {
    @Override
    default void start() {
        DefaultImpls.attachDefault(this);
    }

    @Override
    default void stop() {
        DefaultImpls.detachDefault(this);
    }

    abstract class DefaultImpls {
        public static void attachDefault(DefaultLifecycleBridge bridge) {
            Lifecycle2.LifecycleDefaults.startLifecycle(bridge);
        }

        public static void detachDefault(DefaultLifecycleBridge bridge) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(bridge);
        }
    }
}
