package unnamed;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;

public abstract class FragmentManagerProvider implements Factory {
    /**
     * Returns the module's FragmentManager after passing it through Checks.checkNotNull.
     */
    public static FragmentManager getFragmentManager(ActivityProviderModule module) {
        return (FragmentManager) Checks.checkNotNull(module.getFragmentManager());
    }
}
