/*
 * Builds a NappyDataProvider from a context, the baby data repository, a screen navigator and an
 * analytics tracker, passing each through unchanged.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.cardsfeed.providers.NappyDataProvider;
import dagger.internal.Factory;

public abstract class NappyDataProviderFactory implements Factory {

  public static NappyDataProvider create(Context context, BabyDataRepository babyDataRepository, ScreenNavigator screenNavigator, BabyPlusAnalyticsTracker analytics) {
    return new NappyDataProvider(context, babyDataRepository, screenNavigator, analytics);
  }
}
