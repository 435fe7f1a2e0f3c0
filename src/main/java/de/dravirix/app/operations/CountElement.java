/*
 * Implements countElement: walks a list of objects and adds up the sizes of the arrays found under
 * one named attribute. Entries whose attribute is not an array add nothing.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.List;
import java.util.Map;

/**
 *
 * Count the elements of the arrays found at the given attribute of each object in the array.
 *
 */
@OperationName("countElement")
public class CountElement extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 2);

        // Accumulator lives outside the try, so a failure part way returns the count gathered so
        // far.
        int ret = 0;
        try {
            Object arr = args[0].evaluate(env);
            String arg2 = toString(args[1]);

            List<Object> array = toArray(arr);
            for(Object obj : array) {
                Map<String, Object> map = toMap(obj);
                Object val = map.get(arg2);
                // Only array values count; e.g. [{items:[1,2]},{items:[3]},{items:"x"}] with
                // attribute items gives 2+1 = 3.
                if (isArray(val)) {
                    List<Object> subArray = toArray(val);
                    int size = subArray.size();
                    ret += size;
                }
            }

        } catch(Exception e) {
            // Errors are logged and swallowed, with whatever total was reached returned below.
            Log.e(getClass().getSimpleName(), "countElement", e);
        }
        return ret;
    }
}
