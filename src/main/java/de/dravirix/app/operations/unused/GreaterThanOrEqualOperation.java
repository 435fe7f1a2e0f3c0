/*
 * Evaluates both arguments in order and returns true when compareValues reports the first as
 * greater than or equal to the second.
 */
package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

/**
 * Returns the truth value of IF( Arg1 >= Arg2).
 */
@OperationName("ge")
public final class GreaterThanOrEqualOperation extends AbstractOperation {
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 2);
        Object expr1 = expressions[0].evaluate(env);
        Object expr2 = expressions[1].evaluate(env);
        // A compareValues result of zero or more gives true, so equal values (result 0) pass and a
        // negative result gives false.
        return compareValues(expr1, expr2) >= 0;
    }
}
