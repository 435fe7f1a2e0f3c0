/*
 * Script operation 'append' evaluates its first argument as a list, adds each further argument to
 * it in order, and returns that list.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.List;

@OperationName("append")
public class AppendOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] arguments, Environment env) throws ScriptingException {
        // Integer.MAX_VALUE as the maximum means at least two arguments: the list and one or more
        // values.
        checkArgs(arguments, 2, Integer.MAX_VALUE);
        List<Object> l = toArray(arguments[0].evaluate(env));

        for (int i = 1; i < arguments.length; i++) {
            Object value = arguments[i].evaluate(env);
            // Each value passes through toValue, so the string "Null" is stored as Java null and
            // script nulls are stored as Environment.NULL_OBJ.
            l.add(toValue(value));
        }

        return l;
    }
}
