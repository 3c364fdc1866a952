package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapFactoryProvider {

    public static final BitmapFactoryProvider INSTANCE = new BitmapFactoryProvider();

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter under its own name before the factory is built from
     * poolFactory.b().
     */
    public static final BitmapMemoryCache createCloseableFactory(et4 poolFactory, xq4 platformDecoder, qb0 closeableReferenceFactory) {
        Intrinsics.checkNotNullParameter(poolFactory, "poolFactory");
        Intrinsics.checkNotNullParameter(platformDecoder, "platformDecoder");
        Intrinsics.checkNotNullParameter(closeableReferenceFactory, "closeableReferenceFactory");
        return new BitmapFactoryImpl(poolFactory.b(), closeableReferenceFactory);
    }
}
