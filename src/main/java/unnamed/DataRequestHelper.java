/*
 * Wraps the module's createHistoryAdapter call with the key and subcomponent, and throws if that
 * provider method returns null.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class DataRequestHelper implements Factory {

  public static LabelSource createHistoryAdapter(ActivityProviderModule instance, RequestKey key, AppSubComponent appSubComponent) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createHistoryAdapter(key, appSubComponent));
  }
}
