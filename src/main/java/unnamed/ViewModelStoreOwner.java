/*
 * Contract for objects that supply an androidx.lifecycle ViewModelStore.
 */
package unnamed;

public interface ViewModelStoreOwner {
    androidx.lifecycle.ViewModelStore getViewModelStore();
}
