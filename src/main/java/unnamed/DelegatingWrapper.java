/*
 * Immutable holder that exposes a single EmptyMarker through getDelegate; a null delegate is
 * stored as given.
 */
package unnamed;

public final class DelegatingWrapper implements ValueHolder {
    public final EmptyMarker delegate;

    public DelegatingWrapper(EmptyMarker delegate) {
        this.delegate = delegate;
    }

    public final EmptyMarker getDelegate() {
        return this.delegate;
    }
}
