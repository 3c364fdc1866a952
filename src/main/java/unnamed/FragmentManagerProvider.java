package unnamed;

import androidx.fragment.app.FragmentManager;

public abstract class FragmentManagerProvider implements Provider2 {
    /**
     * Returns the module's FragmentManager after passing it through Checks.checkNotNull.
     */
    public static FragmentManager getFragmentManager(ActivityProviderModule module) {
        return (FragmentManager) Checks.checkNotNull(module.getFragmentManager());
    }
}
