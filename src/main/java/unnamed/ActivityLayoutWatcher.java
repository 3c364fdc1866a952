/*
 * Watches an activity's root view and scans its child views on attach and after each global layout
 * pass, handing qualifying ones to ViewEventLogger on the main thread. Companion.startTracking
 * keeps one watcher per activity hashCode in the shared static trackedViews map and attaches it.
 * stopTracking removes that entry and detaches the listener. The attached flag lets attach and
 * detach each take effect once per cycle. Each of the watcher's own methods returns early once
 * CrashShield reports a crash and passes thrown errors to CrashShield.handleCrash.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps the Integer hashCode of a tracked activity to its watcher; startTracking fills it and
     * stopTracking removes from it.
     */
    public static final Map trackedViews = new HashMap<>();
    /**
     * Held weakly so the watcher does not keep the activity alive; get() returns null once the
     * activity is collected, which scanViews checks for.
     */
    public final WeakReference activityRef;
    /**
     * Bound to the main looper so scheduleScan can hand scans to the UI thread from any thread.
     */
    public final Handler mainHandler;
    /**
     * True from a successful attachListener until the next detach; keeps the listener from being
     * added twice.
     */
    public final AtomicBoolean attached;

    public ActivityLayoutWatcher(Activity activity) {
        activityRef = new WeakReference<>(activity);
        mainHandler = new Handler(Looper.getMainLooper());
        attached = new AtomicBoolean(false);
    }

    public ActivityLayoutWatcher(Activity activity, DefaultConstructorMarker defaultConstructorMarker) {
        this(activity);
    }

    /**
     * Returns null instead of the map once CrashShield has flagged this class.
     */
    public static final Map getTrackedViews() {
        if (CrashShield.isCrashed(ActivityLayoutWatcher.class)) {
            return null;
        }
        try {
            return trackedViews;
        } catch (Throwable th) {
            CrashShield.handleCrash(th, ActivityLayoutWatcher.class);
            return null;
        }
    }

    /**
     * Repeated startTracking calls for one activity reach here with the same watcher, and
     * attachListener then returns early, so no second listener and no extra scan result.
     */
    public static final void runScan(ActivityLayoutWatcher activityLayoutWatcher) {
        if (CrashShield.isCrashed(ActivityLayoutWatcher.class)) {
            return;
        }
        try {
            activityLayoutWatcher.attachListener();
        } catch (Throwable th) {
            CrashShield.handleCrash(th, ActivityLayoutWatcher.class);
        }
    }

    public static final void detachListener(ActivityLayoutWatcher activityLayoutWatcher) {
        if (CrashShield.isCrashed(ActivityLayoutWatcher.class)) {
            return;
        }
        try {
            activityLayoutWatcher.detachListenerFromView();
        } catch (Throwable th) {
            CrashShield.handleCrash(th, ActivityLayoutWatcher.class);
        }
    }

    // Reports every non-sensitive child view whose text is between 1 and 300 characters long.
    public static final void scanViews(ActivityLayoutWatcher activityLayoutWatcher) {
        if (CrashShield.isCrashed(ActivityLayoutWatcher.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(activityLayoutWatcher, "this$0");
            // Any Exception thrown while reading or logging views ends this scan quietly; only
            // Errors and other non-Exception throwables reach CrashShield.handleCrash.
            try {
                // The activity is read from the weak reference twice; the null check below skips
                // the scan if either the root view or the activity is gone.
                View rootView = RootViewFinder.getRootView((Activity) activityLayoutWatcher.activityRef.get());
                Activity activity = (Activity) activityLayoutWatcher.activityRef.get();
                if (rootView != null && activity != null) {
                    for (View view : (List<View>) ViewTreeUtils.getChildViews(rootView)) {
                        if (SensitiveViewFilter.isSensitiveView(view)) {
                            continue;
                        }
                        String textOf = ViewTreeUtils.getTextOfView(view);
                        if (textOf.length() > 0 && textOf.length() <= 300) {
                            ViewEventLogger.Companion companion = ViewEventLogger.Companion;
                            String localClassName = activity.getLocalClassName();
                            Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                            companion.logView(view, rootView, localClassName);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        } catch (Throwable th) {
            CrashShield.handleCrash(th, ActivityLayoutWatcher.class);
        }
    }

    /**
     * Runs the scan inline when already on the main thread and otherwise posts it to mainHandler,
     * since view trees are read on the UI thread.
     */
    public final void scheduleScan() {
        if (CrashShield.isCrashed(this)) {
            return;
        }
        try {
            ActivityLayoutWatcher activityLayoutWatcher = this;
            Runnable runnable = () -> scanViews(activityLayoutWatcher);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        } catch (Throwable th) {
            CrashShield.handleCrash(th, this);
        }
    }

    public final void attachListener() {
        if (CrashShield.isCrashed(this)) {
            return;
        }
        try {
            // getAndSet checks and sets the flag in one atomic step, so only the first of repeated
            // or concurrent calls goes on until detachListenerFromView clears it.
            if (attached.getAndSet(true)) {
                return;
            }
            View rootView = RootViewFinder.getRootView((Activity) activityRef.get());
            // The flag stays true on this early return and when the observer is not alive, so
            // later attach calls also return early until a detach resets it.
            if (rootView == null) {
                return;
            }
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            // Adding a listener to a dead ViewTreeObserver throws, hence the check; the first scan
            // runs right after registering instead of waiting for the next layout pass.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(this);
                scheduleScan();
            }
        } catch (Throwable th) {
            CrashShield.handleCrash(th, this);
        }
    }

    public final void detachListenerFromView() {
        if (CrashShield.isCrashed(this)) {
            return;
        }
        try {
            // Only an attached watcher goes on; the flag is cleared before removal, so a missing
            // root view or dead observer still leaves it marked detached.
            if (!attached.getAndSet(false)) {
                return;
            }
            View rootView = RootViewFinder.getRootView((Activity) this.activityRef.get());
            if (rootView == null) {
                return;
            }
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (!viewTreeObserver.isAlive()) {
                return;
            }
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        } catch (Throwable th) {
            CrashShield.handleCrash(th, this);
        }
    }

    /**
     * Called on each global layout pass while registered, so every layout change triggers a fresh
     * scan.
     */
    @Override
    public void onGlobalLayout() {
        if (CrashShield.isCrashed(this)) {
            return;
        }
        try {
            scheduleScan();
        } catch (Throwable th) {
            CrashShield.handleCrash(th, this);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final void startTracking(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // An existing watcher for this key is reused instead of creating a second one.
            int hashCode = activity.hashCode();
            Map map = getTrackedViews();
            Integer key = hashCode;
            Object watcher = map.get(key);
            if (watcher == null) {
                watcher = new ActivityLayoutWatcher(activity, null);
                map.put(key, watcher);
            }
            runScan((ActivityLayoutWatcher) watcher);
        }

        public final void stopTracking(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            int hashCode = activity.hashCode();
            // Removing the entry first means a later startTracking for the same activity builds a
            // fresh watcher.
            ActivityLayoutWatcher watcher = (ActivityLayoutWatcher) getTrackedViews().remove(Integer.valueOf(hashCode));
            if (watcher != null) {
                detachListener(watcher);
            }
        }
    }
}
