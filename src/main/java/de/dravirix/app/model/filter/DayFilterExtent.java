/*
 * Reads one day entry from a parsed JSON map into a date plus a list of event entries, each built
 * through EventFilterExtent.fromJsonMap. The class is also a Comparator that orders entries by
 * date and puts entries without a date first. The constructor is private, so fromJsonMap is the
 * only way to create an instance.
 */
package de.dravirix.app.model.filter;

import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DayFilterExtent implements Comparator<DayFilterExtent> {

    private final CalendarDate date;
    private final List<EventFilterExtent> eventFilterExtents;

    private DayFilterExtent(CalendarDate date, List<EventFilterExtent> eventFilterExtents) {
        this.date = date;
        this.eventFilterExtents = eventFilterExtents;
    }

    public CalendarDate getCalendarDate() {
        return date;
    }

    public List<EventFilterExtent> getEventFilterExtents() {
        return eventFilterExtents;
    }

    public static DayFilterExtent fromJsonMap(Map<String, Object> jsonMap) {
        CalendarDate date = Type.asCalendarDate(jsonMap.get("date"));
        List<Map<String, Object>> jsonMapList = Type.asList(jsonMap.get("events"));

        List<EventFilterExtent> eventFilterExtents = new ArrayList<>();
        // Events are read only when both the date and the event list are present; otherwise the
        // list stays empty, and the date may be null.
        if (date != null && jsonMapList != null) {
            for (Map<String, Object> eventMap : jsonMapList) {
                EventFilterExtent eventFilterExtent = EventFilterExtent.fromJsonMap(eventMap);
                eventFilterExtents.add(eventFilterExtent);
            }
        }

        return new DayFilterExtent(date, eventFilterExtents);
    }

    @Override
    public int compare(DayFilterExtent o1, DayFilterExtent o2) {
        CalendarDate d1 = o1.getCalendarDate();
        CalendarDate d2 = o2.getCalendarDate();
        if (d1 == null || d2 == null) {
            // A null date sorts before any non-null date, and two null dates compare as equal.
            return d1 == null ? (d2 == null ? 0 : -1) : 1;
        }
        // Both dates are present here, so CalendarDate.compareTo orders them by year, month and
        // day.
        return d1.compareTo(d2);
    }

    @Override
    public String toString() {
        return "DayFilterExtent{" +
                "date=" + date +
                ", eventFilterExtents=" + eventFilterExtents +
                '}';
    }
}
