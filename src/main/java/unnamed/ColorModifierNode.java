/*
 * Compose modifier node holding a mutable Alignment and an enabled flag, both changed in place
 * through its setters.
 */
package unnamed;

public final class ColorModifierNode extends androidx.compose.ui.b.c implements ResultMapper {
    public Alignment alignment;
    public boolean enabled;

    public ColorModifierNode(Alignment alignment, boolean enabled) {
        this.alignment = alignment;
        this.enabled = enabled;
    }

    public final Alignment getAlignment() {
        return this.alignment;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Ignores the density and parent data and returns this same node, so the result is the node
     * itself with whatever its fields hold now.
     */
    @Override
    public ColorModifierNode transform(DensityConverter density, Object parentData) {
        return this;
    }

    public final void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}
