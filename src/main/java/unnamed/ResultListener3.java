/*
 * Callback that receives either a failure string or a string with a payload.
 */
package unnamed;

public interface ResultListener3 {
    void fail(String value);

    void deliver(String value, ResultPayload payload);
}
