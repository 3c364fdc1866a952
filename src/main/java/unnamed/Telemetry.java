/*
 * Start, stop and error telemetry hooks whose bodies are empty, so calling them has no effect.
 */
package unnamed;

public abstract class Telemetry {

    public static void recordStart(int i) {
    }

    public static void recordStop(int i) {
    }

    public static void recordError(int i) {
    }
}
