/*
 * Optional start and stop callbacks, both empty by default, implemented by presenters and
 * fragments in this package.
 */
package com.hp.babyplus.baby20;

public interface Lifecycle2 {
    default void start() {
    }

    default void stop() {
    }

    // Default no-op lifecycle callbacks.
    public static abstract class LifecycleDefaults {
        public static void startLifecycle(Lifecycle2 lifecycle2) {
        }

        public static void stopLifecycle(Lifecycle2 lifecycle2) {
        }
    }
}
