package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Images the app ships or stores. */
public abstract class DrawableProvider2 {

    /** The drawable named by key (a bundled sound's image), or the audio icon when none has that name. */
    public static Drawable getDrawable(String key) {
        Context context = BabyPlusApp.getInstance();
        int id = key == null || key.isEmpty() ? 0 : context.getResources().getIdentifier(key, "drawable", context.getPackageName());
        return ContextCompat.getDrawable(context, id != 0 ? id : R.drawable.ic_audio_icon);
    }

    /** The image at an asset path (a sticker), or null when it can't be read. */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        try (InputStream stream = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            BabyPlusLogger.errorWithDetail("DrawableProvider2", "no image at ", assetPath);
            return null;
        }
    }

    /** The app's files root (external files directory); the media folder lies under it. */
    public static String getFilesRoot() {
        return String.valueOf(BabyPlusApp.getExternalFilesDirectory());
    }

    /**
     * Writes the bytes to the file at path (its folders made as needed), replacing it; null when it
     * can't be written.
     */
    public static File saveFile(String path, byte[] bytes) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            BabyPlusLogger.errorWithDetail("DrawableProvider2", "cannot write ", path);
            return null;
        }
    }
}
