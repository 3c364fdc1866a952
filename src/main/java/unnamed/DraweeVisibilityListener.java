/*
 * Tracks one image view's load state and passes visibility and load-status changes on to
 * registered ImageDataListeners while attached. Attaching creates a state listener and a request
 * listener once, both sharing the same ImageLoadState, and registers them with the
 * ImageController. Detaching unregisters them. Each event is delivered as a snapshot of the load
 * state, and after a successful load the top drawable's bounds are copied into that state first.
 */
package unnamed;

import android.graphics.Rect;

import com.facebook.fresco.ui.common.ImageLoadStatus;
import com.facebook.fresco.ui.common.ImagePerfData;
import com.facebook.fresco.ui.common.ImageRenderingInfra;
import com.facebook.fresco.ui.common.VisibilityState;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DraweeVisibilityListener implements ImageVisibilityListener {
    /**
     * Shared with the listeners created in ensureListeners.
     */
    public final ListenerContext contextRef;
    /**
     * The single load state for this view, marked with the DRAWEE rendering infrastructure. reset
     * clears it for reuse.
     */
    public final ImageLoadState drawee;
    public RequestListenerWrapper attachListener;
    public boolean attached;
    public sr2 frescoListener;
    /**
     * Created lazily by addListener and stays null until the first listener is added.
     */
    public List listeners;
    public final ImageController pipelineHolder;
    public StateChangeListener visibilityListener;

    public DraweeVisibilityListener(ListenerContext context, ImageController config) {
        this.contextRef = context;
        this.pipelineHolder = config;
        this.drawee = new ImageLoadState(ImageRenderingInfra.DRAWEE);
    }

    @Override
    public void onVisibilityChanged(ImageLoadState controller, VisibilityState state) {
        // Nothing is sent while detached or when no listener is registered, and then no snapshot
        // is taken. The snapshot comes from the controller argument, not from the drawee field.
        if (this.attached && this.listeners != null && !this.listeners.isEmpty()) {
            ImagePerfData data = controller.snapshot();
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((ImageDataListener) it.next()).onImageVisibilityUpdated(data, state);
            }
        }
    }

    @Override
    public void onLoadStatusChanged(ImageLoadState controller, ImageLoadStatus status) {
        // The status is stored before the guard, so the load state stays current even while
        // detached.
        controller.setLoadStatus(status);
        if (this.attached && this.listeners != null && !this.listeners.isEmpty()) {
            if (status == ImageLoadStatus.SUCCESS) {
                // Done before the snapshot so that the listeners see the drawable's final width
                // and height.
                updateDrawableSize();
            }
            ImagePerfData data = controller.snapshot();
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((ImageDataListener) it.next()).onImageLoadStatusUpdated(data, status);
            }
        }
    }

    /**
     * Null is ignored. A CopyOnWriteArrayList lets listeners be added or removed while an event is
     * being delivered, because iteration works on a snapshot.
     */
    public void addListener(ImageDataListener listener) {
        if (listener == null) {
            return;
        }
        if (this.listeners == null) {
            this.listeners = new CopyOnWriteArrayList();
        }
        this.listeners.add(listener);
    }

    public void updateDrawableSize() {
        ImageHierarchy imageInfo = this.pipelineHolder.getHierarchy();
        // Without a hierarchy or a top drawable, the previous size is kept.
        if (imageInfo != null && imageInfo.getTopDrawable() != null) {
            Rect drawableBounds = imageInfo.getTopDrawable().getBounds();
            this.drawee.setDrawableWidth(drawableBounds.width());
            this.drawee.setDrawableHeight(drawableBounds.height());
        }
    }

    public void clearListeners() {
        List list = this.listeners;
        if (list != null) {
            list.clear();
        }
    }

    public void reset() {
        // Listeners are cleared first, so nothing is notified while the controller listeners are
        // being removed and the state is cleared.
        clearListeners();
        setAttached(false);
        this.drawee.reset();
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
        if (attached) {
            // Builds any missing listeners before they are registered, so the null checks below
            // pass on the first attach.
            ensureListeners();
            if (this.visibilityListener != null) {
                this.pipelineHolder.addStateListener(this.visibilityListener);
            }
            if (this.attachListener != null) {
                this.pipelineHolder.addRequestListener(this.attachListener);
                return;
            }
            return;
        }
        // Detaching keeps the listener objects, so a later attach registers the same instances
        // again.
        if (this.visibilityListener != null) {
            this.pipelineHolder.removeStateListener(this.visibilityListener);
        }
        RequestListenerWrapper requestListenerWrapper = this.attachListener;
        if (requestListenerWrapper != null) {
            this.pipelineHolder.removeRequestListener(requestListenerWrapper);
        }
    }

    public final void ensureListeners() {
        if (this.visibilityListener == null) {
            this.visibilityListener = new StateChangeListener(this.contextRef, this.drawee, this);
        }
        // Must come before attachListener, which wraps frescoListener.
        if (this.frescoListener == null) {
            this.frescoListener = new sr2(this.contextRef, this.drawee);
        }
        if (this.attachListener == null) {
            this.attachListener = new RequestListenerWrapper(this.frescoListener);
        }
    }
}
