/*
 * Builds an EngineKey by passing every lookup parameter unchanged to its constructor; the factory
 * holds no state and does no validation.
 */
package unnamed;

import java.util.Map;

public class EngineKeyFactory {

   public EngineKey buildKey(Object model, FileKey signature, int width, int height,
                                       Map transformations, Class<?> resourceClass,
                                       Class<?> transcodeClass, Options options) {
        return new EngineKey(
                model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
