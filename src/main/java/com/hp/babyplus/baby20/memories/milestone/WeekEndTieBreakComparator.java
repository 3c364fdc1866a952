/*
 * Orders milestones with a supplied primary comparator and, when that returns zero, by the
 * inclusive last week of each range; arguments that are not MilestoneData fail the cast.
 */
package com.hp.babyplus.baby20.memories.milestone;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class WeekEndTieBreakComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        int diff = this.primary.compare(a, b);
        return diff != 0 ? diff : Intrinsics.compare(((MilestoneData)a).getWeekRange().getEndInclusive(), ((MilestoneData)b).getWeekRange().getEndInclusive());
    }

    public final Comparator primary;

    public WeekEndTieBreakComparator(Comparator primary) {
        this.primary = primary;
    }
}
