/*
 * Narrows RxJava's SimpleQueue so that poll declares no checked exception.
 */
package unnamed;

public interface PollableQueue extends io.reactivex.internal.fuseable.SimpleQueue {
    @Override
    Object poll();
}
