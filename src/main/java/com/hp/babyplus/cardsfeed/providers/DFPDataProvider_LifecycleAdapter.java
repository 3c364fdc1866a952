/*
 * Passes lifecycle events to a DFPDataProvider. ON_PAUSE and ON_RESUME go to the matching handlers
 * and ON_STOP goes to onLifecycleEventDestroy, while other events and the catch-all onAny pass are
 * ignored.
 */
package com.hp.babyplus.cardsfeed.providers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class DFPDataProvider_LifecycleAdapter implements GeneratedAdapter {
    public final DFPDataProvider mReceiver;

    public DFPDataProvider_LifecycleAdapter(DFPDataProvider dFPDataProvider) {
        this.mReceiver = dFPDataProvider;
    }

    @Override
    public void callMethods(LifecycleOwner screenOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger flagSet) {
        // Without a MethodCallsLogger every matching handler runs. With one, approveCall decides
        // whether each handler may run, which stops a method from being invoked twice for one
        // event.
        boolean hasFlagSet = flagSet != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasFlagSet || flagSet.approveCall("onLifecycleEventPause", 2)) {
                this.mReceiver.onLifecycleEventPause(screenOwner);
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasFlagSet || flagSet.approveCall("onLifecycleEventResume", 2)) {
                this.mReceiver.onLifecycleEventResume(screenOwner);
            }
        } else if (event == Lifecycle.Event.ON_STOP && (!hasFlagSet || flagSet.approveCall("onLifecycleEventDestroy", 2))) {
            this.mReceiver.onLifecycleEventDestroy(screenOwner);
        }
    }
}
