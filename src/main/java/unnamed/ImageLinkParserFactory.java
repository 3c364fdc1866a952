/*
 * Dagger factory for ImageLinkParser. getInstance returns one shared factory kept in Holder, while
 * get builds a new parser on every call, so no parser is reused.
 */
package unnamed;

import dagger.internal.Factory;

public final class ImageLinkParserFactory implements Factory {

    public static ImageLinkParserFactory getInstance() {
        return Holder.instance();
    }

    public static ImageLinkParser newInstance() {
        return new ImageLinkParser();
    }

    @Override
    public ImageLinkParser get() {
        return newInstance();
    }

    public abstract static class Holder {
        public static final ImageLinkParserFactory INSTANCE = new ImageLinkParserFactory();

        public static ImageLinkParserFactory instance() {
            return INSTANCE;
        }
    }
}
