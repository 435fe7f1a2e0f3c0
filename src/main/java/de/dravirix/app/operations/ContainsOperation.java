/*
 * Implements contains: reports whether the first argument, taken as a list, holds the second
 * argument. A null list, or any failure, yields false.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.List;

@OperationName("contains")
public class ContainsOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 2);
        Object arr = null;
        Object obj  = null;
        try {
            arr = args[0].evaluate(env);
            obj = args[1].evaluate(env);

            // A null list returns false at once instead of reaching toArray.
            if (Environment.isNull(arr)) {
                return false;
            }

            List<Object> array = toArray(arr);
            // The needle is first passed through toValue, then List.contains compares by equals;
            // e.g. ["a","b"] with "b" gives true.
            return array.contains(toValue(obj));
        } catch (Exception | AssertionError e) {
            // Both values are logged, kept in variables outside the try, so the log shows what was
            // evaluated before the failure.
            Log.e(getClass().getSimpleName(), "contains('" + arr + "','" + obj + "')", e);
        }

        return false;
    }

}
