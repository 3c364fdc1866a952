/*
 * Runnable that bundles an engine, a bitmap, the loading info and a handler for a post-processing
 * step before an image is displayed. When run, it logs the image key and then reads the
 * post-processor from the display options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

public final class ImagePostProcessTask implements Runnable {

    public final LoaderEngine engine;
    public final Bitmap bitmap;
    public final LoadingInfo displayInfo;
    public final Handler handler;

    public ImagePostProcessTask(LoaderEngine engine, final Bitmap bitmap, final LoadingInfo displayInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.displayInfo = displayInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger4.logDebug("PostProcess image before displaying [%s]", displayInfo.imageKey);
        displayInfo.options.getPostProcessor();
        throw null;
    }
}
