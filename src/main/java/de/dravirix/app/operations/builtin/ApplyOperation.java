/*
 * Registers "apply": evaluates every argument eagerly, converts the first value to a lambda and
 * calls it.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("apply")
public class ApplyOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] args, final Environment env) throws ScriptingException {
        checkArgs(args, 1, Integer.MAX_VALUE);
        final int l = args.length;
        final Object[] params = new Object[l];
        for (int i = 0; i < l; i++) {
            params[i] = args[i].evaluate(env);
        }
        // The whole array is passed, including the lambda itself at index 0, e.g. apply(f, 1, 2)
        // calls f with [f, 1, 2].
        return toLambda(params[0]).call(params);
    }
}
