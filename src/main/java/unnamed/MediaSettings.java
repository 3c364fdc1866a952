/*
 * Holds a single media type, which defaults to DefaultMediaType.INSTANCE both on the object and on
 * its Builder, so calling build() with no setter still yields the default. Both setters reject
 * null. The Builder's setter returns the builder for chaining, and each build() creates a new
 * MediaSettings with the builder's current type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSettings {
    public MediaTypes.MediaType mediaType;

    public MediaSettings() {
        mediaType = MediaTypes.DefaultMediaType.INSTANCE;
    }

    public final MediaTypes.MediaType getMediaType() {
        return this.mediaType;
    }

    public final void setMediaType(MediaTypes.MediaType mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "<set-?>");
        this.mediaType = mediaType;
    }

    public static final class Builder {
        public MediaTypes.MediaType mediaType = MediaTypes.DefaultMediaType.INSTANCE;

        public final MediaSettings build() {
            MediaSettings mediaSettings = new MediaSettings();
            mediaSettings.setMediaType(this.mediaType);
            return mediaSettings;
        }

        public final Builder setMediaType(MediaTypes.MediaType mediaType) {
            Intrinsics.checkNotNullParameter(mediaType, "mediaType");
            this.mediaType = mediaType;
            return this;
        }
    }

}
