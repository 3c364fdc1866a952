/*
 * Single-method interface for creating a Compose Modifier.Node on request.
 */
package unnamed;

public interface ModifierNodeProvider {
   androidx.compose.ui.Modifier.Node createNode();
}
