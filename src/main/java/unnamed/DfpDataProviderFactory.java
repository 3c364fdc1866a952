/*
 * Dagger factory that builds a DFPDataProvider by handing seven dependencies to the module's
 * createDfpDataProvider. get() pulls each dependency from its ValueProvider at call time and casts
 * it to the parameter type, so a provider that yields the wrong type fails with
 * ClassCastException. provideInstance does the same work from values already resolved, and create
 * is a static alternative to the constructor.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;
import com.hp.babyplus.cardsfeed.providers.DFPDataProvider;
import com.hp.babyplus.daryl.DarylManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DfpDataProviderFactory implements Factory {
  public final ActivityProviderModule module;

  /**
   * Each provider is queried once per get() call, in the order of the provideInstance parameters,
   * since Java evaluates arguments left to right.
   */
  public final ValueProvider contextProvider;

  public final ValueProvider gsonProvider;

  public final ValueProvider screenNavigatorProvider;

  public final ValueProvider analyticsTrackerProvider;

  public final ValueProvider eventBusProvider;

  public final ValueProvider deepLinkProvider;

  public final ValueProvider darylProvider;

  public DfpDataProviderFactory(ActivityProviderModule module, ValueProvider contextProvider,
      ValueProvider gsonProvider, ValueProvider screenNavigatorProvider, ValueProvider analyticsTrackerProvider,
      ValueProvider eventBusProvider, ValueProvider deepLinkProvider,
      ValueProvider darylProvider) {
    // The module and providers are stored as given, without null checks.
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.darylProvider = darylProvider;
  }

  public static DfpDataProviderFactory create(ActivityProviderModule module,
      ValueProvider contextProvider, ValueProvider gsonProvider,
      ValueProvider screenNavigatorProvider, ValueProvider analyticsTrackerProvider,
      ValueProvider eventBusProvider, ValueProvider deepLinkProvider,
      ValueProvider darylProvider) {
    return new DfpDataProviderFactory(module, contextProvider, gsonProvider, screenNavigatorProvider, analyticsTrackerProvider, eventBusProvider, deepLinkProvider, darylProvider);
  }

  public static DFPDataProvider provideInstance(ActivityProviderModule instance, Context context,
      Gson gson, ScreenNavigator screenNavigator, BabyPlusAnalyticsTracker analyticsTracker,
      EventBusWrapper eventBusWrapper, DeepLinkUtil deepLinkUtil, DarylManager darylManager) {
    // checkNotNull turns a null result from the module into a NullPointerException instead of
    // handing null on.
    return Preconditions.checkNotNull(instance.createDfpDataProvider(context, gson, screenNavigator, analyticsTracker, eventBusWrapper, deepLinkUtil, darylManager));
  }

  @Override
  public DFPDataProvider get() {
    // Nothing is cached here; each call resolves the providers again and calls the module again.
    return provideInstance(module, (Context) contextProvider.get(), (Gson) gsonProvider.get(), (ScreenNavigator) screenNavigatorProvider.get(), (BabyPlusAnalyticsTracker) analyticsTrackerProvider.get(), (EventBusWrapper) eventBusProvider.get(), (DeepLinkUtil) deepLinkProvider.get(), (DarylManager) darylProvider.get());
  }
}
