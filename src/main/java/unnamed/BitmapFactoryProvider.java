package unnamed;

public final class BitmapFactoryProvider {

    public static final BitmapFactoryProvider INSTANCE = new BitmapFactoryProvider();

    /**
     * Each argument goes through m03.g under its own name before the factory is built from
     * poolFactory.b().
     */
    public static final BitmapMemoryCache createCloseableFactory(et4 poolFactory, xq4 platformDecoder, qb0 closeableReferenceFactory) {
        m03.g(poolFactory, "poolFactory");
        m03.g(platformDecoder, "platformDecoder");
        m03.g(closeableReferenceFactory, "closeableReferenceFactory");
        return new BitmapFactoryImpl(poolFactory.b(), closeableReferenceFactory);
    }
}
