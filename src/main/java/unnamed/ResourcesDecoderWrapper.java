/*
 * Decorates another ResourceDecoder. handles is forwarded unchanged, and decode passes the inner
 * decoder's Resource, with the stored Resources, to LazyDrawableResource.obtain. Both constructor
 * arguments are checked non-null up front.
 */
package unnamed;

import android.content.res.Resources;

import com.bumptech.glide.util.Preconditions;
import java.io.IOException;

public class ResourcesDecoderWrapper implements ResourceDecoder {

    public final ResourceDecoder decoder;
    public final Resources resources;

    public ResourcesDecoderWrapper(Resources resources,
                                   ResourceDecoder resourceDecoder) {
        this.resources = (Resources) Preconditions.checkNotNull(resources);
        this.decoder = (ResourceDecoder) Preconditions.checkNotNull(resourceDecoder);
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        return decoder.handles(source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options)
            throws IOException {
        // Width, height and options reach the inner decoder exactly as given.
        Resource toWrap = decoder.decode(source, width, height, options);
        return LazyDrawableResource.obtain(resources, toWrap);
    }
}
