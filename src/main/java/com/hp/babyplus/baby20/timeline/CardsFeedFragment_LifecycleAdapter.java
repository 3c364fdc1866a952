package com.hp.babyplus.baby20.timeline;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.FlagSet;
import unnamed.ScreenOwner;

public class CardsFeedFragment_LifecycleAdapter implements GeneratedAdapter {
    public final CardsFeedFragment mReceiver;

    public CardsFeedFragment_LifecycleAdapter(CardsFeedFragment cardsFeedFragment) {
        this.mReceiver = cardsFeedFragment;
    }

    @Override
    public void callMethods(ScreenOwner screenOwner, Lifecycle.Event event, boolean onAny, FlagSet flagSet) {
        boolean hasFlagSet = flagSet != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasFlagSet || flagSet.addFlag("onAppBackgrounded", 1)) {
                this.mReceiver.onAppBackgrounded();
            }
        }
    }
}
