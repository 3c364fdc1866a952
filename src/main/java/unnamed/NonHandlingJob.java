/*
 * Child job of a given parent that declines to handle any exception itself.
 */
package unnamed;

public final class NonHandlingJob extends JobBase {
    public NonHandlingJob(kotlinx.coroutines.Job parent) {
        super(parent);
    }

    @Override
    public boolean handleException(Throwable exception) {
        return false;
    }
}
