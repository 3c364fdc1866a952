/*
 * Extends the data encoder with a choice of Glide encode strategy for each option set.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

public interface EncodeStrategyProvider extends DataEncoder {
    EncodeStrategy getEncodeStrategy(Options options);
}
