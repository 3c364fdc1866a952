/*
 * Contract for finding a holder's index, with an optional payload that defaults to null.
 */
package unnamed;

public interface Selectable {
    int findIndex(ScopedHolder holder);

    default Object getPayload() {
        return null;
    }
}
