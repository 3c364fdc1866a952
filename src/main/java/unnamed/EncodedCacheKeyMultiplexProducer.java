/*
 * Multiplexing producer for encoded images that merges requests sharing a key built from the cache
 * key and the request level. It supplies copies of a result through EncodedImageData.copyOf.
 */
package unnamed;

import android.util.Pair;

import java.io.Closeable;

public class EncodedCacheKeyMultiplexProducer extends KeyedMultiplexProducer {
   public EncodedCacheKeyMultiplexProducer(
            CacheKeyProvider cacheKeyFactory,
            boolean cloneImagesWhenMultiplexing,
            Producer inputProducer) {
      super(
              inputProducer,
              PRODUCER_NAME,
              PRODUCER_EXTRA_MULTIPLEXED_COUNT,
              cloneImagesWhenMultiplexing);
      mCacheKeyFactory = cacheKeyFactory;
   }

   @Override
   public Closeable cloneResult(Closeable result) {
      return cloneEncodedImage((EncodedImageData) result);
   }

   public EncodedImageData cloneEncodedImage(EncodedImageData encodedImage) {
      return EncodedImageData.copyOf(encodedImage);
   }

   @Override
   public Pair getMultiplexKey(ProducerContext producerContext) {
      // Because the request level is part of the pair, two requests for the same cache key at
      // different levels are not merged.
      return Pair.create(
              mCacheKeyFactory.createKey(producerContext.getImageRequest(), producerContext.getCallerContext()),
              producerContext.getRequestLevel());
   }

   private static final String PRODUCER_NAME = "EncodedCacheKeyMultiplexProducer";
   public static final String PRODUCER_EXTRA_MULTIPLEXED_COUNT = "multiplex_enc_cnt";

   public final CacheKeyProvider mCacheKeyFactory;
}
