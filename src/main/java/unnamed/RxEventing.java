package unnamed;

import io.reactivex.Scheduler;

/**
 * The app's event bus (implemented by RxEventBus, one per injection graph). Events are posted
 * either to a numeric channel id or to the subscribers of their exact class. Subscriptions are
 * grouped by an owner object and released together by unsubscribe(owner).
 */
public interface RxEventing {
    void unsubscribe(Object lifecycle);

    boolean isSubscribed(int id, Object lifecycle);

    void subscribeById(int id, Object lifecycle, Scheduler scheduler, EventAction<Event> action);

    void subscribeByClass(Class eventTypeClass, Object lifecycle, Scheduler scheduler, EventAction<Event> action);

    int nextId();

    void postById(int id, Event message);

    void post(Event message);

    // The names below are the other forms the callers use for the same operations.
    default void subscribe(int id, Object lifecycle, Scheduler scheduler, EventAction<Event> action) {
        subscribeById(id, lifecycle, scheduler, action);
    }

    default void subscribe(Class eventTypeClass, Object lifecycle, Scheduler scheduler, EventAction<Event> action) {
        subscribeByClass(eventTypeClass, lifecycle, scheduler, action);
    }

    default void subscribeToCode(int id, Object lifecycle, Scheduler scheduler, EventAction<Event> action) {
        subscribeById(id, lifecycle, scheduler, action);
    }

    default void register(int id, Object lifecycle, Scheduler scheduler, EventAction<Event> action) {
        subscribeById(id, lifecycle, scheduler, action);
    }

    default int register() {
        return nextId();
    }

    default boolean isRegistered(int id, Object lifecycle) {
        return isSubscribed(id, lifecycle);
    }

    default void unregister(Object lifecycle) {
        unsubscribe(lifecycle);
    }

    default void e(Object lifecycle) {
        unsubscribe(lifecycle);
    }

    default void post(int id, Event message) {
        postById(id, message);
    }

    default void f(int id, Event message) {
        postById(id, message);
    }

    default void publish(int id, Event message) {
        postById(id, message);
    }

    default void send(int id, Event message) {
        postById(id, message);
    }

    default void sendEvent(int id, Event message) {
        postById(id, message);
    }

    default void enqueue(int id, Event message) {
        postById(id, message);
    }

    default void postEvent(int id, Event message) {
        postById(id, message);
    }

    default void publish(Event message) {
        post(message);
    }

    default void send(Event message) {
        post(message);
    }

    default void sendEvent(Event message) {
        post(message);
    }

    default void postEvent(Event message) {
        post(message);
    }
}
