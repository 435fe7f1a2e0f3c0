/*
 * Draws one month as a grid of day cells and keeps a from/to range built by tapping days. setData
 * records the month and the dates whose state is true, then render rebuilds the title, weekday
 * header and week rows from nothing. bindDay styles each cell and sends taps on eligible days to
 * select, which moves the range, renders again and reports it. render reads l10NService and month,
 * so injection and setData must come before it.
 */
package de.dravirix.app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.model.filter.CalendarDate;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One month of the date range selector: the month's name, the weekday header and the weeks of day cells. Days with
 * events (a DayWithState that is set) and not before today can be tapped; the first tap starts a range, the second
 * ends it (or starts a new one when it lies before the start), and the listener gets the range.
 */
public class CalendarView extends LinearLayout {

    /** A day of the calendar and whether it has events. */
    public static class DayWithState implements Comparable<DayWithState> {
        private final CalendarDate calendarDate;
        private final boolean state;

        public DayWithState(CalendarDate calendarDate, boolean state) {
            this.calendarDate = calendarDate;
            this.state = state;
        }

        public CalendarDate getCalendarDate() {
            return calendarDate;
        }

        public boolean getState() {
            return state;
        }

        @Override
        public int compareTo(@NonNull DayWithState other) {
            // Order is CalendarDate's own; isBefore and the range checks rest on it.
            return calendarDate.compareTo(other.calendarDate);
        }
    }

    /** Gets the selected range; to is null while only the start is picked. */
    public interface SelectionListener {
        void onSelection(CalendarDate from, CalendarDate to);
    }

    @javax.inject.Inject
    L10NService l10NService;

    /**
     * Days before this date are drawn and treated as having no events, even when listed.
     */
    private final CalendarDate today;
    private final TextView monthText;
    private final LinearLayout weekdayHeader;
    private final LinearLayout weeks;
    private SelectionListener selectionListener;
    private CalendarDate month;
    /**
     * Holds only dates whose state is true; bindDay looks days up here, so CalendarDate's equals
     * and hashCode decide matches.
     */
    private final Set<CalendarDate> daysWithEvents = new HashSet<>();
    /**
     * from null means nothing is picked; from set with to null means only the start is picked.
     */
    private CalendarDate from;
    private CalendarDate to;

    public CalendarView(Context context, CalendarDate today) {
        super(context);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.today = today;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.calendar, this, true);
        monthText = findViewById(R.id.calendar_month_text);
        weekdayHeader = findViewById(R.id.calendar_weekday_header_linear_layout);
        weeks = findViewById(R.id.calendar_weeks_linear_layout);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setSelection(CalendarDate from, CalendarDate to) {
        this.from = from;
        this.to = to;
    }

    /** Shows the month (any day of it) with its days; days missing from the list have no events. */
    public void setData(CalendarDate month, List<DayWithState> days) {
        this.month = month;
        // Cleared first so marks from an earlier month don't linger; a null list leaves every day
        // without events.
        daysWithEvents.clear();
        if (days != null) {
            for (DayWithState day : days) {
                if (day.getState()) {
                    daysWithEvents.add(day.getCalendarDate());
                }
            }
        }
        render();
    }

    public void clearData() {
        // render reads month, so setData has to run again before anything renders.
        month = null;
        daysWithEvents.clear();
        weeks.removeAllViews();
        weekdayHeader.removeAllViews();
        monthText.setText(null);
    }

    private void render() {
        Locale locale = l10NService.getLocale();
        Calendar calendar = Calendar.getInstance(locale);
        // clear drops the current time and every other field, leaving exactly the first of the
        // month; Calendar months count from 0, hence minus one.
        calendar.clear();
        calendar.set(month.getYear(), month.getMonth() - 1, 1);
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
        monthText.setText(symbols.getMonths()[month.getMonth() - 1] + " " + month.getYear());

        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        weekdayHeader.removeAllViews();
        String[] weekdays = symbols.getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView header = new TextView(getContext());
            // getShortWeekdays is indexed 1 to 7 with Sunday at 1, as in Calendar.DAY_OF_WEEK.
            // With a Monday start (2), i = 0 gives (1 + 0) % 7 + 1 = 2, Monday, and i = 6 gives 1,
            // Sunday.
            header.setText(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]);
            header.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            // Zero width with weight 1 gives the seven columns equal shares; day cells use the
            // same params so they line up.
            weekdayHeader.addView(header, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        weeks.removeAllViews();
        // Blank cells before day 1. If the 1st is a Wednesday (4) and weeks start on Monday (2),
        // (4 - 2 + 7) % 7 = 2. Adding 7 keeps the result non-negative when the 1st's weekday
        // number is below the first weekday.
        int leading = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        // A new row starts every 7 cells. Two blanks and 31 days give 33 cells, with rows starting
        // at cells 0, 7, 14, 21 and 28.
        for (int cell = 0; cell < leading + daysInMonth; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                weeks.addView(week);
            }
            View dayView = LayoutInflater.from(getContext()).inflate(R.layout.calendar_day, week, false);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            if (cell >= leading) {
                bindDay(dayView, new CalendarDate(month.getYear(), month.getMonth(), cell - leading + 1));
            } else {
                // INVISIBLE keeps the blank's space so days stay under their weekday.
                dayView.setVisibility(INVISIBLE);
            }
            week.addView(dayView, params);
        }
        if (week != null) {
            // Pads the last row to 7 cells so its columns keep full-row widths. 33 cells leave
            // rest = 5, so two fillers are added; a count divisible by 7 gives rest = 0 and none.
            for (int rest = (leading + daysInMonth) % 7; rest != 0 && rest < 7; rest++) {
                View filler = new View(getContext());
                week.addView(filler, new LayoutParams(0, 0, 1));
            }
        }
    }

    private void bindDay(View dayView, CalendarDate day) {
        TextView text = dayView.findViewById(R.id.calendar_day_text);
        View frame = dayView.findViewById(R.id.calendar_day_inner_frame);
        text.setText(String.valueOf(day.getDay()));
        // Only listed days from today on count as having events, and only those cells are enabled
        // and tappable.
        boolean hasEvents = daysWithEvents.contains(day) && !isBefore(day, today);
        boolean selected = isSelected(day);
        // A day without events can still show as selected when it lies inside the range.
        frame.setBackgroundResource(hasEvents
                ? (selected ? R.drawable.calendar_day_background_with_event_selected : R.drawable.calendar_day_background_with_event_unselected)
                : (selected ? R.drawable.calendar_day_background_no_event_and_selected : R.drawable.calendar_day_background_no_event));
        dayView.setEnabled(hasEvents);
        text.setEnabled(hasEvents);
        if (hasEvents) {
            dayView.setOnClickListener(v -> select(day));
        }
    }

    private void select(CalendarDate day) {
        // A tap starts a new range when nothing is picked, a range is already complete, or the day
        // is before the start; otherwise it ends the range. From the 5th, tapping the 10th sets
        // to, tapping the 3rd makes it the new start, and tapping the 5th again gives a one-day
        // range.
        if (from == null || to != null || isBefore(day, from)) {
            from = day;
            to = null;
        } else {
            to = day;
        }
        // Redraw first so the cells' backgrounds match the range the listener is told about.
        render();
        if (selectionListener != null) {
            selectionListener.onSelection(from, to);
        }
    }

    private boolean isSelected(CalendarDate day) {
        if (from == null) {
            return false;
        }
        if (to == null) {
            return day.equals(from);
        }
        // Both ends count as inside the range.
        return !isBefore(day, from) && !isBefore(to, day);
    }

    /** a lies strictly before b. */
    private static boolean isBefore(CalendarDate a, CalendarDate b) {
        return a.compareTo(b) < 0;
    }
}
