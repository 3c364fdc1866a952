/*
 * Returns a new YearbookRepository built from the given Context on every call, without caching.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.memories.yearbook.YearbookRepository;
import dagger.internal.Factory;

public abstract class YearbookFactory implements Factory {
    public static YearbookRepository createYearbook(Context context) {
        return new YearbookRepository(context);
    }
}
