package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Adds no members; it behaves exactly as FragmentManager.
 */
public class AppFragmentManager extends FragmentManager {
}
