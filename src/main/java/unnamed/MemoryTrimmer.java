package unnamed;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Frees the image pipeline's memory caches when the system asks the app to trim memory.
 */
public final class MemoryTrimmer implements MemoryTrimmable {
    @Override
    public void trim(MemoryTrimType trimType) {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
