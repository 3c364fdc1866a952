/*
 * Rejects any parallelism level below 1 with IllegalArgumentException; for example, 0 or -3 throws
 * and 1 passes.
 */
package unnamed;

public abstract class ParallelismChecks {
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException(("Expected positive parallelism level, but got " + parallelism).toString());
        }
    }
}
