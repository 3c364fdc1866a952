/*
 * Exposes the back-press dispatcher of an object that also owns a lifecycle.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedDispatcherOwner extends androidx.lifecycle.LifecycleOwner {

    /**
     * Retrieves the relevant [OnBackPressedDispatcher].
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
