/*
 * Accepts Runnables through enqueue and clears state through reset.
 */
package unnamed;

public interface TaskQueue {
     void enqueue(Runnable enqueueable);
     void reset();
}
