/*
 * Drives an OpenGL renderer on an EGL window surface while subclasses supply the drawing, setup,
 * teardown and per-frame update. setupForRendering must succeed before startRenderThread, which
 * hands the renderer to the shared RenderThreads. Each renderFrame call checks memory and the EGL
 * context, advances time, draws and swaps, and any failure there routes to handleDeviceLost, which
 * tears everything down and asks the GLView for a deferred render. onPause and onResume stop and
 * restart the render thread, with resumePending remembering whether it was running.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.HPSharedAndroid.GLView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

public abstract class GlSurfaceRenderer implements ResourceListener {
    public EglCore eglManager;
    public final RenderThreads renderThreads;
    public GLView glView;
    /**
     * Volatile so a start or stop on one thread is seen by threads calling isRendering; set by
     * startRenderThread, cleared by stopRenderThread and handleDeviceLost.
     */
    public volatile boolean rendering;
    /**
     * Set when rendering is paused, so that rendering is restarted on resume
     * once the renderer is set up.
     */
    public boolean resumePending;
    /**
     * True only between a successful setupForRendering and shutdownForRendering; finalize asserts
     * it is false again.
     */
    public boolean readyForRendering;
    /**
     * Starts at zero, so the first delta is whatever the clock reads and is clamped to at most 0.1
     * seconds.
     */
    public double lastFrameTime;
    public EGLSurface eglSurface;
    public final boolean isDisabled;
    public Bounds primaryCallback;
    public Bounds secondaryCallback;

    public Context context;

    public GlSurfaceRenderer(GLView view, Context context){
        this.isDisabled = false;
        this.glView = view;
        this.readyForRendering = false;
        this.eglManager = EglCore.getInstance();
        this.context = context;
        this.renderThreads = RenderThreads.getInstance();
    }

    public abstract void draw();
    public abstract void initRenderer();
    public abstract void releaseResources(boolean hasCurrent);
    public abstract void updateFrame(float dt);

    @Override
    public void finalize() {
        GlUtils.assertCondition(!readyForRendering, "Renderer not shutdown");
    }


    @Override
    public void onResume() {
        // Restarts only if onPause stopped a running thread; if the renderer was shut down in
        // between, the flag is cleared without restarting.
        if (resumePending) {
            if (readyForRendering) {
                startRenderThread();
            }
            resumePending = false;
        }
    }

    @Override
    public void onPause() {
        if (rendering) {
            resumePending = true;
            stopRenderThread();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // No-op
    }

    public void destroySurface() {
        eglManager.setSurface(null);
        // The manager's surface is cleared first; eglSurface is nulled only after a destroy, so
        // setupForRendering creates a fresh one next time.
        if (eglSurface != null && eglManager.getEglDisplay() != null) {
            GlUtils.assertCondition(eglManager
                            .getEgl()
                            .eglDestroySurface(eglManager.getEglDisplay(), eglSurface),
                    "Failed to Destroy surface");
            eglSurface = null;
        }
    }

    // Advances the frame time, with the delta clamped to [0, 0.1] seconds
    public final void updateDeltaTime() {
        double curTime = GlUtils.currentTimeSeconds();
        // Example: 0.25 s since the last frame gives dt = 0.1; a clock step backwards gives dt =
        // 0.
        float dt = GlUtils.clampFloat((float)(curTime - lastFrameTime), 0.0f, 0.1f);
        lastFrameTime = curTime;
        updateFrame(dt);
    }

    /**
     * Returns false after handleDeviceLost when memory is critical, the context is not current, or
     * the swap fails; time advances only once both checks pass.
     */
    public synchronized boolean renderFrame() {
        GlUtils.assertCondition(readyForRendering,
                "Should be setup for rendering at this point!");

        if (MemoryManager.getInstance().isCritical()) {
            handleDeviceLost();
            return false;
        }

        if (!eglManager.isCurrent()) {
            handleDeviceLost();
            return false;
        }

        updateDeltaTime();

        draw();

        final boolean swapped = eglManager.getEgl().eglSwapBuffers(eglManager.getEglDisplay(),
                eglSurface);

        if (!swapped) {
            AppLog.warn("Renderer", "Swap failed");
            handleDeviceLost();
            return false;
        }

        GlUtils.beginGlTrace();

        return true;
    }

    public boolean isRendering() {
        return rendering;
    }

    public final void handleDeviceLost() {
        AppLog.warn("Renderer", "Device lost");
        GlUtils.assertCondition(rendering, "Should be rendering at this point!");

        GlUtils.assertCondition(readyForRendering, "Should be setup for rendering at this point!");
        eglManager.clearCurrent();

        shutdownForRendering();
        eglManager.release();
        // rendering is cleared directly rather than through stopRenderThread, and the view is then
        // asked for a deferred render.
        rendering = false;
        glView.postDeferredRender();
    }

    /**
     * Draws one frame and swaps buffers if the context is current.
     */
    public void flushFrame() {
        // Unlike renderFrame, ignores the swap result and does not advance frame time; the EGL
        // state saved here is restored after the flush.
        final EglCore.SavedState savedState = eglManager.saveCurrentState();

        // Nothing to draw into if the context isn't current.
        if (!eglManager.isCurrent()) {
            return;
        }

        draw();
        eglManager.getEgl().eglSwapBuffers(eglManager.getEglDisplay(), eglSurface);

        GLES20.glFlush();
        eglManager.clearCurrent();
        savedState.restore();
    }

    public void setSecondaryCallback(Bounds callback) {
        secondaryCallback = callback;
    }

    public void setPrimaryCallback(Bounds callback) {
        primaryCallback = callback;
    }


    /**
     * Returns true at once if already set up; returns false when a new surface is needed under
     * memory pressure, or when creation or binding fails. A surface kept from an attempt that
     * failed at bindSurface is reused.
     */
    public boolean setupForRendering(
            final SurfaceTexture surface) {
        // Do nothing if we are already on
        if (readyForRendering) return true;

        AppLog.debug("Renderer", "setupForRenderingAndRenderFirstFrame");

        // Init eglManager
        eglManager.init(context);

        if (eglSurface == null) {
            // Let's protect against memory pressure
            if (MemoryManager.getInstance().isUnderPressure()) return false;

            // Safe to create new one
            eglSurface = eglManager.getEgl().eglCreateWindowSurface(eglManager.getEglDisplay(),
                    eglManager.getEglConfig(), surface, null);

            // EGL_NO_SURFACE is treated like null and reset so the next call retries creation.
            if (eglSurface == null || eglSurface.equals(EGL10.EGL_NO_SURFACE)) {
                // Either we are not ready or there's an error
                eglSurface = null;
                return false;
            }
        }

        // Saving and restoring around the bind and initRenderer leaves the caller's EGL state as
        // it was, on success or failure.
        final EglCore.SavedState savedState = eglManager.saveCurrentState();
        if (!eglManager.bindSurface(eglSurface)) {
            savedState.restore();
            return false;
        }

        initRenderer();
        savedState.restore();
        eglManager.addDisplayListener(this);
        readyForRendering = true;
        return true;
    }

    public void shutdownForRendering() {
        if (!readyForRendering) return;

        AppLog.debug("Renderer", "shutDownForRendering");

        eglManager.removeDisplayListener(this);
        final EglCore.SavedState savedState = eglManager.saveCurrentState();


        // The subclass learns whether the context is current before the surface is destroyed.
        releaseResources(eglManager.isCurrent());

        destroySurface();

        eglManager.clearCurrent();

        savedState.restore();

        readyForRendering = false;
    }

    public void startRenderThread() {
        if (rendering) return;
        GlUtils.assertCondition(readyForRendering, "Must be setup for rendering");
        AppLog.debug("Renderer", "Starting Render Thread ");
        rendering = true;
        renderThreads.startRendering(this);
    }

    public void stopRenderThread() {
        if(!rendering) return;
        GlUtils.assertCondition(readyForRendering, "Should be setup for rendering at this point!");
        final double startTime = GlUtils.currentTimeSeconds();

        AppLog.debug("Renderer", "Stoping Render Thread");
        renderThreads.stopRendering(this);

        rendering = false;

        AppLog.debug("Renderer", "Stoped render thread. Took " +
                (GlUtils.currentTimeSeconds() - startTime) + " seconds");
    }
}
