package unnamed;

public abstract class SingleResultHelper implements Provider2 {

    /**
     * The module's result goes through Checks.requireNonNull before the cast to SimpleListAdapter.
     */
    public static SimpleListAdapter provideLegacyMomentsAdapter(ActivityProviderModule module, MomentsDataSource momentsDataSource, AppSubComponent appSubComponent) {
        return (SimpleListAdapter) Checks.requireNonNull(module.createLegacyMomentsAdapter(momentsDataSource, appSubComponent));
    }
}
