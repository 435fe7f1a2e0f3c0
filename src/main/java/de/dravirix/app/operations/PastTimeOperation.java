package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.StringUtil;

/*
#usage -pastTime (date : Timestamp or DateString, time_unit : string[ day, hour, minute] (Default: day))

#params

@param date : Timestamp or DateString
@param time_unit : string[ day, hour, minute] (Default: day)

#returns number

#platform Android iOS

#example -pastTime 1653813511350 , "day"
*/

@OperationName("pastTime")
public class PastTimeOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] arguments, Environment environment) throws ScriptingException {
        checkArgs(arguments, 1, 2);
        // The first argument is an epoch timestamp in milliseconds; the time unit defaults to
        // days.
        long value = toLong(arguments[0].evaluate(environment));

        String mode = "day";
        // Int arithmetic: 86,400,000 fits in an int, so this does not overflow before widening to
        // long.
        long millisPerUnit = 1000 * 60 * 60 * 24;

        if (arguments.length > 1) {
            mode = toString(arguments[1].evaluate(environment));
            // An unrecognised non-empty unit, such as "week", silently keeps the day divisor.
            if (StringUtil.isNotEmpty(mode)) {
                switch (mode) {
                    case "minute":
                        millisPerUnit = 1000 * 60;
                        break;
                    case "hour":
                        millisPerUnit = 1000 * 60 * 60;
                        break;
                }
            }
        }

        long ts = System.currentTimeMillis();
        // Long division truncates before Math.round, so the result is floored toward zero. For
        // example, 36 hours with unit day gives 1. Future timestamps give negative values.
        long pastTime = Math.round((ts - value) / millisPerUnit);
        return pastTime;
    }
}
