/*
 * Immutable holder for one long value, set once at construction.
 */
package unnamed;

public final class LongValue {

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

}
