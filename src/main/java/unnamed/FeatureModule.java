package unnamed;

/**
 * Module of the application component for the app's feature services.
 */
public final class FeatureModule {
    /** The analytics the services ask for under its interface name. */
    public BabyPlusAnalytics provideBabyPlusAnalytics(BabyPlusAnalyticsTracker analyticsTracker) {
        return analyticsTracker;
    }

    /** What the Today feed's Silhouette support card runs. */
    public SilhouetteSupportCardInteractor provideSilhouetteSupportCardInteractor() {
        return new SilhouetteSupport();
    }

    /** The growth charts' data (the baby, the settings' units, the stored measures). */
    public GrowthView provideGrowthView(GrowthRepository repository) {
        return repository;
    }
}
