/*
 * Registers "and": evaluates arguments left to right and returns the first value that is not
 * truthy, or the last value if all are truthy.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("and")
public final class AndOperation
extends AbstractOperation {

    @Override
    public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
        checkArgs(args, 0, Integer.MAX_VALUE);
        // With no arguments the result is true.
        Object result = true;
        for (final Expression arg : args) {
            result = arg.evaluate(env);
            if (!truthy(result)) {
                // Short-circuits, so later arguments are not evaluated.
                break;
            }
        }
        return result;
    }
}
