/*
 * A Dagger factory that builds BabyPlusScreenAnalytics from a tracker provider and a context
 * provider.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

/**
 * get() builds a new BabyPlusScreenAnalytics on every call. Nothing is cached.
 */
public final class ScreenAnalyticsFactory implements Factory {
    public final ValueProvider trackerProvider;
    public final ValueProvider contextProvider;

    public ScreenAnalyticsFactory(ValueProvider valueProvider, ValueProvider valueProvider2) {
        this.trackerProvider = valueProvider;
        this.contextProvider = valueProvider2;
    }

    /**
     * Only stores the providers. Nothing is requested from them until get is called.
     */
    public static ScreenAnalyticsFactory create(ValueProvider valueProvider, ValueProvider valueProvider2) {
        return new ScreenAnalyticsFactory(valueProvider, valueProvider2);
    }

    /**
     * Can be called directly with ready values, without going through any providers.
     */
    public static BabyPlusScreenAnalytics newInstance(BabyPlusAnalyticsTracker babyPlusAnalyticsTracker, Context context) {
        return new BabyPlusScreenAnalytics(babyPlusAnalyticsTracker, context);
    }

    @Override
    public BabyPlusScreenAnalytics get() {
        // Both providers are queried on every call, the tracker first and then the context.
        return newInstance((BabyPlusAnalyticsTracker) this.trackerProvider.get(), (Context) this.contextProvider.get());
    }
}
