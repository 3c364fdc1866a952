package unnamed;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

/**
 * Frees the image pipeline's memory caches when the system asks the app to trim memory.
 */
public final class MemoryTrimmer implements MemoryTrimmable {
    @Override
    public void trim(MemoryTrimType trimType) {
        if (ImagePipelineFactory.hasBeenInitialized()) {
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        }
    }
}
