package unnamed;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Both generic entry points cast their argument to InputStream, so any other type throws
 * ClassCastException.
 */
public final class SvgStreamDecoder implements fd5 {
    @Override
    public boolean a(Object inputStream, lf4 options) {
        return acceptsStream((InputStream) inputStream, options);
    }

    @Override
    public ad5 b(Object inputStream, int i, int i2, lf4 options) throws IOException {
        return decodeStream((InputStream) inputStream, i, i2, options);
    }

    /**
     * The requested sizes are not used, and a parse error surfaces as an IOException with the
     * parse failure as its cause.
     */
    public ad5 decodeStream(InputStream source, int i, int i2, lf4 options) throws IOException {
        try {
            SVG svgH = SVG.getFromInputStream(source);
            return new SvgDrawableResource(svgH);
        } catch (SVGParseException e) {
            throw new IOException("Cannot load SVG from stream", e);
        }
    }

    // Every stream is accepted; parse failures are reported by decodeStream.
    public boolean acceptsStream(InputStream source, lf4 options) {
        return true;
    }
}
