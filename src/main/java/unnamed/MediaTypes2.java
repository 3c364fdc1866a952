package unnamed;

public abstract class MediaTypes2 {

    /**
     * Created once at class load; the getter always returns this same instance.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.e.b("application/json; charset=utf-8");

    public static final MediaType getJsonMediaType() {

        return JSON_MEDIA_TYPE;

    }

}
