package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

/**
 * Returns Arg1 MOD Arg2
 */
@OperationName("mod")
public final class ModOperation extends AbstractOperation {
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 2);
        double a = toDouble(expressions[0].evaluate(env));
        double b = toDouble(expressions[1].evaluate(env));
        // The sign follows the dividend, so mod(-7, 3) gives -1.0 and mod(7, -3) gives 1.0. A zero
        // divisor gives NaN rather than an exception.
        return a % b;
    }
}
