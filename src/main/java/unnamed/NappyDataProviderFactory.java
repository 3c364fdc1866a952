package unnamed;

import android.content.Context;

import com.hp.babyplus.cardsfeed.providers.NappyDataProvider;

public abstract class NappyDataProviderFactory implements Provider2 {

  /**
   * Builds a new provider on every call. Nothing is cached here.
   */
  public static NappyDataProvider create(Context context, BabyDataRepository babyDataRepository, ScreenNavigator screenNavigator, AnalyticsTracker2 analytics) {
    return new NappyDataProvider(context, babyDataRepository, screenNavigator, analytics);
  }
}
