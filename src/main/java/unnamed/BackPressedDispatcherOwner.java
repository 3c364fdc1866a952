package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * A screen owner that also exposes the dispatcher for back-press callbacks.
 */
public interface BackPressedDispatcherOwner extends ScreenOwner {

    /**
     * Retrieves the relevant [OnBackPressedDispatcher].
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
