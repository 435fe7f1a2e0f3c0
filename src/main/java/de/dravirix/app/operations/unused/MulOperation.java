package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("mul")
public final class MulOperation extends AbstractOperation {
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 2);
        double a = toDouble(expressions[0].evaluate(env));
        double b = toDouble(expressions[1].evaluate(env));
        // Integers come back as doubles, so mul(2, 3) returns 6.0. A product too large for a
        // double gives Infinity instead of an error.
        return a * b;
    }
}
