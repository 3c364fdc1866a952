/*
 * Glide decoder that turns an InputStream into an SVG resource. handles and decode cast the
 * generic source to InputStream and delegate. decodeStream parses with AndroidSVG and wraps the
 * result in SvgDrawableResource, ignoring the requested width, height and options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public final class SvgStreamDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object inputStream, Options options) {
        // A source that is not an InputStream fails here with ClassCastException.
        return acceptsStream((InputStream) inputStream, options);
    }

    @Override
    public Resource decode(Object inputStream, int i, int i2, Options options) throws IOException {
        return decodeStream((InputStream) inputStream, i, i2, options);
    }

    public Resource decodeStream(InputStream source, int i, int i2, Options options) throws IOException {
        try {
            SVG svgH = SVG.getFromInputStream(source);
            return new SvgDrawableResource(svgH);
        } catch (SVGParseException e) {
            // Parse errors are rethrown as IOException, the checked type the decode signature
            // declares, with the parse error kept as cause.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }

    // Every stream is accepted; parse failures are reported by decodeStream.
    public boolean acceptsStream(InputStream source, Options options) {
        return true;
    }
}
