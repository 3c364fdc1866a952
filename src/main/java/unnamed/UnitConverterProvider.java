/*
 * Dagger factory for UnitConverter. Each get() reads the context provider and builds a new
 * converter from that context, with no caching here.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.utils.UnitConverter;
import dagger.internal.Factory;

public final class UnitConverterProvider implements Factory {
    public final ValueProvider contextProvider;

    public UnitConverterProvider(ValueProvider valueProvider) {
        this.contextProvider = valueProvider;
    }

    public static UnitConverterProvider create(ValueProvider valueProvider) {
        return new UnitConverterProvider(valueProvider);
    }

    /**
     * Usable without a factory instance; get() delegates here.
     */
    public static UnitConverter provideUnitConverter(Context context) {
        return new UnitConverter(context);
    }

    @Override
    public UnitConverter get() {
        return provideUnitConverter((Context) this.contextProvider.get());
    }
}
