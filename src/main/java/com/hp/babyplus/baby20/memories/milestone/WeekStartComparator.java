/*
 * Orders milestones by the first week of their range, ascending; arguments that are not
 * MilestoneData fail the cast.
 */
package com.hp.babyplus.baby20.memories.milestone;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class WeekStartComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Intrinsics.compare(((MilestoneData) a).getWeekRange().getStart(), ((MilestoneData) b).getWeekRange().getStart());
    }
}
