/*
 * Posts a Runnable to run, either directly or after the given delay.
 */
package unnamed;

public interface Scheduler2 {
    public void post(Runnable runnable);
    public void postDelayed(long delay, Runnable runnable);
}
