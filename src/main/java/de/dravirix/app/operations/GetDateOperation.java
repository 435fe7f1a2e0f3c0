/*
 * Script operation that returns a time in epoch milliseconds. With no arguments it returns the
 * current time, and with a date string and a SimpleDateFormat pattern it returns the parsed
 * instant. One argument, an unparsable string or a bad pattern is logged and falls back to the
 * current time.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.text.SimpleDateFormat;

@OperationName("getDate")
public class GetDateOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] args, final Environment environment) throws ScriptingException {
        checkArgs(args, 0, 2);

        long now = System.currentTimeMillis();
        if(args.length == 0) {
            return now;
        }
        if(args.length < 2) {
            Log.w(TAG, "Wrong number of arguments need 2");
            return now;
        }
        String dateStr = toString(args[0].evaluate(environment));
        String dateFormat = toString(args[1].evaluate(environment));
        try {
            // The pattern is read with the default locale and time zone, so the same input can
            // give different results on differently configured devices.
            now = new SimpleDateFormat(dateFormat).parse(dateStr).getTime();
        } catch (final Exception e) {
            Log.e(TAG, "format date dateStr :'" + dateStr + "', dateFormat :'" + dateFormat + "'");
        }

        return now;
    }
}
