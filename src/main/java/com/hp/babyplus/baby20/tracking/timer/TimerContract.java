/*
 * Declares what a timer screen binds to: observable start-time text, elapsed text, session
 * visibility and session state. It also declares actions for the toggle, manual entry and
 * start-time picking, and the tracker type the timer serves.
 */
package com.hp.babyplus.baby20.tracking.timer;

import android.view.View;

import androidx.databinding.ObservableField;

import com.hp.babyplus.baby20.Lifecycle;
import com.hp.babyplus.model.TrackerType;

public interface TimerContract extends Lifecycle {
    ObservableField getStartTimeText();

    void onToggleClicked(View view);

    ObservableField getElapsedTimeText();

    void openManualEntry();

    int getDurationLabel();

    TrackerType getTrackerType();

    ObservableField getSessionVisibility();

    ObservableField getSessionState();

    void pickStartTime();

    void setTrackerType(TrackerType trackerType);

    /**
     * Static bridges to Lifecycle's default attach and detach, so Java implementers can call them
     * from start and stop.
     */
    abstract class LifecycleHelpers {
        public static void attach(TimerContract contract) {
            Lifecycle.LifecycleDefaults.attach(contract);
        }

        public static void detach(TimerContract contract) {
            Lifecycle.LifecycleDefaults.detach(contract);
        }
    }
}
