package de.dravirix.app.operations.builtin;

import de.dravirix.app.model.filter.CalendarDate;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.utils.Type;

import java.util.List;

public abstract class AbstractCheckActiveOperation extends AbstractOperation {

    /**
     * Returns true when either bound is null and the other is set and a date lies on or past it,
     * when a date equals either bound, or when a date lies strictly between both. With no bounds
     * at all it is always true, even for an empty list.
     */
    protected boolean checkInDateRange(CalendarDate from, CalendarDate to, List dateList) {
        Boolean isActive = false;
        if (from == null && to == null) {
            // no from or to set, so the filter is always valid!
            isActive = true;
            return isActive;
        }
        for (Object date : dateList) {
            final String cal = Type.asString(date);
            // Entries with no string form are skipped.
            if (cal == null) {
                continue;
            }

            CalendarDate calDate = new CalendarDate(cal);
            if (from != null && calDate.equals(from)) {
                // there is a "from" and it matched remote date entry
                return true;
            }
            if (to != null && calDate.equals(to)) {
                // there is a "to" and it matched remote date entry
                return true;
            }
            if (from == null && to != null && calDate.before(to)) {
                // no "from" but to and calDate is before to
                return true;
            }
            if (from != null && to == null && calDate.after(from)) {
                // no to but from and calDate is after from
                return true;
            }
            if (from != null && to != null && calDate.before(to) && calDate.after(from)) {
                // from and to and calDate is between them
                return true;
            }
        }
        return isActive;
    }
}
