/*
 * Glide transcoder that turns a decoded SVG resource into a drawable resource by recording the SVG
 * as a Picture and wrapping it in a PictureDrawable.
 */
package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;
import kotlin.jvm.internal.Intrinsics;

public final class SvgDrawableTranscoder implements ResourceTranscoder {

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        Intrinsics.checkNotNullParameter(toTranscode, "toTranscode");
        Intrinsics.checkNotNullParameter(options, "options");
        Object svg = toTranscode.get();
        // A null SVG from the resource throws here, before the cast below.
        Intrinsics.checkNotNullExpressionValue(svg, "get(...)");
        Picture picture = ((SVG) svg).renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new SvgDrawableResource(drawable);
    }
}
