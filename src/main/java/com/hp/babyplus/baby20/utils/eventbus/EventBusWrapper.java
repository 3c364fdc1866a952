/*
 * Enum singleton that hands out the default EventBus and guards it: a second register of the same
 * object logs an error instead of reaching EventBus, and unRegister of an unregistered object does
 * nothing.
 */
package com.hp.babyplus.baby20.utils.eventbus;

import unnamed.BabyPlusLogger;
import org.greenrobot.eventbus.EventBus;

public enum EventBusWrapper {
    EVENT_BUS_WRAPPER;

    private static final EventBus eventBus;

    static {
        eventBus = EventBus.getDefault();
    }

    public static EventBusWrapper getInstance() {
        return EVENT_BUS_WRAPPER;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Checking isRegistered first keeps a repeated call from registering the same object again.
     */
    public void register(Object object) {
        boolean registered = eventBus.isRegistered(object);
        if(!registered) {
            eventBus.register(object);
        } else {
            BabyPlusLogger.errorWithDetail("EventBusWrapper", "EventBusWrapper for " + object, object + " is already registered to eventBus");
        }
    }

    public void unRegister(Object object) {
        boolean registered = eventBus.isRegistered(object);
        if(registered){
            eventBus.unregister(object);
        }
    }
}
