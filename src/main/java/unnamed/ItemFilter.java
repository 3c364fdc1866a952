/*
 * Declares three boolean tests, accepts, isVisible and isSelected, applied to a Disposable.
 */
package unnamed;

public interface ItemFilter {
   boolean accepts(Disposable disposable);

   boolean isVisible(Disposable disposable);

   boolean isSelected(Disposable disposable);
}
