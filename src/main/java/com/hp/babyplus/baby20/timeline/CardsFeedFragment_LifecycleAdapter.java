/*
 * Lifecycle adapter that passes only the ON_PAUSE event on to the fragment's onAppBackgrounded
 * method; a call made for the ON_ANY pass returns at once and calls nothing.
 */
package com.hp.babyplus.baby20.timeline;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class CardsFeedFragment_LifecycleAdapter implements GeneratedAdapter {
    public final CardsFeedFragment mReceiver;

    public CardsFeedFragment_LifecycleAdapter(CardsFeedFragment cardsFeedFragment) {
        this.mReceiver = cardsFeedFragment;
    }

    @Override
    public void callMethods(LifecycleOwner screenOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger flagSet) {
        boolean hasFlagSet = flagSet != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // When a logger is given, the call runs only if the logger approves this method name
            // with call type 1; with no logger it always runs.
            if (!hasFlagSet || flagSet.approveCall("onAppBackgrounded", 1)) {
                this.mReceiver.onAppBackgrounded();
            }
        }
    }
}
