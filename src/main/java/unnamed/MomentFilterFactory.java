/*
 * Builds a MomentListFilter by asking the module for a summary moment filter over the repository.
 * Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import com.hp.babyplus.baby20.utils.MomentListFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MomentFilterFactory implements Factory {
    public static MomentListFilter createMomentFilter(ActivityProviderModule module, BabyDataRepository repository) {
        return Preconditions.checkNotNull(module.createSummaryMomentListFilter(repository));
    }
}
