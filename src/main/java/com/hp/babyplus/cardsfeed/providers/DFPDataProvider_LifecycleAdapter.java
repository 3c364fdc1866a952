package com.hp.babyplus.cardsfeed.providers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.FlagSet;
import unnamed.ScreenOwner;

public class DFPDataProvider_LifecycleAdapter implements GeneratedAdapter {
    public final DFPDataProvider mReceiver;

    public DFPDataProvider_LifecycleAdapter(DFPDataProvider dFPDataProvider) {
        this.mReceiver = dFPDataProvider;
    }

    @Override
    public void callMethods(ScreenOwner screenOwner, Lifecycle.Event event, boolean onAny, FlagSet flagSet) {
        boolean hasFlagSet = flagSet != null;
        // Calls flagged as onAny are ignored, because the receiver has no any-event handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With no FlagSet, every handler runs. With one, a handler runs only when addFlag
            // returns true for its name.
            if (!hasFlagSet || flagSet.addFlag("onLifecycleEventPause", 2)) {
                this.mReceiver.onLifecycleEventPause(screenOwner);
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasFlagSet || flagSet.addFlag("onLifecycleEventResume", 2)) {
                this.mReceiver.onLifecycleEventResume(screenOwner);
            }
        } else if (event == Lifecycle.Event.ON_STOP && (!hasFlagSet || flagSet.addFlag("onLifecycleEventDestroy", 2))) {
            this.mReceiver.onLifecycleEventDestroy(screenOwner);
        }
    }
}
