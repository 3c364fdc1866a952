/*
 * Shows images from a list in ImageViews and keeps up to ten decoded bitmaps in bufferedEntries.
 * Each image's eyes file is decoded on AsyncTask threads. loadImage serves a view from the buffer
 * or from a face crop made at once, then starts an ImageLoadTask and preloads the next four
 * indices. The loadingViews map, locked on itself, records each URI being decoded and the view, or
 * null, that should get the result. Tasks and loadImage rewrite those targets to hand a pending
 * load to another view or to stop its delivery, and showBitmap fills the view on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import com.hp.babyplus.baby20.utils.PhotoUtils;
import com.hp.babyplus.components.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads images into views and keeps a small buffer of recently decoded bitmaps.
 */
public class BufferLoader {

    /**
     * Shared by every loader: the next use stamp, post-incremented, so a higher stamp means more
     * recently used and eviction picks the lowest.
     */
    public static int sequence = -1;
    /**
     * When non-null at construction, this entry is placed into the new loader's buffer.
     */
    public static BufferedBitmap pendingEntry = null;

    /**
     * The last two indices shown; loadDelayed only reloads an image that is still one of them.
     */
    public int currentIndex = -1, previousIndex = -1;

    /**
     * Keyed by eyes URI. A key means a decode is reserved or running. A null value means the
     * result only enters the buffer, and a non-null value is the view showBitmap will fill.
     */
    public final Map<Uri, ImageView> loadingViews = new HashMap<Uri, ImageView>();
    /**
     * An entry marked evicted stays in the list while its bitmap memory is reused by a decode.
     */
    public final List<BufferedBitmap> bufferedEntries = new ArrayList<BufferedBitmap>();
    public final Context context;
    public final List images;
    public final int height;
    public final int width;

    public BufferLoader(Context context, List images, int width, int height) {
        this.context = context;
        this.images = images;
        this.width = width;
        this.height = height;
        if (pendingEntry != null) {
            bufferedEntries.add(pendingEntry);
        }
    }

    /**
     * Starts a background decode with no target view, unless the URI is already reserved or an
     * entry with this index is already buffered.
     */
    public final void preloadImage(int index) {
        BabyPlusLogger.debug("BufferLoader", "Buffering " + index);
        ImageInfo image = (ImageInfo) images.get(index);
        synchronized (loadingViews) {
            if (loadingViews.containsKey(image.getEyesUri(context))) {
                BabyPlusLogger.debug("BufferLoader", "Index " + index + " is currently being loaded");
                return;
            }
            synchronized (bufferedEntries) {
                for (BufferedBitmap bufferedBitmap : bufferedEntries) {
                    if (bufferedBitmap.index == index) {
                        BabyPlusLogger.debug("BufferLoader", "Index " + index + " is already loaded");
                        return;
                    }
                }
            }
            loadingViews.put(image.getEyesUri(context), null);
        }
        new ImageLoadTask(null).execute(index);
    }

    /**
     * Run from the callback loadImage posts. It is skipped once two other images have been shown
     * since: after showing 3, 4 and 5 within the delay, index 3 is neither current nor previous.
     */
    public final void loadDelayed(int image, ImageView view) {
        if (currentIndex == image || previousIndex == image) {
            new ImageLoadTask(view).execute(image);
        }
    }

    /**
     * Shows the image at the given index in the view, taking it from the buffer when possible.
     */
    public void loadImage(ImageView view, int index, boolean preload) {
        BabyPlusLogger.debug("BufferLoader", "Loading image into view: " + index);
        ImageInfo image = (ImageInfo) images.get(index);
        //look for match in the buffer
        synchronized (bufferedEntries) {
            for (BufferedBitmap bufferedBitmap : bufferedEntries) {
                // Evicted entries are skipped because their bitmap may be overwritten by a decode
                // in progress.
                if (bufferedBitmap.index == index && !bufferedBitmap.evicted) {
                    //found it.  Show it and return
                    view.setImageBitmap((bufferedBitmap.getBitmap()));
                    return;
                }
            }
        }

        // On a buffer miss the face crop is built on the calling thread at the view's current
        // size. If the crop fails, nothing is shown and no background load starts.
        image.setThumbBitmap(PhotoUtils.loadThumbnail(context, image, 200, true, false));
        Bitmap bm = PhotoUtils.cropFaceRegion(image, view.getWidth(), view.getHeight(), null, 5.0f);
        if (bm == null) {
            return;
        }
        view.setBackgroundColor(PhotoUtils.averageColor(bm));
        view.setImageBitmap(bm);

        // If this URI is already being decoded, point that decode at this view and stop; its
        // result will replace the crop.
        synchronized (loadingViews) {
            if (loadingViews.containsKey(image.getEyesUri(context))) {
                loadingViews.put(image.getEyesUri(context), view);
                previousIndex = currentIndex;
                currentIndex = index;
                //nothing else to do, we 'stole' the current attention
                return;
            }
            // Otherwise drop any reservation still aimed at this view, so an older load cannot
            // overwrite the image just set.
            for (Uri loadingUri : loadingViews.keySet()) {
                if (loadingViews.get(loadingUri) == view) {
                    loadingViews.remove(loadingUri);
                    break;
                }
            }
        }
        //preload the next images
        if (preload) {
            for (int i = index + 1; i < index + 5; i++) {
                preloadImage(i % images.size());
            }
            //and load this one into the view.
            new ImageLoadTask(view).execute(index);
        }
        //reload shortly if it is still one of the last two images shown
        Handler handler = new Handler();
        // The Handler uses the calling thread's looper. After 250 ms it reloads if this index is
        // still current or previous, and this happens even when preload is false.
        handler.postDelayed(() -> loadDelayed(index, view), 250);
        previousIndex = currentIndex;
        currentIndex = index;
    }

    /**
     * Wrapper for loading a bitmap in the background then setting it in a ImageView when complete.
     */
    public class ImageLoadTask extends AsyncTask<Integer, Boolean, Bitmap> {

        public int index = -1;
        public final boolean hasTargetView;
        public final ImageView targetView;

        public ImageLoadTask(ImageView view) {
            targetView = view;
            hasTargetView = (targetView != null);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            showBitmap(result);
        }

        /**
         * Runs on the background thread. It reserves the URI and returns a buffered bitmap that
         * matches the URI; otherwise it decodes the file and adds the result to the buffer. It
         * returns null when another task owns the URI, or when the file is missing or fails to
         * decode.
         */
        public Bitmap loadBitmap(Integer... index) {
            Bitmap bm;
            this.index = index[0];
            BabyPlusLogger.debug("BufferLoader", "Buffering image number " + index[0]);
            ImageInfo image = (ImageInfo) images.get(index[0]);
            synchronized (loadingViews) {
                if (hasTargetView) {
                    // Another task owns this URI: retarget it to this view and give up, so the
                    // file is decoded only once.
                    if (loadingViews.containsKey(image.getEyesUri(context))) {
                        //the entry is in the loading map, and maybe we want it, but it's in someone else's hands.
                        BabyPlusLogger.debug("BufferLoader", "Signaling for other to take it");
                        loadingViews.put(image.getEyesUri(context), targetView);
                        return null;
                    }
                    // This view may still be the target of another URI; nulling that target keeps
                    // the older result out of the view.
                    for (Uri loadingUri : loadingViews.keySet()) {
                        if (loadingViews.get(loadingUri) == targetView) {
                            BabyPlusLogger.debug("BufferLoader", "Signaling for other to cancel it");
                            loadingViews.put(loadingUri, null);
                            break;
                        }
                    }
                }
                //we are the candidate, reserve it so others on other threads know when we have it in hand
                BabyPlusLogger.debug("BufferLoader", "Putting it in + " + hasTargetView);
                loadingViews.put(image.getEyesUri(context), hasTargetView ? targetView : null);
            }
            //see if it's in the buffer already
            int match = -1;
            synchronized (bufferedEntries) {
                for (int i = 0; i < bufferedEntries.size(); i++) {
                    if (bufferedEntries.get(i).uri.equals(image.getEyesUri(context))) {
                        match = i;
                        break;
                    }
                }
                if (match != -1) {
                    BufferedBitmap b = bufferedEntries.get(match);
                    // A hit refreshes the entry's stamp so it becomes the last candidate for
                    // eviction.
                    b.sequence = sequence++;
                    return b.getBitmap();
                }
            }

            publishProgress(true);
            //otherwise, we have to load it.
            String path = image.getEyesUri(context).getPath();
            // A missing file releases the reservation so a later request can try again.
            if (!(new File(path)).exists()) {
                BabyPlusLogger.warnWithDetail("BufferLoader", "ImageBufferLoader", "Unable to find image");
                synchronized (loadingViews) {
                    loadingViews.remove(image.getEyesUri(context));
                }
                return null;
            }
            BitmapFactory.Options options;
            BufferedBitmap oldest = null;
            synchronized (bufferedEntries) {
                int oldestI = -1;
                // Eviction starts only when exactly ten entries are held. The non-evicted entry
                // with the lowest stamp is marked evicted, which hides it from loadImage while its
                // memory is reused.
                if (bufferedEntries.size() == 10) {
                    int lowest = Integer.MAX_VALUE;
                    for (int i = 0; i < bufferedEntries.size(); i++) {
                        BufferedBitmap b = bufferedEntries.get(i);
                        if (b != null && !b.evicted && b.sequence < lowest) {
                            oldest = b;
                            oldestI = i;
                            lowest = bufferedEntries.get(i).sequence;
                        }
                    }
                    if (oldest != null) {
                        BabyPlusLogger.debug("BufferLoader", "Popping " + oldestI + " from the buffer");
                        oldest.evicted = true;
                    }
                }
            }
            //reuse the evicted bitmap's memory if there is one
            options = new BitmapFactory.Options();
            // inBitmap lets BitmapFactory decode into the evicted bitmap's memory, and reuse needs
            // inMutable set.
            options.inBitmap = oldest != null ? oldest.getBitmap() : null;
            options.inMutable = true;
            bm = BitmapFactory.decodeFile(image.getEyesUri(context).getPath(), options);
            if (bm == null) {
                publishProgress(false);
                PhotoUtils.saveCroppedFace(context, image, width, height, null);
                synchronized (loadingViews) {
                    loadingViews.remove(image.getEyesUri(context));
                }
            }
            // A failed decode restores the evicted entry. A successful one takes its place with a
            // bitmap stamped as most recent, so a full buffer keeps its size.
            synchronized (bufferedEntries) {
                if (bm == null) {
                    if (oldest != null) {
                        oldest.evicted = false;
                    }
                } else {
                    bufferedEntries.remove(oldest);
                    bufferedEntries.add(new BufferedBitmap(bm, sequence++, this.index, image.getEyesUri(context)));
                }
            }

            return bm;
        }

        /**
         * Runs on the UI thread through onPostExecute. The bitmap reaches a view only if its URI
         * is still reserved with a non-null target. Any reservation found is removed, and a result
         * with no reservation is dropped.
         */
        public void showBitmap(Bitmap bm) {

            ImageInfo image = (ImageInfo) images.get(index);

            if (bm == null) {
                return;
            }
            synchronized (loadingViews) {
                if (loadingViews.containsKey(image.getEyesUri(context))) {
                    if (loadingViews.get(image.getEyesUri(context)) == null) {
                        loadingViews.remove(image.getEyesUri(context));
                    } else {
                        ImageView iv = loadingViews.get(image.getEyesUri(context));
                        loadingViews.remove(image.getEyesUri(context));
                        iv.setImageBitmap((bm));
                    }
                }
            }

        }

        @Override
        public Bitmap doInBackground(Integer... index) {
            return loadBitmap(index);
        }
    }
}
