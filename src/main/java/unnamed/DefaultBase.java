/*
 * Gives subclasses a DataCardModel built with null or zero for every constructor argument.
 */
package unnamed;

public abstract class DefaultBase extends DataCardModel {
    protected DefaultBase() {
        super(null, 0, null, null, null, 0, null);
    }
}
