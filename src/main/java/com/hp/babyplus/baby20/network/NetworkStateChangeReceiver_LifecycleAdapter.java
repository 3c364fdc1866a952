/*
 * Routes process lifecycle events to the network receiver: ON_START calls onAppForegrounded,
 * ON_STOP calls onAppBackgrounded, and every other event is ignored.
 */
package com.hp.babyplus.baby20.network;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class NetworkStateChangeReceiver_LifecycleAdapter implements GeneratedAdapter {

    public final NetworkStateChangeReceiver receiver;

    public NetworkStateChangeReceiver_LifecycleAdapter(NetworkStateChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger flagSet) {
        boolean hasLogger = flagSet != null;

        // The receiver has no handlers for any-event dispatch, so that pass returns without
        // calling anything.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, approveCall stops the same method running twice for one
            // event. Without a logger, the method is always called.
            if (!hasLogger || flagSet.approveCall("onAppForegrounded", 1)) {
                receiver.onAppForegrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || flagSet.approveCall("onAppBackgrounded", 1)) {
                receiver.onAppBackgrounded();
            }
            return;
        }

    }
}
