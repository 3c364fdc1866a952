/*
 * Singleton that passes network availability changes to registered VisibilityCallback listeners
 * and ties the system network callback to the app's foreground state. register must run first: it
 * stores the ConnectivityManager, builds the callback, and adds this object as an observer of the
 * process lifecycle. On process start the callback is registered as the default network callback,
 * and on stop it is unregistered. Each change goes out as true when a network becomes available
 * and false when it is lost. The listener list is static and shared by all users.
 */
package com.hp.babyplus.baby20.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.hp.babyplus.application.BabyPlusApp;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BabyPlusLogger;
import unnamed.CardProvider;
import unnamed.VisibilityCallback;

final public class NetworkStateChangeReceiver implements CardProvider {
    /**
     * Both static fields stay null until register runs; while either is null, registering and
     * unregistering do nothing.
     */
    public static ConnectivityManager connectivityManager;
    public static ConnectivityManager.NetworkCallback networkCallback;
    public static final NetworkStateChangeReceiver INSTANCE = new NetworkStateChangeReceiver();

    /**
     * Adds, removes and the snapshot copies in the callback all hold this list's own lock.
     */
    public static ArrayList<VisibilityCallback> callbacks = new ArrayList<>();

    private NetworkStateChangeReceiver() {
    }

    public final static class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            Iterator it;
            // The list is copied under the lock and the copy is walked outside it. A listener that
            // adds or removes itself during notification then cannot break the iteration, and the
            // lock is not held while listeners run.
            synchronized (callbacks) { it = new ArrayList<>(NetworkStateChangeReceiver.getCallbacks()).iterator(); }
            while (it.hasNext()) {
                ((VisibilityCallback) it.next()).onVisibilityChanged(true);
            }
        }

        @Override
        public void onLost(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            Iterator it;
            synchronized (callbacks) { it = new ArrayList<>(NetworkStateChangeReceiver.getCallbacks()).iterator(); }
            while (it.hasNext()) {
                ((VisibilityCallback) it.next()).onVisibilityChanged(false);
            }
        }
    }

    public final void register(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new NetworkStateCallback();
        // A lifecycle registry replays ON_START to a new observer if the process is already
        // started, so the network callback can be registered right away in that case.
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
    }

    public final void addCallback(VisibilityCallback visibilityCallback) {
        Intrinsics.checkNotNullParameter(visibilityCallback, "networkChangeCallback");
        // A new listener receives the current state at once, before it is added, instead of
        // waiting for the next change.
        visibilityCallback.onVisibilityChanged(BabyPlusApp.isNetworkAvailable());
        synchronized (callbacks) { callbacks.add(visibilityCallback); }
    }

    /**
     * Any exception from the system registration call is logged at debug level and not thrown.
     */
    public final void registerNetworkCallback(){
        try {
            ConnectivityManager.NetworkCallback callback = networkCallback;
            if (callback != null) {
                ConnectivityManager manager = connectivityManager;
                if (manager != null) {
                    manager.registerDefaultNetworkCallback(callback);
                    return;
                }

                return;
            }

        } catch (Exception e) {
            BabyPlusLogger.debug(INSTANCE.getClass().getSimpleName(), e.getLocalizedMessage());
        }
    }

    public final void removeCallback(VisibilityCallback visibilityCallback) {
        Intrinsics.checkNotNullParameter(visibilityCallback, "callback");
        synchronized (callbacks) { callbacks.remove(visibilityCallback); }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
        // Runs on ON_STOP, so no network updates arrive while the app is in the background. Any
        // exception from unregistering is swallowed without logging.
        try {
            ConnectivityManager.NetworkCallback callback = networkCallback;
            if (callback != null) {
                ConnectivityManager manager = connectivityManager;
                if (manager != null) {
                    manager.unregisterNetworkCallback(callback);
                    return;
                }

                return;
            }

        } catch (Exception e) {
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public final void onAppForegrounded(){
        registerNetworkCallback();
    }

    /**
     * Returns the live list, not a copy; code here synchronizes on it before reading or changing
     * it.
     */
    public static final ArrayList<VisibilityCallback> getCallbacks() {
        return callbacks;
    }
}
