package com.hp.babyplus.baby20;

/**
 * The name presenters and views of some screens use for Lifecycle2 (start and stop hooks). The
 * default hooks do nothing, like Lifecycle2's.
 */
public interface Lifecycle extends Lifecycle2 {

    abstract class LifecycleDefaults {
        public static void attach(Lifecycle lifecycle) {
        }

        public static void detach(Lifecycle lifecycle) {
        }

        public static void start(Lifecycle lifecycle) {
        }

        public static void stop(Lifecycle lifecycle) {
        }

        public static void startLifecycle(Lifecycle lifecycle) {
        }

        public static void stopLifecycle(Lifecycle lifecycle) {
        }
    }

    abstract class DefaultImpls {
        public static void start(Lifecycle lifecycle) {
        }

        public static void stop(Lifecycle lifecycle) {
        }
    }
}
