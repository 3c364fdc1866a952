/*
 * Groups calendar events first by month and then by day. Each "year_month" key maps to a list of
 * EventDayGroup, one per day of that month that has events, and each group holds that day's events
 * in the order they were added. A single Calendar, passed in, is reused for every conversion from
 * millis to fields, so each call overwrites its time, and its time zone sets where months and days
 * begin.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventIndex {
    public Map<String, List<EventDayGroup>> eventsByMonth = new HashMap<>();
    public Comparator comparator = new EventGroupComparator();
    /**
     * Every method here changes this calendar's time, so callers should not count on its value
     * after any call.
     */
    public Calendar calendar;

    public EventIndex(Calendar calendar) {
        this.calendar = calendar;
    }

    public void addEvent(CalendarEvent currentEvent) {
        calendar.setTimeInMillis(currentEvent.getTimeInMillis());

        // The key comes from the event's own time, which the line above set.
        String monthKey = monthKey(calendar);
        List<EventDayGroup> monthList = eventsByMonth.get(monthKey);
        // A new month list is stored only by the put at the end of this method.
        if (monthList == null) {
            monthList = new ArrayList<>();
        }

        EventDayGroup dayGroup = findGroupForDay(currentEvent.getTimeInMillis());

        if (dayGroup == null) {
            List<CalendarEvent> dayEvents = new ArrayList<>();
            dayEvents.add(currentEvent);
            // A new group takes the time of the first event added for that day.
            monthList.add(new EventDayGroup(currentEvent.getTimeInMillis(), dayEvents));
        } else {
            dayGroup.getEvents().add(currentEvent);
        }
        // This stores a new month list. For a list that already exists it puts back the same
        // reference.
        eventsByMonth.put(monthKey, monthList);
    }

    public void addEvents(List<CalendarEvent> events) {
        int eventCount = events.size();
        for (int i = 0; i < eventCount; i++) {
            addEvent(events.get(i));
        }
    }

    /**
     * Matches by DAY_OF_MONTH inside the month's list, so two events on the 5th at different hours
     * share one group. Returns null when the month has no list or the day has no group yet.
     * Afterwards the calendar is left at the time of the last group it checked.
     */
    public final EventDayGroup findGroupForDay(long currentDay) {
        calendar.setTimeInMillis(currentDay);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String monthKey = monthKey(calendar);
        List<EventDayGroup> monthList = eventsByMonth.get(monthKey);

        if (monthList != null) {
            for (EventDayGroup group : monthList) {
                calendar.setTimeInMillis(group.getTimeInMillis());
                if (calendar.get(Calendar.DAY_OF_MONTH) == day) {
                    return group;
                }
            }
        }
        return null;
    }

    public List<EventDayGroup> getEventsFor(int month, int year) {
        // month follows Calendar.MONTH, which starts at 0, so getEventsFor(0, y) reads the key y +
        // "_0", the January bucket. Returns null for a month with no events.
        return eventsByMonth.get(year + "_" + month);
    }

    public final String monthKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) + "_" + calendar.get(Calendar.MONTH);
    }
}
