/*
 * Builds a MediaSettings that carries only the given media type.
 */
package unnamed;

public abstract class RequestBodies {
    public static final MediaSettings buildRequestBody(MediaTypes.MediaType mediaType) {
        return new MediaSettings.Builder().setMediaType(mediaType).build();
    }
}
