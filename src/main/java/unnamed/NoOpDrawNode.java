/*
 * Property applier whose applyProperties leaves the receiver unchanged.
 */
package unnamed;

public final class NoOpDrawNode extends androidx.compose.ui.b.c implements PropertyApplier {
    @Override
    public void applyProperties(PropertyReceiver receiver) {
        // Intentionally applies nothing.
    }
}
