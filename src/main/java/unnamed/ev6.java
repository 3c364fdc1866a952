package unnamed;

/**
 * Implemented by types that can hand out their view model store.
 */
public interface ev6 {
    androidx.lifecycle.ViewModelStore getViewModelStore();
}
