// Stand-in for androidx.compose.animation:animation-tooling-internal (no registry serves it), as ui-tooling 1.7.6 and this app use it.
package androidx.compose.animation.tooling;

public final class ComposeAnimatedProperty {
    private final String label;
    private final Object value;

    public ComposeAnimatedProperty(String label, Object value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }
}
