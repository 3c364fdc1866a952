package unnamed;

import com.hp.babyapp.R;

/** The image ImageLoader shows while a picture loads or when it cannot load one. */
public final class PlaceholderProvider {
    private PlaceholderProvider() {
    }

    public static int getDefaultImage() {
        return R.drawable.image_placeholder;
    }
}
