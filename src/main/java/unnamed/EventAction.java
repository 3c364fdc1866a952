package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Callback of an event bus subscription; it runs on the scheduler given when subscribing.
 */
public interface EventAction<T> extends Consumer<T> {
}
