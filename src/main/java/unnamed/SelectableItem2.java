/*
 * Adds checks on whether a NodeInputEvent may select or deselect.
 */
package unnamed;

public interface SelectableItem2 extends ModifierNodeProvider {
   boolean isSelectable(NodeInputEvent event);

   boolean isDeselectable(NodeInputEvent event);
}
