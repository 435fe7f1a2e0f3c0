/*
 * Script loop operation in which the first argument decides the loop and the second is the body. A
 * List runs the body once per element in a child environment that exposes the element as it. A
 * Number runs the body intValue() times in the caller's environment, with no it. Any other value
 * runs nothing, and the result is always true.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.ModelEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@OperationName("for")
public class ForOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] args, final Environment environment) throws ScriptingException {
        checkArgs(args, 2);

        Object array = args[0].evaluate(environment);
        Environment loopEnvironment;
        if (array instanceof List) {
            // One map is reused: each pass overwrites it before a fresh ModelEnvironment is built
            // around it.
            Map<String, Object> userData = new HashMap<>(1);
            for (Object aList : (List)array) {
                userData.put("it", aList);

                loopEnvironment = new ModelEnvironment(userData, environment);

                args[1].evaluate(loopEnvironment);
            }
        }

        if (array instanceof Number) {
            // intValue() truncates toward zero, so 2.9 gives two passes and zero or a negative
            // number gives none.
            for (int i = 0, len = ((Number) array).intValue(); i < len; i++) {

                args[1].evaluate(environment);
            }
        }
        
        return true;
    }
}
