/*
 * Script operation "removeState". It turns its single argument into a key path and returns the
 * state service's result for removing that path.
 */
package de.dravirix.app.operations.builtin.state;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.List;

@OperationName("removeState")
public class RemoveStateOperation extends AbstractOperation {
    
    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 1);

        // As with getState and initState, toArray builds the key path from whatever the argument
        // evaluates to.
        List<Object> keys = toArray(args[0].evaluate(environment));

        return stateService.remove(keys);
    }
}
