/*
 * Dagger factory that builds a DeepLinkRouter from five providers: context, data repository,
 * screen navigator, content repository and analytics tracker. Each get() takes one value from
 * every provider in that order and passes them to newHelper, which constructs a new router, so
 * nothing is cached here. create and newHelper are static entry points for wiring code that needs
 * either the factory or a router built from dependencies it already holds.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.cms.CmsContentRepository;
import dagger.internal.Factory;

public final class CmsServiceFactory implements Factory<DeepLinkRouter> {
  public final ValueProvider<Context> contextProvider;

  /**
   * Supplies the data repository despite the field name.
   */
  public final ValueProvider<BabyDataRepository> cmsDataProvider;

  /**
   * Supplies the screen navigator, not a network component.
   */
  public final ValueProvider<ScreenNavigator> networkProvider;

  public final ValueProvider<CmsContentRepository> cmsProvider;

  public final ValueProvider<BabyPlusAnalyticsTracker> analyticsProvider;

  public CmsServiceFactory(
      ValueProvider<Context> contextProvider, ValueProvider<BabyDataRepository> cmsDataProvider,
      ValueProvider<ScreenNavigator> networkProvider,
      ValueProvider<CmsContentRepository> cmsProvider,
      ValueProvider<BabyPlusAnalyticsTracker> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.cmsDataProvider = cmsDataProvider;
    this.networkProvider = networkProvider;
    this.cmsProvider = cmsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeepLinkRouter get() {
    return newHelper(contextProvider.get(), cmsDataProvider.get(), networkProvider.get(), cmsProvider.get(), analyticsProvider.get());
  }

  public static CmsServiceFactory create(ValueProvider<Context> contextProvider, ValueProvider<BabyDataRepository> cmsDataProvider, ValueProvider<ScreenNavigator> networkProvider, ValueProvider<CmsContentRepository> cmsProvider, ValueProvider<BabyPlusAnalyticsTracker> analyticsProvider) {
    return new CmsServiceFactory(contextProvider, cmsDataProvider, networkProvider, cmsProvider, analyticsProvider);
  }

  public static DeepLinkRouter newHelper(Context context, BabyDataRepository cmsDataService,
      ScreenNavigator router, CmsContentRepository cmsService, BabyPlusAnalyticsTracker analyticsService) {
    return new DeepLinkRouter(context, cmsDataService, router, cmsService, analyticsService);
  }
}
