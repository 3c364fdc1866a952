/*
 * Runs as a background thread that takes texture keys from the pending queue one at a time, loads
 * each bitmap through the ResourceManager and appends it, paired with its key, to the loaded
 * queue. Both queues are only touched inside blocks locked on this object, so other code that adds
 * keys or takes bitmaps should lock on the same instance. The loop sleeps in one-second steps
 * while nothing is pending or memoryUsed is above maxMemory. release() sets cancelled, which the
 * loop checks at the top of each pass, and recycles every bitmap still in the loaded queue.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

public class BitmapPreloader extends Thread {
    public String currentKey;
    public boolean cancelled;
    public ResourceManager loader;
    public Deque pending;
    public Deque loaded;
    public int memoryUsed;
    /**
     * 8 * 1024 * 1024 is 8,388,608 bytes; the loop compares with >, so loading goes on until the
     * running total passes this figure, and a single large bitmap can carry it well past.
     */
    public final int maxMemory = 8 * 1024 * 1024; // 8MB

    public BitmapPreloader(ResourceManager loader) {
        super();
        this.loader = loader;
        pending = new ArrayDeque();
        loaded = new ArrayDeque();
    }

    public void release() {
        synchronized (this) {
            cancelled = true;
            Iterator iter = loaded.iterator();
            while (iter.hasNext()) {
                LoadedBitmap bmp = (LoadedBitmap) iter.next();
                bmp.getBitmap().recycle();
            }
            loaded.clear();
        }
    }

    public void run() {
        // Priority 1 is the lowest thread priority, keeping preloading behind other work.
        Thread.currentThread().setPriority(1);

        while(! cancelled) {
            // get next key
            currentKey = null;
            synchronized (this) {
                if (pending.size() > 0) {
                    currentKey = (String) pending.removeFirst();
                }
            }

            // Both a missing key and a full memory budget lead to the same one-second sleep, so
            // the loop polls rather than blocking.
            if ((currentKey == null) || (memoryUsed > maxMemory)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }

            loader.logMessage("preloading " + currentKey + " memory used " + memoryUsed);

            // preload the image
            Bitmap map = loader.loadTextureBitmap(currentKey);
            // A texture that cannot be loaded is skipped.
            if (map == null) {
                continue;
            }

            // track memory usage
            memoryUsed += map.getByteCount();
            LoadedBitmap l = new LoadedBitmap(currentKey, map);

            // add to the loaded queue
            synchronized (this) {
                currentKey = null;
                if (cancelled) {
                    map.recycle();
                    continue;
                }
                loaded.addLast(l);
            }
        }
    }

}
