/*
 * Computes the width and height pair a crop screen should use. Crop types other than
 * FIXED_CROP_DIARY_NOTE return their own aspect ratio. That one type measures the image behind the
 * URI, swaps sides when the rotation pair says so, and may replace the result with a screen-based
 * size. Any throwable, checked ones included, leaves through rethrow without wrapping.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.hp.babyplus.baby20.utils.ImageCroppedListener;
import com.hp.babyplus.utils.ImageTasks;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageCropHelper {

    public static final Pair computeCropRatio(ImageTasks imageTasks, String str, ImageCroppedListener.CropScreenType cropScreenType) {
        try {
            Intrinsics.checkNotNullParameter(imageTasks, "<this>");
            Intrinsics.checkNotNullParameter(str, "fileUri");
            Intrinsics.checkNotNullParameter(cropScreenType, "cropScreenType");
            Pair ratio;
            if (cropScreenType == ImageCroppedListener.CropScreenType.FIXED_CROP_DIARY_NOTE) {
                // This default stays in place when no stream opens: first value -1 and no width
                // and height swap.
                Pair pair = new Pair(-1, Boolean.FALSE);
                Uri uri = Uri.parse(str);
                String path = FileUtils.getPathSafely(imageTasks.getContext(), uri);
                if (path != null) {
                    Bitmap bitmap = imageTasks.compressImageTo(path, new ByteArrayOutputStream());
                    if (bitmap != null) {
                        bitmap.getWidth();
                        bitmap.getHeight();
                        new Pair(Float.valueOf((float) bitmap.getWidth()), Float.valueOf((float) bitmap.getHeight()));
                    }
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                InputStream stream = imageTasks.getContext().getContentResolver().openInputStream(uri);
                if (stream != null) {
                    Intrinsics.checkNotNull(uri);
                    // The rotation read consumes this stream and it is then closed, so the bounds
                    // decode opens a second one.
                    pair = imageTasks.getExifRotation(stream, uri);
                    stream.close();
                }
                try (InputStream boundsStream = imageTasks.getContext().getContentResolver().openInputStream(uri)) {
                    // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight
                    // without building a bitmap.
                    BitmapFactory.decodeStream(boundsStream, null, options);
                }
                // the boolean in the orientation pair swaps width and height
                float width = ((Boolean) pair.getSecond()).booleanValue() ? options.outHeight : options.outWidth;
                float height = ((Boolean) pair.getSecond()).booleanValue() ? options.outWidth : options.outHeight;
                ratio = new Pair(Float.valueOf(width), Float.valueOf(height));
                DisplayMetrics displayMetrics = imageTasks.getContext().getResources().getDisplayMetrics();
                float screenWidth = (float) displayMetrics.widthPixels;
                float screenHeight = ((float) displayMetrics.heightPixels) * 0.7f;
                // Uses the screen width by 70% of the screen height when the rotation value is 0
                // or the image is relatively taller. For example, 1000 by 3000 on a 1080 by 2400
                // screen compares 3.0 with 1680/1080, about 1.56, and gives 1080 by 1680.
                if (((Number) pair.getFirst()).intValue() == 0 || height / width > screenHeight / screenWidth) {
                    ratio = new Pair(Float.valueOf(screenWidth), Float.valueOf(screenHeight));
                }
            } else {
                ratio = cropScreenType.getAspectRatio();
            }
            return ratio;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
