/*
 * Transcoder that returns the input resource unchanged and ignores the options, exposed through a
 * single shared instance because it holds no state.
 */
package unnamed;

public class IdentityTransformation implements ResourceTranscoder {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    public static ResourceTranscoder getInstance() {
        return INSTANCE;
    }

    @Override // unnamed.ResourceTranscoder
    public Resource transcode(Resource toTransform, Options options) {
        return toTransform;
    }
}
