package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Images the app ships or stores. */
public abstract class DrawableProvider2 {

    /** The image at an asset path (a sticker), or null when it can't be read. */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        try (InputStream stream = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            BabyPlusLogger.errorWithDetail("DrawableProvider2", "no image at ", assetPath);
            return null;
        }
    }
}
