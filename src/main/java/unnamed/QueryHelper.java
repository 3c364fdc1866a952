/*
 * Dagger factory helper that asks the module for a LabelSource and throws NullPointerException if
 * the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class QueryHelper implements Factory {
    public static LabelSource fetchTyped(ActivityProviderModule module, ActivityName activityName, AppSubComponent source) {
        return (LabelSource) Preconditions.checkNotNull(module.provideLabelSource(activityName, source));
    }
}
