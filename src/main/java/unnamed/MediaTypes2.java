/*
 * One shared OkHttp media type for UTF-8 JSON bodies, with a getter.
 */
package unnamed;

public abstract class MediaTypes2 {

    public static final okhttp3.MediaType JSON_MEDIA_TYPE = okhttp3.MediaType.Companion.get("application/json; charset=utf-8");

    public static final okhttp3.MediaType getJsonMediaType() {

        return JSON_MEDIA_TYPE;

    }

}
