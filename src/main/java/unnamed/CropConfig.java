/*
 * Carries the settings for one crop job: size limits, compression format and quality, source and
 * destination paths, and the uCrop ExifInfo. The constructor fills everything except the two Uris,
 * and setInputUri and setOutputUri fill those later. The getters return the fields exactly as
 * stored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropConfig {
    /**
     * Both Uris stay null until their setters run, because the constructor never assigns them.
     */
    public Uri outputUri;
    public Uri inputUri;

    public Bitmap.CompressFormat compressFormat;
    public int compressQuality;
    public int maxWidth;
    public int maxHeight;
    public String imageInputPath;
    public String imageOutputPath;
    public com.yalantis.ucrop.model.ExifInfo transformOptions;

    /**
     * Values are stored as given, with no range checks, so a compressQuality of 150 or a maxWidth
     * of 0 passes straight through to whatever reads them.
     */
    public CropConfig(int maxWidth, int maxHeight, Bitmap.CompressFormat compressFormat, int compressQuality, String sourcePath, String destPath, com.yalantis.ucrop.model.ExifInfo transformOptions) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
        this.imageInputPath = sourcePath;
        this.imageOutputPath = destPath;
        this.transformOptions = transformOptions;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public Uri getInputUri() {
        return inputUri;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public com.yalantis.ucrop.model.ExifInfo getTransformOptions() {
        return transformOptions;
    }

    public String getImageInputPath() {
        return imageInputPath;
    }

    public String getImageOutputPath() {
        return imageOutputPath;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * These two setters are the only methods that change state after construction.
     */
    public void setInputUri(Uri inputUri) {
        this.inputUri = inputUri;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }
}
