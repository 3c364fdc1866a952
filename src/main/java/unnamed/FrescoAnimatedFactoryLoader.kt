/*
 * Creates an animated-image factory through reflection, so the implementation class only has to be
 * present at runtime. It looks the class up by name, resolves its eight-argument constructor,
 * builds an instance from the caller's arguments and casts it to df. The factory goes through
 * ListCardItemUtils.handle before it is returned. Any Throwable along this path, including a
 * missing class or a failed cast, makes the method return null.
 */
package unnamed

import java.util.concurrent.ExecutorService

internal object FrescoAnimatedFactoryLoader {
    /**
     * When this is true the method skips loading and returns null.
     */
    private var factoryLoaded = false

    @JvmStatic fun createAnimatedFactory(bitmapMemoryCache: BitmapMemoryCache?,
                                         frameCacheProvider: FrameCacheProvider?,
                                         executorProvider: ExecutorProvider?,
                                         shouldUseFastNativeRoundingIfSupported: Boolean,
                                         isRoundAsCirclePreventingCache: Boolean,
                                         animationCachePreFetchCount: Int,
                                         animationCacheSize: Int,
                                         executorService: ExecutorService?): df? {
        if (!factoryLoaded) {
            // The animated implementation is optional; any failure to load it is ignored.
            try {
                val clazz = Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                // getConstructor matches parameter types exactly, so this order must match the
                // constructor; Boolean::class.java and Integer.TYPE are the primitive boolean and
                // int classes.
                val constructorTypes = arrayOf(
                    BitmapMemoryCache::class.java,
                    FrameCacheProvider::class.java,
                    ExecutorProvider::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    ExecutorServiceType::class.java
                )
                // newInstance receives the primitives boxed; if the result is not a df, the cast
                // throws and the catch below turns that into null.
                val factory = clazz.getConstructor(*constructorTypes)
                    .newInstance(bitmapMemoryCache,
                                 frameCacheProvider,
                                 executorProvider,
                                 shouldUseFastNativeRoundingIfSupported,
                                 isRoundAsCirclePreventingCache,
                                 animationCachePreFetchCount,
                                 animationCacheSize,
                                 executorService) as df
                // If handle throws, the factory is not returned and the caller gets null.
                ListCardItemUtils.handle(factory)
                return factory
            } catch (throwable: Throwable) {
            }
        }

        // Null when the animated implementation could not be loaded.
        return null
    }
}
