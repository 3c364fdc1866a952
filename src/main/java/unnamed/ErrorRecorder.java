package unnamed;

/**
 * Records a handled error as a non-fatal crash report.
 */
public final class ErrorRecorder {
    private ErrorRecorder() {
    }

    public static void record(Throwable t) {
        CrashReporter.recordThrowable(t);
    }
}
