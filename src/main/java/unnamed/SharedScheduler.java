/*
 * Holds one TaskScheduler made by Factory2.create when the class loads, and returns it on every
 * call.
 */
package unnamed;

public abstract class SharedScheduler {

    public static final TaskScheduler scheduler = Factory2.create();

    public static final TaskScheduler getScheduler() {
        return scheduler;
    }
}
