/*
 * Static, non-instantiable helper that builds a new CalendarDate from a date's year and month with
 * the day set to 1.
 */
package de.dravirix.app.utils;

import de.dravirix.app.model.filter.CalendarDate;

/**
 * Month arithmetic on CalendarDate.
 */
public final class CalendarDateUtil {

    private CalendarDateUtil() {
    }

    /** The first day of the date's month (a new instance). */
    public static CalendarDate getFirstOfMonth(CalendarDate date) {
        return new CalendarDate(date.getYear(), date.getMonth(), 1);
    }
}
