/*
 * Sets the contract for a tracker's history view. Given a tracker type, it supplies the title,
 * entries and unit, plus an adapter for the history list, and it inherits start and stop lifecycle
 * hooks.
 */
package com.hp.babyplus.baby20.tracking.history;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

import unnamed.BaseListAdapter;

public interface TrackerHistory extends Lifecycle2 {
    String getTrackerTitle(TrackerType trackerType);

    List getTrackerEntries(TrackerType trackerType);

    String getTrackerUnit(TrackerType trackerType);

    BaseListAdapter getHistoryData();

    /**
     * Static helpers for Java implementers; each one forwards the given history object to the
     * shared Lifecycle2 defaults.
     */
    abstract class DefaultImpls {
        public static void startLifecycle(TrackerHistory trackerHistory) {
            Lifecycle2.LifecycleDefaults.startLifecycle(trackerHistory);
        }

        public static void stopLifecycle(TrackerHistory trackerHistory) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(trackerHistory);
        }
    }
}
