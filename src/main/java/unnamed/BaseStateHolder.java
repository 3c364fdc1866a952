/*
 * Abstract Compose modifier element that exposes a settable Modifier.Node and forces subclasses to
 * define hashCode.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class BaseStateHolder implements Modifier.Element {
    public abstract Modifier.Node getState();

    public abstract void setState(Modifier.Node state);

    @Override
    public abstract int hashCode();
}
