/*
 * Marker interface that adds nothing to the ModifierNodeProvider contract it extends.
 */
package unnamed;

public interface CompositeListener
        extends ModifierNodeProvider {

}
