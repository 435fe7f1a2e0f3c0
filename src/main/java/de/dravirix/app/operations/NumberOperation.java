/*
 * Formats a number for display with either an explicit DecimalFormat pattern or the app locale's
 * default number format, and returns "0" on any failure.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;

@OperationName("number")
public class NumberOperation extends AbstractOperation {

    private static final String ZERO_STRING = "0";

    public NumberOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        checkArgs(arguments, 1, 2);
        // debugInfo grows with each step that succeeds, so the error log shows how far formatting
        // got.
        String debugInfo = "";
        try {
            final double number = toDouble(arguments[0].evaluate(environment));
            debugInfo += "Number :" + number;
            final NumberFormat decimalFormat;

            if (arguments.length == 2) {
                final String pattern = toString(arguments[1].evaluate(environment));
                debugInfo += ", format :" + pattern;
                // The pattern is parsed on every call, and this constructor takes its separators
                // from the default locale. For example, 1234.5 with #,##0.00 gives 1,234.50 where
                // that locale uses comma and dot.
                decimalFormat = new DecimalFormat(pattern);
            } else {
                // Without a pattern, the app locale decides grouping and the decimal sign, and at
                // most three fraction digits are shown.
                decimalFormat = NumberFormat.getNumberInstance(l10NService.getLocale());
            }
            debugInfo += ", decimalFormat :" + decimalFormat;

            return decimalFormat.format(number);
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "info :"+ debugInfo, e);
            return ZERO_STRING;
        }

    }
}
