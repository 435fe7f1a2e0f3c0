/*
 * Formats a distance as a whole number followed by the localized distance unit, using the app's
 * locale from l10NService.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.Locale;

@OperationName("localeDistance")
public class LocaleDistanceOperation extends AbstractOperation {

    public LocaleDistanceOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        checkArgs(arguments, 1);

        final Object argument = arguments[0].evaluate(environment);
        // A null argument falls back to 30.0; for example, 12.6 with unit km gives "13 km" and
        // null gives "30 km".
        double distance = 30.0;
        if (!Environment.isNull(argument)) {
            distance = toDouble(argument);
        }
        final String unit = l10NService.getString("ux_cities_distanceunit");
        final Locale locale = l10NService.getLocale();

        // %.0f rounds half up to a whole number, so 2.5 becomes 3.
        return String.format(locale, "%.0f %s", distance, unit);
    }
}
