/*
 * Script operation "getState". It evaluates its single argument into a key path and returns
 * whatever the state service's get yields for that path.
 */
package de.dravirix.app.operations.builtin.state;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.List;

@OperationName("getState")
public class GetStateOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 1);

        // The argument is evaluated in the caller's environment, and toArray turns the result into
        // the key list that the state service looks up.
        List<Object> keys = toArray(args[0].evaluate(environment));

        return stateService.get(keys);
    }
}
