/*
 * Contract for the update-required popup, implemented by ForceUpdatePresenter, adding popup
 * actions and an event type to the Lifecycle2 start and stop hooks.
 */
package com.hp.babyplus.baby20;

import com.hp.babyplus.events.ForceUpdateEvent;

public interface ForceUpdateScreen extends Lifecycle2 {
    void dismissPopup();

    void goToStore();

    ForceUpdateEvent.EventType getEventType();

    boolean shouldShowPopup();

    void setEventType(ForceUpdateEvent.EventType eventType);

    /**
     * Helpers that only forward to the Lifecycle2 no-op defaults.
     */
    public static abstract class ForceUpdateDefaults {
        public static void startLifecycle(ForceUpdateScreen forceUpdateScreen) {
            Lifecycle2.LifecycleDefaults.startLifecycle(forceUpdateScreen);
        }

        public static void stopLifecycle(ForceUpdateScreen forceUpdateScreen) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(forceUpdateScreen);
        }
    }
}
