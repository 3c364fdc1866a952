/*
 * Wraps NestedScrollView so an optional GestureDetectorCompat sees every touch first. If the
 * detector reports the event as consumed, dispatch stops there and neither the scroll view nor its
 * children receive it; otherwise normal dispatch runs.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.view.GestureDetectorCompat;

public final class CustomNestedScrollView extends NestedScrollView {

    @Nullable
    public GestureDetectorCompat gestureCompat;

    public CustomNestedScrollView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CustomNestedScrollView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Nullable
    public final GestureDetectorCompat getGestureCompat() {
        return this.gestureCompat;
    }

    public final void setGestureCompat(@Nullable GestureDetectorCompat gestureCompat) {
        this.gestureCompat = gestureCompat;
    }

    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent event) {
        GestureDetectorCompat gestureCompat;
        // A null event or no detector set skips straight to normal dispatch.
        if (event != null && (gestureCompat = this.gestureCompat) != null) {
            boolean handled = false;
            if (gestureCompat != null && Boolean.TRUE.equals(gestureCompat.onTouchEvent(event))) {
                handled = true;
            }
            if (handled) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
