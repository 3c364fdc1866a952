/*
 * Routes process lifecycle events to the application object: ON_PAUSE goes to onAppBackgrounded
 * and ON_RESUME to onAppForegrounded.
 */
package com.hp.babyplus.application;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dispatches process lifecycle events to the annotated callbacks of BabyPlusApp without reflection.
 */
public class BabyPlusApp_LifecycleAdapter implements GeneratedAdapter {

    public final BabyPlusApp mReceiver;

    public BabyPlusApp_LifecycleAdapter(BabyPlusApp receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Neither callback listens for ON_ANY, so that dispatch pass returns at once.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {

            // When a logger is given, it must approve each method before it runs, which keeps a
            // callback from firing twice in one dispatch.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                mReceiver.onAppBackgrounded();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {

            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                mReceiver.onAppForegrounded();
            }
        }
    }

}
