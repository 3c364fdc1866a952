/*
 * Wraps an Android Context as a Lifecycle2 whose start and stop forward to the no-op
 * LifecycleDefaults hooks.
 */
package com.hp.babyplus.baby20;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextLifecycle implements Lifecycle2 {

    public final Context context;

    /**
     * Throws at construction when the context is null.
     */
    public ContextLifecycle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }
}
