/*
 * Abstract subclass of ViewModel2 that adds no members of its own.
 */
package unnamed;

public abstract class ViewHolderBase extends ViewModel2 {
}
