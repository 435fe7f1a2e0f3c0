/*
 * Decides whether an entry matches the filter stored for a detail under ["detA", id, "filter",
 * "data", ...] in stateService. If the stored "types" list is non-empty, at least one stored type
 * must equal one of the entry's "types" numerically, or the result is false. The date check is
 * then left to checkInDateRange with the stored from/to and the entry's "dates".
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.model.filter.CalendarDate;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Type;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@OperationName("checkActiveCity")
public final class CheckActiveCityOperation extends AbstractCheckActiveOperation {

    @Override
    public Object execute(final Expression[] args, final Environment env)
            throws ScriptingException {
        checkArgs(args, 2);
        final int detailId = toInt(args[0].evaluate(env));
        final Map<String, Object> options = Type.asMap(args[1].evaluate(env));
        List<Object> typesFilter;
        // Both option lists are read by unchecked casts; the type comparison below casts elements
        // to Double, so they must hold Double values.
        final List<Object> categoryList = (List<Object>) options.get("types");
        final List<Object> dateList = (List<Object>) options.get("dates");

        typesFilter = Type.asList(stateService.get(
            Arrays.asList("detA", detailId, "filter", "data", "types")));

        final CalendarDate dateFrom =
                Type.asCalendarDate(stateService.get(Arrays.asList("detA", detailId, "filter", "data", "from")));
        final CalendarDate dateTo =
                Type.asCalendarDate(stateService.get(Arrays.asList("detA", detailId, "filter", "data", "to")));

        if (!typesFilter.isEmpty()) {
            boolean isActive = false;
            // The break leaves only the inner loop, but isActive stays true once set. Stored [2.0]
            // with entry types [1.0, 2.0] passes this step.
            for (final Object typeFilter : typesFilter) {
                for (final Object category : categoryList) {
                    if (typeFilter != null && category != null &&
                            ((Double) typeFilter).doubleValue() == ((Double) category).doubleValue()) {
                        isActive = true;
                        break;
                    }
                }
            }
            if (!isActive) {
                return false;
            }
        }

        // Only reached when no type filter is set or a type matched.
        return checkInDateRange(dateFrom, dateTo, dateList);
    }
}
