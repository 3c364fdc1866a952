/*
 * A shared do-nothing handle: dispose has no effect, a(...) returns false for every cause, and
 * getParent reports none.
 */
package unnamed;

public final class NonDisposableHandle implements w91, u90 {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public void dispose() {
    }

    @Override
    public boolean a(Throwable cause) {
        return false;
    }

    @Override
    public kotlinx.coroutines.m getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
