/*
 * Script operation formatDateRange: renders a from/to pair of date strings as localized text. Each
 * non-null argument is parsed into a CalendarDate. The result depends on which ends are present:
 * only a start gives the "from" label and the date, and only an end gives the "to" label and the
 * date. Equal ends give one date, and different ends give a start formatted by formatRelativeDate,
 * then " - ", then the end. No dates, or any failure, yields an empty string.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.R;
import de.dravirix.app.model.filter.CalendarDate;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

@OperationName("formatDateRange")
public final class FormatDateRangeOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
        checkArgs(args, 2);
        try {
            CalendarDate dateFrom = null;
            CalendarDate dateTo = null;
            // Null arguments leave the matching end null, which selects an open-ended or empty
            // range below.
            if (Environment.isNotNull(args[0].evaluate(env))) {
                dateFrom = new CalendarDate(toString(args[0].evaluate(env)));
            }
            if (Environment.isNotNull(args[1].evaluate(env))) {
                dateTo = new CalendarDate(toString(args[1].evaluate(env)));
            }
            if (dateFrom != null && dateTo == null) {
                return l10NService.getString(R.string.ux_detaila_range_from) + " " + formatDate(dateFrom);
            } else if (dateFrom == null && dateTo != null) {
                return l10NService.getString(R.string.ux_detaila_range_to) + " " + formatDate(dateTo);
            } else if (dateFrom != null) {
                if (dateFrom.equals(dateTo)) {
                    return formatDate(dateFrom);
                } else {
                    final String dateToFormatted = formatDate(dateTo);
                    return formatRelativeDate(dateFrom, dateTo) + " - " + dateToFormatted;
                }
            }
        } catch (final Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "formatDateRangeOperation", e);
        }
        return "";
    }

    private String formatDate(final CalendarDate date) {
        return (date != null) ? date.getFormattedDate(l10NService.getString(R.string.ux_format_date)) : "";
    }

    /**
     * Chooses the start's pattern: the short pattern when both ends fall in the same year, the
     * full date pattern when the years differ, and an empty string when the dates are equal.
     */
    private String formatRelativeDate(final CalendarDate dateFrom, final CalendarDate dateTo) {
        if (dateFrom != null && dateTo != null) {
            if (dateFrom.equals(dateTo)) {
                return "";
            } else if (dateFrom.getYear() == dateTo.getYear()) {
                return dateFrom.getFormattedDate(l10NService.getString(R.string.ux_format_date_short));
            } else {
                return dateFrom.getFormattedDate(l10NService.getString(R.string.ux_format_date));
            }
        } else {
            return formatDate(dateFrom);
        }
    }
}
