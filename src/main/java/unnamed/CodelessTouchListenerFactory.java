/*
 * Builds touch listeners that log a codeless event for an EventBinding when a touch gesture ends
 * on a host view, and then pass the touch on to the listener that view already had. createListener
 * is wrapped in CrashShield: once the class is marked crashed it returns null, and any Throwable
 * during creation is reported and also yields null. The listener holds both views weakly, so
 * logging stops once either view has been collected.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.appevents.codeless.internal.EventBinding;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class CodelessTouchListenerFactory {
    public static final CodelessTouchListenerFactory instance = new CodelessTouchListenerFactory();

    public static final MappedTouchListener createListener(EventBinding mapping, View rootView, View hostView) {
        if (CrashShield.isCrashed(CodelessTouchListenerFactory.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(hostView, "hostView");
            return new MappedTouchListener(mapping, rootView, hostView);
        } catch (Throwable e) {
            CrashShield.handleCrash(e, CodelessTouchListenerFactory.class);
            return null;
        }
    }

    public static final class MappedTouchListener implements View.OnTouchListener {
        public final EventBinding mapping;
        /**
         * Captured once at construction, so the chain reaches the listener that was on the view at
         * that moment, not one set later.
         */
        public final View.OnTouchListener existingListener;
        /**
         * Weak references keep this listener from holding the views in memory.
         */
        public final WeakReference<View> hostViewRef;
        public boolean listening;
        public final WeakReference<View> rootViewRef;

        public MappedTouchListener(EventBinding mapping, View rootView, View hostView) {
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(hostView, "hostView");
            this.mapping = mapping;
            this.hostViewRef = new WeakReference<>(hostView);
            this.rootViewRef = new WeakReference<>(rootView);
            this.existingListener = TextExtractor.getTouchListener(hostView);
            // Set true at construction, and isListening reports it.
            this.listening = true;
        }

        public final boolean isListening() {
            return this.listening;
        }

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            View rootView = this.rootViewRef.get();
            View hostView = this.hostViewRef.get();
            // Action 1 is ACTION_UP, so one event is logged per completed gesture and none for
            // down or move events.
            if (rootView != null && hostView != null && motionEvent.getAction() == 1) {
                CodelessEventLogger logger = CodelessEventLogger.INSTANCE;
                CodelessEventLogger.logEvent(this.mapping, rootView, hostView);
            }
            View.OnTouchListener onTouchListener = this.existingListener;
            // The result comes only from the prior listener. Without one it returns false, and the
            // touch is not consumed.
            return onTouchListener != null && onTouchListener.onTouch(view, motionEvent);
        }
    }
}
