/*
 * Builds the CMS object graph from the app's dependency and assigns it to a CmsModule's fields.
 * The builder stores the dependency. build wraps it in a component, and each inject call creates
 * new instances and wires them in dependency order.
 */
package unnamed;

import com.hp.babyplus.injections.ICMSDependency;

/**
 * Builds the CMS graph for CmsModule.init from the app's dependency: the locale, the sync
 * timestamps, the content store, its local repository and the remote one that fetches changes.
 */
public final class CmsComponentFactory {
    private CmsComponentFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ICMSDependency dependency;

        public Builder dependency(ICMSDependency dependency) {
            this.dependency = dependency;
            return this;
        }

        public ModuleComponent build() {
            // Copying the dependency to a final local fixes it at build time: a later
            // builder.dependency call does not reach components already built.
            final ICMSDependency dependency = this.dependency;
            return new ModuleComponent() {
                @Override
                public void inject(CmsModule module) {
                    // Order matters: locale goes into every later object, preferences into the
                    // store and fetch manager, and the store into the factory and both
                    // repositories.
                    CmsLocaleManager locale = new CmsLocaleManager(dependency);
                    SyncTimestampStore preferences = new SyncTimestampStore(dependency, locale);
                    CmsCardStore store = new CmsCardStore(dependency, preferences, locale);
                    // Each time a supplier is called, it creates a new parser or query builder
                    // rather than sharing one.
                    CardFactory factory = new CardFactory(
                            () -> new CmsCardParser(new TitleDescriptionMapper(), new ImageLinkParser(), new LinkedContentMapper(),
                                    new EntryParser(dependency), new DailyArticleMediaBinder(), locale, dependency),
                            () -> new QueryBuilder(dependency, locale),
                            store, locale, dependency);
                    // Each inject call replaces all of the module's fields with new instances, so
                    // nothing from an earlier graph stays.
                    module.cache = locale;
                    module.cmsPreferencesManager = preferences;
                    module.cmsDatabaseManager = store;
                    module.localContentRepository = new CardLocalRepository(locale, dependency, store);
                    module.remoteContentRepository = new RemoteContentRepository(
                            new CmsFetchManager(factory, dependency, store, locale, preferences), preferences);
                }
            };
        }
    }
}
