/*
 * Dagger provider helper that obtains the legacy moments adapter from the module and passes it
 * through Checks.requireNonNull before returning it.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class SingleResultHelper implements Factory {

    public static SimpleListAdapter provideLegacyMomentsAdapter(ActivityProviderModule module, MomentsDataSource momentsDataSource, AppSubComponent appSubComponent) {
        return (SimpleListAdapter) Checks.requireNonNull(module.createLegacyMomentsAdapter(momentsDataSource, appSubComponent));
    }
}
