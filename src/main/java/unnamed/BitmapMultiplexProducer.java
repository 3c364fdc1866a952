/*
 * Supplies the grouping-key and result-copy hooks that MultiplexProducer needs for bitmap results.
 * Each key pairs the cache key built from the request and caller context with the context's lowest
 * permitted request level, so two requests that differ only in that level get different keys.
 */
package unnamed;

import android.util.Pair;

import java.io.Closeable;

public class BitmapMultiplexProducer extends MultiplexProducer {
    public final BitmapMemoryCacheKeyFactory keyFactory;

    public BitmapMultiplexProducer(BitmapMemoryCacheKeyFactory keyFactory, Producer inputProducer) {
        super(inputProducer, "BitmapMemoryCacheKeyMultiplexProducer", "multiplex_bmp_cnt");
        this.keyFactory = keyFactory;
    }

    @Override
    public Closeable cloneOrNull(Closeable closeable) {
        // Casts without checking, so any Closeable that is not a CloseableReference throws
        // ClassCastException here.
        return cloneCloseableReference((CloseableReference) closeable);
    }

    public CloseableReference cloneCloseableReference(CloseableReference closeable) {
        return CloseableReference.cloneOrNull(closeable);
    }

    @Override
    public Pair getKey(ProducerContext context) {
        return Pair.create(this.keyFactory.getCacheKey(context.getImageRequest(), context.getCallerContext()), context.getLowestPermittedRequestLevel());
    }
}
