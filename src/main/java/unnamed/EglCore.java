/*
 * Keeps a single EGL10 display, config, context and current surface, shared through getInstance.
 * init opens the default display, chooses an 8-bit RGBA config without depth or stencil and
 * registers a trim-memory callback; bindSurface then creates the context on demand and makes it
 * current on a surface. Context-lost listeners are reset whenever the context is destroyed, and
 * trim-memory events fan out to the display listeners. release undoes init, and SavedState
 * captures and restores whatever EGL binding the calling thread had.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.util.HashSet;
import java.util.Iterator;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EglCore {

    /**
     * Obtained once in the constructor from EGLContext.getEGL and used for every EGL call.
     */
    public EGL10 egl;

    public EGLConfig eglConfig;

    public EGLDisplay eglDisplay;

    public EGLContext eglContext;

    /**
     * Surface made current by bindSurface and checked by isCurrent; setSurface changes it without
     * touching EGL state.
     */
    public EGLSurface eglSurface;

    /**
     * Created by getInstance on its first call.
     */
    public static EglCore sInstance;

    /**
     * HashSet membership: adding the same listener twice keeps one entry, and notification order
     * is unspecified.
     */
    public HashSet<ResourceListener> displayListeners = new HashSet();

    public HashSet<ContextLostListener> contextLostListeners = new HashSet();

    /**
     * Non-null only between init and release; init asserts it is null before registering a new
     * one.
     */
    public LowMemoryCallback lowMemoryCallback;

    public final int openGlVersion = 4;

    public int clientVersionKey = 12440;

    /**
     * Set by init and needed by release to unregister the memory callback.
     */
    public Context context;

    public static EglCore getInstance() {
        if (sInstance == null) {
            sInstance = new EglCore();
        }

        return sInstance;
    }

    public EglCore() {
        egl = (EGL10) EGLContext.getEGL();
    }

    public void addDisplayListener(ResourceListener listener) {
        displayListeners.add(listener);
    }

    public void addContextListener(ContextLostListener listener) {
        contextLostListeners.add(listener);
    }

    public void removeDisplayListener(ResourceListener listener) {
        displayListeners.remove(listener);
    }

    /**
     * Detaches any context and surfaces from the calling thread; does nothing when init has not
     * run or release has cleared the display.
     */
    public void clearCurrent() {
        EGLDisplay display = this.eglDisplay;
        if (display != null) {
            GlUtils.assertCondition(
                    eglOf(this).eglMakeCurrent(
                            display,
                            (EGLSurface) EGL10.EGL_NO_SURFACE,
                            EGL10.EGL_NO_SURFACE,
                            EGL10.EGL_NO_CONTEXT
                    ),
                    "Could not clear context"
            );
        }
    }

    public EGLConfig getEglConfig() {
        return eglConfig;
    }

    public EGLDisplay getEglDisplay() {
        return eglDisplay;
    }

    public EGL10 getEgl() {
        return egl;
    }

    /**
     * Returns false unless surface, display and context are all set. If any of them differs from
     * what EGL reports as current on this thread, it tries eglMakeCurrent and returns that result,
     * so a true return means this state is now current.
     */
    public boolean isCurrent() {
        if (!(eglSurface == null) &&
                !(eglDisplay == null) &&
                !(eglContext == null)) {

            boolean isCurrent = egl.eglGetCurrentContext() == eglContext
                    && egl.eglGetCurrentDisplay() == eglDisplay
                    && egl.eglGetCurrentSurface(12377) == eglSurface
                    && egl.eglGetCurrentSurface(EGL10.EGL_READ) == eglSurface;

            if (!isCurrent) {
                return egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Three passes over the display listeners: all get beforeTrimMemory, then all get onTrimMemory
     * with the level, then all get afterTrimMemory, so no listener sees a phase before every
     * listener has had the previous one.
     */
    public void dispatchTrimMemory(int level) {
        ResourceListener displayListener;
        // Each loop assigns the next listener in its body and calls it in the update clause.
        for (Iterator<ResourceListener> iterator = displayListeners.iterator(); iterator.hasNext(); displayListener.beforeTrimMemory()) {
            displayListener = iterator.next();
        }
        for (Iterator<ResourceListener> iterator = this.displayListeners.iterator(); iterator.hasNext(); displayListener.onTrimMemory(level)) {
            displayListener = iterator.next();
        }
        for (Iterator<ResourceListener> iterator = this.displayListeners.iterator(); iterator.hasNext(); displayListener.afterTrimMemory()) {
            displayListener = iterator.next();
        }
    }

    /**
     * Only the first call, while eglDisplay is null, opens EGL; later calls just replace the
     * stored Context. It must run before bindSurface, which needs the display and config chosen
     * here.
     */
    public void init(Context context) {
        this.context = context;
        if (eglDisplay == null) {
            eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            GlUtils.assertCondition(eglDisplay != EGL10.EGL_NO_DISPLAY, "no display");
            int[] eglVersion = new int[2];
            GlUtils.assertCondition(egl.eglInitialize(eglDisplay, eglVersion), "eglInit failed");
            // Requests 8 bits each for red, green, blue and alpha with no depth or stencil buffer.
            int[] attrib_list = new int[]{
                EGL10.EGL_RENDERABLE_TYPE,
                4,
                EGL10.EGL_RED_SIZE,
                8,
                EGL10.EGL_GREEN_SIZE,
                8,
                EGL10.EGL_BLUE_SIZE,
                8,
                EGL10.EGL_ALPHA_SIZE,
                8,
                EGL10.EGL_DEPTH_SIZE,
                0,
                EGL10.EGL_STENCIL_SIZE,
                0,
                EGL10.EGL_NONE
            };
            // With room for one config only the first match is kept; num_config reports how many
            // were returned.
            EGLConfig[] configs = new EGLConfig[1];
            int[] num_config = new int[1];
            // Cleared first so that a failed or empty choice leaves it null and the following
            // assertion reports it.
            eglConfig = null;
            Boolean result = egl.eglChooseConfig(
                eglDisplay,
                attrib_list,
                configs,
                1,
                num_config
            );
            if (num_config[0] > 0) {
                eglConfig = configs[0];
            }
            GlUtils.assertCondition(result && eglConfig != null, "eglChooseConfig");
            GlUtils.assertCondition(lowMemoryCallback == null, "already have a low memory listener");
            lowMemoryCallback = new LowMemoryCallback(this);
            // The callback is registered with both the Android Context and MemoryManager; release
            // removes it from both.
            context.registerComponentCallbacks(lowMemoryCallback);
            MemoryManager.getInstance().addCallback(lowMemoryCallback);
        }
    }

    /**
     * Tears down in order: memory callback, then context, then display. Context-lost listeners are
     * reset before the context is destroyed. Each step is guarded by a null check, so a second
     * call or a call before init does nothing further.
     */
    public void release() {
        if (lowMemoryCallback != null) {
            context.unregisterComponentCallbacks(lowMemoryCallback);
            MemoryManager.getInstance().removeCallback(lowMemoryCallback);
            lowMemoryCallback = null;
        }
        if (eglContext != null) {
            ContextLostListener resettable2;
            for (Iterator<ContextLostListener> iterator = contextLostListeners.iterator();
                        iterator.hasNext();
                        resettable2.reset()) {

                    resettable2 = iterator.next();
            }

            GlUtils.assertCondition(
                    egl.eglDestroyContext(eglDisplay, eglContext),
                    "Failed to Destroy Context"
            );
            eglContext = null;
        }
        if (eglDisplay != null) {
            egl.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
    }

    /**
     * Captures whatever context, display and surfaces are current on the calling thread, whether
     * or not they belong to this object, so SavedState.restore can put them back.
     */
    public SavedState saveCurrentState() {
        SavedState savedState = new SavedState();
        savedState.context = egl.eglGetCurrentContext();
        savedState.readSurface = egl.eglGetCurrentSurface(EGL10.EGL_READ);
        savedState.drawSurface = egl.eglGetCurrentSurface(EGL10.EGL_DRAW);
        savedState.display = egl.eglGetCurrentDisplay();
        return savedState;
    }

    public void setSurface(EGLSurface surface) {
        eglSurface = surface;
    }

    /**
     * Makes the context current on the given surface, creating the context first when needed.
     * Returns true when an existing context is made current, false when a new context was created
     * during low memory, and otherwise the eglMakeCurrent result.
     */
    public boolean bindSurface(EGLSurface surface) {
        eglSurface = surface;
        // An existing context that cannot be made current on the new surface is treated as lost:
        // listeners are reset and the context is destroyed so a new one is created below.
        if (eglContext != null && !Boolean.valueOf(
                egl.eglMakeCurrent(
                        eglDisplay,
                        eglSurface,
                        eglSurface,
                        eglContext
                )
        )) {

            for (Iterator<ContextLostListener> iterator = contextLostListeners.iterator(); iterator.hasNext(); iterator.next().reset()) {
                    ;
            }

            egl.eglDestroyContext(eglDisplay, eglContext);
            eglContext = null;
        }

        if (eglContext == null) {
            // Attribute list starting with clientVersionKey followed by the value 2.
            int[] contextAttribs = new int[]{
                clientVersionKey,
                2,
                12344
            };
            eglContext = egl.eglCreateContext(
                eglDisplay,
                eglConfig,
                EGL10.EGL_NO_CONTEXT,
                contextAttribs
            );
            GlUtils.assertCondition(eglContext != EGL10.EGL_NO_CONTEXT, "Failed to create context");
            // Under low memory the new context is kept but not made current; a later bindSurface
            // call finds it non-null and tries eglMakeCurrent then.
            if (MemoryManager.getInstance().isLowMemory()) {
                return false;
            }
            return egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        }
        return true;
    }

    /**
     * Static accessor for the EGL10 instance, used by clearCurrent and by the inner SavedState
     * class.
     */
    public static EGL10 eglOf(EglCore glCore) {
        return glCore.egl;
    }

    /**
     * Forwards onTrimMemory levels to the owning EglCore's dispatchTrimMemory; configuration
     * changes and onLowMemory are ignored.
     */
    public class LowMemoryCallback implements ComponentCallbacks2 {

        public final EglCore owner;

        public LowMemoryCallback(EglCore owner) {
            this.owner = owner;
        }

        @Override // android.content.ComponentCallbacks
        public void onConfigurationChanged(Configuration configuration) {
        }

        @Override // android.content.ComponentCallbacks2, android.content.ComponentCallbacks
        public void onLowMemory() {
        }

        @Override // android.content.ComponentCallbacks2
        public void onTrimMemory(int level) {
            owner.dispatchTrimMemory(level);
        }
    }

    public class SavedState {

        public EGLContext context;
        public EGLDisplay display;
        public EGLSurface readSurface;
        public EGLSurface drawSurface;

        /**
         * A saved EGL_NO_DISPLAY means nothing was current when the snapshot was taken, so
         * restoring means clearing whatever context is current now, if any; otherwise the saved
         * display, surfaces and context are made current again.
         */
        public void restore() {
            if (display.equals(EGL10.EGL_NO_DISPLAY)) {
                if (!eglOf(EglCore.this).eglGetCurrentContext().equals(EGL10.EGL_NO_CONTEXT)) {
                    GlUtils.assertCondition(
                            eglOf(EglCore.this).eglMakeCurrent(
                                    eglOf(EglCore.this).eglGetCurrentDisplay(),
                                    EGL10.EGL_NO_SURFACE,
                                    EGL10.EGL_NO_SURFACE,
                                    EGL10.EGL_NO_CONTEXT
                            ),
                            "Count not clear context"
                    );
                }
            } else {
                GlUtils.assertCondition(
                        eglOf(EglCore.this).eglMakeCurrent(
                                display,
                                readSurface,
                                drawSurface,
                                context
                        ),
                        "Count not retore context"
                );
            }
        }
    }
}
