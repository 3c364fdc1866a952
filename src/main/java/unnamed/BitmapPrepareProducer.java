/*
 * Wraps another producer so bitmap results passing through can be prepared for drawing before they
 * are forwarded. The a method either hands the request straight to nextProducer or interposes a
 * PrepareConsumer. That consumer inspects each result, calls prepareToDraw on an open ImageInfo2
 * bitmap whose size fits the byte range, then forwards the same reference and status downstream.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.internal.Preconditions;

public class BitmapPrepareProducer implements kw4
{
    public final kw4 nextProducer;
    public final int maxBytes;
    public final int minBytes;
    public final boolean resizeEnabled;
    
    public BitmapPrepareProducer(final kw4 producer, final int minBytes, final int maxBytes, final boolean resizeEnabled) {
        // minBytes may equal maxBytes, which allows exactly one size; a null producer is rejected
        // here.
        Preconditions.checkArgument(minBytes <= maxBytes);
        this.nextProducer = (kw4)Preconditions.checkNotNull(producer);
        this.minBytes = minBytes;
        this.maxBytes = maxBytes;
        this.resizeEnabled = resizeEnabled;
    }
    
    @Override
    public void a(final ProgressCallback progressCallback, final lw4 producerContext) {
        // Results skip preparation only when the context's Q() is true and resizeEnabled is false;
        // every other case goes through PrepareConsumer.
        if (producerContext.Q() && !this.resizeEnabled) {
            this.nextProducer.a(progressCallback, producerContext);
            return;
        }
        this.nextProducer.a(new PrepareConsumer(progressCallback, this.minBytes, this.maxBytes), producerContext);
    }
    
    public static class PrepareConsumer extends ForwardingConsumer
    {
        public final int maxBytes;
        public final int minBytes;
        
        public PrepareConsumer(final ProgressCallback progressCallback, final int minBytes, final int maxBytes) {
            super(progressCallback);
            this.minBytes = minBytes;
            this.maxBytes = maxBytes;
        }

        @Override
        public void handleNewResult(final Object o, final int status) {
            this.deliverResult((pb0)o, status);
        }
        
        // Prepares the bitmap for drawing only when its byte size lies within [minBytes, maxBytes]
        public final void prepareBitmap(final pb0 imageReference) {
            // Each guard below returns silently, so a null, invalid, empty, closed or
            // non-ImageInfo2 result is simply left unprepared.
            if (imageReference != null) {
                if (imageReference.U()) {
                    final ImageBuffer imageBuffer = (ImageBuffer)imageReference.P();
                    if (imageBuffer != null) {
                        if (!imageBuffer.isClosed()) {
                            if (imageBuffer instanceof ImageInfo2) {
                                final Bitmap bitmap = ((ImageInfo2)imageBuffer).getUnderlyingBitmap();
                                if (bitmap == null) {
                                    return;
                                }
                                // Size is row bytes times height; e.g. 400 row bytes by 300 rows
                                // gives 120000, prepared only when minBytes <= 120000 <= maxBytes.
                                final int byteCount = bitmap.getRowBytes() * bitmap.getHeight();
                                if (byteCount < this.minBytes) {
                                    return;
                                }
                                if (byteCount > this.maxBytes) {
                                    return;
                                }
                                bitmap.prepareToDraw();
                            }
                        }
                    }
                }
            }
        }
        
        public void deliverResult(final pb0 imageReference, final int status) {
            // Preparation runs before forwarding, and the reference is passed on unchanged whether
            // or not it was prepared.
            this.prepareBitmap(imageReference);
            this.getConsumer().onNewResult(imageReference, status);
        }
    }
}
