package unnamed;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FragmentManagerProvider implements Factory {
    /**
     * Returns the module's FragmentManager after passing it through Preconditions.checkNotNull.
     */
    public static FragmentManager getFragmentManager(ActivityProviderModule module) {
        return Preconditions.checkNotNull(module.getFragmentManager());
    }
}
