/*
 * Immutable value holding an event's title, description, start and end times, a reminder flag with
 * its lead time in minutes, and a sync flag. All seven are set once by the constructor and exposed
 * as public final fields and getters. equals, hashCode and toString each cover all seven fields,
 * so instances with the same values compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Model class to hold data.
 */
public final class CalendarModel {

    public final String title;
    public final String description;
    public final long startTime;
    public final long endTime;
    public final boolean setReminder;
    public final long reminderMinutesBefore;
    public final boolean syncToCalender;

    /**
     * The last two parameters come as the sync flag and then the reminder minutes, which is not
     * the field order; one is boolean and one is long, so swapping them at a call site fails to
     * compile rather than silently mixing them up.
     */
    public CalendarModel(String title, String description, long startTime, long endTime, boolean setReminder, boolean syncToCalender, long reminderMinutesBefore) {
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.setReminder = setReminder;
        this.syncToCalender = syncToCalender;
        this.reminderMinutesBefore = reminderMinutesBefore;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getReminderMinutesBefore() {
        return this.reminderMinutesBefore;
    }

    public final boolean isSetReminder() {
        return this.setReminder;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarModel)) {
            return false;
        }
        CalendarModel other = (CalendarModel) o;
        // The strings are compared with Objects.equals, so two null titles or two null
        // descriptions count as equal; the primitives below are compared with ==.
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (!Objects.equals(description, other.description)) {
            return false;
        }
        if (startTime != other.startTime) {
            return false;
        }
        if (endTime != other.endTime) {
            return false;
        }
        if (setReminder != other.setReminder) {
            return false;
        }
        if (syncToCalender != other.syncToCalender) {
            return false;
        }
        return reminderMinutesBefore == other.reminderMinutesBefore;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // This folds the fields with multiplier 31 in the same order as equals, wrapping on int
        // overflow. For example, it starts as title.hashCode() * 31 + description.hashCode(); that
        // total is multiplied by 31 and the next field's hash is added, once for each remaining
        // field.
        return (((((title.hashCode() * 31 + description.hashCode()) * 31 + Long.hashCode(startTime)) * 31 + Long.hashCode(endTime)) * 31
                + Boolean.hashCode(setReminder)) * 31 + Boolean.hashCode(syncToCalender)) * 31 + Long.hashCode(reminderMinutesBefore);
    }

    @Override
    public String toString() {
        return "CalendarModel(title=" + title + ", description=" + description + ", startTime=" + startTime + ", endTime=" + endTime
                + ", setReminder=" + setReminder + ", syncToCalender=" + syncToCalender + ", reminderMinutesBefore=" + reminderMinutesBefore + ")";
    }
}
