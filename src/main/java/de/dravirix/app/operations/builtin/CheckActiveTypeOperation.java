/*
 * Decides whether an entry matches the city and date filter stored for a detail under ["detA", id,
 * "filter", "data", ...] in stateService. If the entry has no cities and no dates it is inactive
 * at once. A non-empty stored "cities" list must share at least one city with the entry, compared
 * by string form. The remaining date check goes to checkInDateRange.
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

@OperationName("checkActiveType")
public final class CheckActiveTypeOperation extends AbstractCheckActiveOperation {

    @Override
    public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
        checkArgs(args, 2);
        int detailId = toInt(args[0].evaluate(env));
        Map<String, Object> options = Type.asMap(args[1].evaluate(env));
        List<Object> cities = (List<Object>) options.get("cities");
        List<Object> dateList = (List<Object>) options.get("dates");

        boolean isActive = false;

        // Both lists must be non-null, since isEmpty is called on them directly.
        if (cities.isEmpty() && dateList.isEmpty()) {
            return isActive;
        }

        List<Object> citiesFilter =
                Type.asList(stateService.get(Arrays.asList("detA", detailId, "filter", "data", "cities")));
        CalendarDate dateFrom =
                Type.asCalendarDate(stateService.get(Arrays.asList("detA", detailId, "filter", "data", "from")));
        CalendarDate dateTo =
                Type.asCalendarDate(stateService.get(Arrays.asList("detA", detailId, "filter", "data", "to")));

        if (!citiesFilter.isEmpty()) {
            isActive = false;
            for (final Object cityFilter : citiesFilter) {
                for (final Object city : cities) {
                    // Cities are compared through String.valueOf, so 5.0 matches "5.0" but an
                    // Integer 5 only matches "5".
                    if (cityFilter != null && city != null && String.valueOf(cityFilter).equals(String.valueOf(city))) {
                        isActive = true;
                        break;
                    }
                }
            }

            if (!isActive) {
                return isActive;
            }
        }

        // Reached when no city filter is set or a city matched.
        return checkInDateRange(dateFrom, dateTo, dateList);
    }
}
